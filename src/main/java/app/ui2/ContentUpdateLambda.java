/*
 * Draws a pulsing dot: the instance keeps a color, a pulse flag and a change mask, and l passes
 * them with the composer to UiHelpers.PulsingDot.
 */
package app.ui2;

import app.ui.auth.UiHelpers;

public final class ContentUpdateLambda extends T4.j implements S4.e_2 {

    public final long $color;

    public final boolean $pulse;

    public final int $$changed;

    public ContentUpdateLambda(int v, long v1, boolean z) {
        super(2);
        this.$color = v1;
        this.$pulse = z;
        this.$$changed = v;
    }

    @Override
    public final Object l(Object object0, Object object1) {
        N.p_2 composer = (N.p_2)object0;
        ((Number)object1).intValue();
        // The mask has its low bit forced on before it goes through N.c_2.X.
        int v = this.$$changed | 1;
        UiHelpers.PulsingDot(this.$color, this.$pulse, composer, N.c_2.X(v));
        return F4.B_2.a;
    }
}
