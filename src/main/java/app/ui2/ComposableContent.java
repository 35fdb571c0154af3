/*
 * Draws one text label in three styles, chosen by the kind given at construction, for use as
 * composable content in cards and buttons. Kind 0 draws in a GlassCard scope and switches to the
 * error color when the label matches any keyword. Kind 1 draws in an OutlinedButton scope in the
 * button text color. Any other kind draws in a GlassCard scope in the primary text color. The two
 * GlassCard branches read their text style from the composer.
 */
package app.ui2;

import L.r2_2;
import L.s2_2;
import L.t2_2;

import theme.AppColors;

public final class ComposableContent extends T4.j implements S4.f_2 {
    /**
     * Only 0 and 1 have their own branches; every other value, negative ones included, falls to
     * the default.
     */
    public final int kind;
    public final String label;

    public ComposableContent(String label, int kind) {
        super(3);
        this.kind = kind;
        this.label = label;
    }

    @Override
    public final Object k(Object o, Object o2, Object o3) {
        switch (this.kind) {
            case 0: {
                y.r_2 scope = (y.r_2) o;
                N.p_2 composer = (N.p_2) o2;
                int intValue = ((Number) o3).intValue();
                T4.i_2.e(scope, "$this$GlassCard");
                // The same 0x51 mask test is repeated in each branch; when it matches and
                // composer.A() is true, only composer.P() runs.
                if ((intValue & 0x51) == 16 && composer.A()) {
                    composer.P();
                } else {
                    // Messages containing one of these words are shown in the error color
                    Iterable keywords = (Iterable) G4.l_2.o0(new String[]{"\u043e\u0448\u0438\u0431",
                            "\u043d\u0435\u0432\u0435\u0440", "error", "invalid", "failed"});
                    String label = this.label;
                    long color = AppColors.textPrimary;
                    // The loop stops at the first keyword for which b5.f_2.z0(label, keyword,
                    // true) holds. If none holds, the color stays textPrimary.
                    for (Object keyword : keywords) {
                        if (b5.f_2.z0(label, (String) keyword, true)) {
                            color = AppColors.error;
                            break;
                        }
                    }
                    // The text style comes from composer.l(t2_2.a).k, the same lookup the default
                    // branch uses.
                    r2_2.b(label, null, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            ((s2_2) composer.l(t2_2.a)).k, composer, 0, 0, 65530);
                }
                return F4.B_2.a;
            }
            case 1: {
                y.T_2 scope = (y.T_2) o;
                N.p_2 composer = (N.p_2) o2;
                int intValue = ((Number) o3).intValue();
                T4.i_2.e(scope, "$this$OutlinedButton");
                if ((intValue & 0x51) == 16 && composer.A()) {
                    composer.P();
                } else {
                    long color = AppColors.buttonText;
                    // No style is passed here, and the final flag value differs from the GlassCard
                    // branches.
                    r2_2.b(this.label, null, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            null, composer, 0, 0, 131066);
                }
                return F4.B_2.a;
            }
            default: {
                y.r_2 scope = (y.r_2) o;
                N.p_2 composer = (N.p_2) o2;
                int intValue = ((Number) o3).intValue();
                T4.i_2.e(scope, "$this$GlassCard");
                if ((intValue & 0x51) == 16 && composer.A()) {
                    composer.P();
                } else {
                    long color = AppColors.textPrimary;
                    G0.J style = ((s2_2) composer.l(t2_2.a)).k;
                    r2_2.b(this.label, null, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            style, composer, 0, 0, 65530);
                }
                return F4.B_2.a;
            }
        }
    }
}
