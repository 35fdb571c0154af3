/*
 * Carries every AppCard argument (modifier, brush, clip flag, glow scale, glow color and content)
 * plus the caller's change and default masks, so the call can be repeated given only a composer.
 */
package app.galtaro;

import F4.B_2;

import g0.S_2;

/**
 * Calls AppCard again with the captured arguments. The incoming int is read but never used.
 */
public final class GaltaRoContent extends T4.j implements S4.e_2 {
    public final Z.o_2 $modifier;
    public final S_2 $brush;
    public final boolean $clip;
    public final float $glowScale;
    public final long $glowColor;
    public final S4.f_2 $content;
    public final int $$changed;
    public final int $$default;

    public GaltaRoContent(Z.o_2 modifier, S_2 brush, boolean z, float f, long j, S4.f_2 content, int i, int i2) {
        super(2);
        this.$modifier = modifier;
        this.$brush = brush;
        this.$clip = z;
        this.$glowScale = f;
        this.$glowColor = j;
        this.$content = content;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override
    public final Object l(Object obj, Object obj2) {
        N.p_2 composer = (N.p_2) obj;
        ((Number) obj2).intValue();
        // The change mask gets bit 0 set before N.c_2.X, and the default mask passes through
        // unchanged.
        int changed = N.c_2.X(this.$$changed | 1);
        long glowColor = this.$glowColor;
        S4.f_2 content = this.$content;
        app.ui.components.AppCardKt.AppCard(this.$modifier, this.$brush, this.$clip, this.$glowScale, glowColor, content, composer, changed, this.$$default);
        return B_2.a;
    }
}
