/*
 * Builds one of two full-width bordered items, with the click action and inner content picked by
 * index. k takes the item scope, the composer and an int of flags. Unless the early-return check
 * passes, it calls L.Y_2.g with an OverlayClickAction over the shared state, a fill modifier, the
 * shape from D.e_2.a(18), colors from L.J.d and a border of width 1.
 */
package app.ui2;

import app.components.ListItems;
import app.theme.AppColors;

public final class OverlayItemContent extends T4.j implements S4.f_2 {
    public final int index;
    public final y0.X_2 state;

    @Override
    public final Object k(Object obj, Object obj2, Object obj3) {
        // Index 0 takes the first branch. Every other value, not just 1, falls to default, which
        // differs only in passing 1 to OverlayClickAction and using secondItemContent.
        switch (this.index) {
            case 0:
                z.c_2 item = (z.c_2) obj;
                N.p_2 composer = (N.p_2) obj2;
                int intValue = ((Number) obj3).intValue();
                T4.i_2.e(item, "$this$item");
                // 81 masks the bits worth 1, 16 and 64. The check passes only when 16 is the sole
                // one of them set and composer.A() is true; then P is called and nothing is built.
                if ((intValue & 81) == 16 && composer.A()) {
                    composer.P();
                    return F4.B_2.a;
                }
                Z.o_2 fillModifier = androidx.compose.foundation.layout.d_2.b(Z.l_2.b, 1.0f);
                y.M_2 contentPadding = L.J.a;
                L.I_2 colors = L.J.d(0L, AppColors.buttonContentColor, composer, 13);
                u.v_2 border = ListItems.border(1, AppColors.borderColor);
                D.d_2 shape = D.e_2.a(18);
                L.Y_2.g(new OverlayClickAction(this.state, 0), fillModifier, false, shape, colors, null, border, null, null, OverlayComposables.firstItemContent, composer, 805306416, 420);
                return F4.B_2.a;
            default:
                z.c_2 item2 = (z.c_2) obj;
                N.p_2 composer2 = (N.p_2) obj2;
                int intValue2 = ((Number) obj3).intValue();
                T4.i_2.e(item2, "$this$item");
                if ((intValue2 & 81) == 16 && composer2.A()) {
                    composer2.P();
                    return F4.B_2.a;
                }
                Z.o_2 fillModifier2 = androidx.compose.foundation.layout.d_2.b(Z.l_2.b, 1.0f);
                y.M_2 contentPadding2 = L.J.a;
                L.I_2 colors2 = L.J.d(0L, AppColors.buttonContentColor, composer2, 13);
                u.v_2 border2 = ListItems.border(1, AppColors.borderColor);
                D.d_2 shape2 = D.e_2.a(18);
                L.Y_2.g(new OverlayClickAction(this.state, 1), fillModifier2, false, shape2, colors2, null, border2, null, null, OverlayComposables.secondItemContent, composer2, 805306416, 420);
                return F4.B_2.a;
        }
    }

    /**
     * Passes 3 to the T4.j constructor, matching the three arguments k takes; both branches hand
     * the same state to their click action.
     */
    public OverlayItemContent(y0.X_2 state, int index) {
        super(3);
        this.index = index;
        this.state = state;
    }
}
