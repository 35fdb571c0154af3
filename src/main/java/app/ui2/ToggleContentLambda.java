/*
 * Two-argument callable that renders UiHelpers.primaryToggleContent when kind is 0 and
 * secondaryToggleContent for any other kind, passing the two captured callbacks and the composer.
 */
package app.ui2;

import app.ui.auth.UiHelpers;

public final class ToggleContentLambda extends T4.j implements S4.e_2 {
    public final int kind;
    public final S4.a_2 first;
    public final int flags;
    public final S4.a_2 second;

    public ToggleContentLambda(S4.a_2 first, S4.a_2 second, int flags, int kind) {
        super(2);
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.flags = flags;
    }

    @Override
    public final Object l(Object obj, Object obj2) {
        int changed;
        switch (this.kind) {
            case 0:
                ((Number) obj2).intValue();
                // The numeric argument is unboxed but not used; both kinds derive the mask from
                // flags with bit 0 set.
                changed = N.c_2.X(this.flags | 1);
                UiHelpers.primaryToggleContent(this.first, this.second, (N.p_2) obj, changed);
                return F4.B_2.a;
            default:
                ((Number) obj2).intValue();
                changed = N.c_2.X(this.flags | 1);
                UiHelpers.secondaryToggleContent(this.first, this.second, (N.p_2) obj, changed);
                return F4.B_2.a;
        }
    }
}
