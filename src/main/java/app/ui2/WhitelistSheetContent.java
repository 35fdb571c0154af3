/*
 * Draws whitelist UI in three forms picked by variant, all driven by one isOpen flag. Variant 0
 * lays out a row: a cached shield icon, a 12-wide spacer, a column holding a title and a status
 * line, and a PulsingDot when isOpen is true. Any other variant calls GlassCard with isOpen as its
 * third argument and content from SessionState: itemCardContent for 1 and alternateItemCardContent
 * otherwise. Variant 0 opens two nested nodes, row then column, and closes each with
 * composer.r(true) in reverse order.
 */
package app.ui2;

import L.r2_2;
import L.s2_2;
import L.t2_2;
import app.theme.AppColors;
import app.ui.auth.UiHelpers;
import app.ui.components.GlassCardKt;

public final class WhitelistSheetContent extends T4.j implements S4.f_2 {
    /**
     * 0 for the row layout, 1 for the item card, and any other value for the alternate item card.
     */
    public final int variant;
    /**
     * In variant 0 it selects the status text, its colour and whether the PulsingDot appears; the
     * other variants forward it to GlassCard.
     */
    public final boolean isOpen;

    public WhitelistSheetContent(int variant, boolean isOpen) {
        super(3);
        this.variant = variant;
        this.isOpen = isOpen;
    }

    @Override
    public final Object k(Object obj, Object obj2, Object obj3) {
        F4.B_2 unitValue = F4.B_2.a;
        switch (this.variant) {
            case 0: {
                y.r_2 glassScope = (y.r_2) obj;
                N.p_2 composer = (N.p_2) obj2;
                int iIntValue = ((Number) obj3).intValue();
                T4.i_2.e(glassScope, "$this$GlassCard");
                // 81 is 0x51. As in the other branches, the check passes only when bit 4 is the
                // one set among bits 0, 4 and 6 and composer.A() is true; the branch then calls
                // composer.P() and returns at once.
                if ((iIntValue & 81) == 16 && composer.A()) {
                    composer.P();
                    return unitValue;
                }
                Z.l_2 modifier = Z.l_2.b;
                Z.o_2 rowModifier = androidx.compose.foundation.layout.d_2.b(modifier, 1.0f);
                Z.f_2 verticalAlignment = Z.b_2.z;
                y.S_2 rowPolicy = y.Q_2.a(y.j.a, verticalAlignment, composer, 48);
                int pendingModifier = composer.P;
                N.l0 localMap = composer.n();
                Z.o_2 materialized = Z.a_2.d(composer, rowModifier);
                x0.j.n.getClass();
                x0.n_2 constructor = x0.i_2.b;
                // Read once and tested before each of the two nodes; any value that is not an
                // N.d_2 reaches N.c_2.G() and a throw.
                Object applier = composer.a;
                if (!(applier instanceof N.d_2)) {
                    N.c_2.G();
                    throw null;
                }
                composer.Y();
                if (composer.O_3) {
                    composer.m(constructor);
                } else {
                    composer.h0();
                }
                N.c_2.T(composer, x0.i_2.e, rowPolicy);
                N.c_2.T(composer, x0.i_2.d, localMap);
                x0.h_2 setKeyHash = x0.i_2.f;
                if (composer.O_3 || !T4.i_2.a(composer.K(), Integer.valueOf(pendingModifier))) {
                    com.google.android.gms.internal.measurement.P_2.p(pendingModifier, composer, pendingModifier, setKeyHash);
                }
                N.c_2.T(composer, x0.i_2.c, materialized);
                y.T_2 rowScope = y.T_2.a;
                // Shield icon is built once and cached
                m0.d_2 shieldIcon = v2.a_2.d;
                // v2.a_2.d is a static field, so every instance after the first reuses the built
                // icon, and the path steps run only while it is null.
                if (shieldIcon == null) {
                    m0.c_2 iconBuilder = new m0.c_2("Rounded.Shield");
                    int fillType = m0.x_2.a;
                    g0.U_2 path = new g0.U_2(g0.w_2.b);
                    C5.p_2 pathBuilder = new C5.p_2(2);
                    pathBuilder.m(11.3f, 2.26f);
                    pathBuilder.l(-6.0f, 2.25f);
                    pathBuilder.g(4.52f, 4.81f, 4.0f, 5.55f, 4.0f, 6.39f);
                    pathBuilder.q(4.7f);
                    pathBuilder.h(0.0f, 4.83f, 3.13f, 9.37f, 7.43f, 10.75f);
                    pathBuilder.h(0.37f, 0.12f, 0.77f, 0.12f, 1.14f, 0.0f);
                    pathBuilder.h(4.3f, -1.38f, 7.43f, -5.91f, 7.43f, -10.75f);
                    pathBuilder.q(-4.7f);
                    pathBuilder.h(0.0f, -0.83f, -0.52f, -1.58f, -1.3f, -1.87f);
                    pathBuilder.l(-6.0f, -2.25f);
                    pathBuilder.g(12.25f, 2.09f, 11.75f, 2.09f, 11.3f, 2.26f);
                    pathBuilder.f();
                    // The path from pathBuilder.p is attached only after all its steps, and
                    // iconBuilder.b() stores the result both in shieldIcon and in the cache.
                    m0.c_2.a(iconBuilder, pathBuilder.p, path);
                    shieldIcon = v2.a_2.d = iconBuilder.b();
                }
                long highlight = AppColors.accentSecondary;
                // The icon is sized 22 and tinted with accentSecondary, the same highlight used
                // for the active status and the dot.
                L.g0_2.a(shieldIcon, null, androidx.compose.foundation.layout.d_2.h(modifier, 22), highlight, composer, 432, 0);
                // 12-wide spacer between the icon and the text column.
                y.c_2.b(composer, androidx.compose.foundation.layout.d_2.l(modifier, 12));
                // The column takes its modifier from y.T_2.a on the row scope, and its children
                // are spaced 2 apart.
                Z.o_2 columnModifier = y.T_2.a(rowScope, modifier);
                y.u_2 columnPolicy = y.s_2.a(new y.g(2), Z.b_2.B, composer, 6);
                int pendingModifier2 = composer.P;
                N.l0 localMap2 = composer.n();
                Z.o_2 materialized2 = Z.a_2.d(composer, columnModifier);
                if (!(applier instanceof N.d_2)) {
                    N.c_2.G();
                    throw null;
                }
                composer.Y();
                if (composer.O_3) {
                    composer.m(constructor);
                } else {
                    composer.h0();
                }
                N.c_2.T(composer, x0.i_2.e, columnPolicy);
                N.c_2.T(composer, x0.i_2.d, localMap2);
                // The key step reuses setKeyHash from the row and runs under the same two
                // conditions, now checked against pendingModifier2.
                if (composer.O_3 || !T4.i_2.a(composer.K(), Integer.valueOf(pendingModifier2))) {
                    com.google.android.gms.internal.measurement.P_2.p(pendingModifier2, composer, pendingModifier2, setKeyHash);
                }
                N.c_2.T(composer, x0.i_2.c, materialized2);
                String title = O2.b_2.K(2131755343, composer);
                long titleColor = AppColors.textPrimary;
                N.S0_2 typography = t2_2.a;
                r2_2.b(title, null, titleColor, 0L, null, L0.k_2.u, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((s2_2) composer.l(typography)).h, composer, 196608, 0, 65498);
                boolean active = this.isOpen;
                String status;
                // Each branch looks up its text inside a group with its own key and closes it with
                // composer.r(false), so the two lookups never share a group key.
                if (active) {
                    composer.U(-423601708);
                    status = O2.b_2.K(2131755332, composer);
                    composer.r(false);
                } else {
                    composer.U(-423486729);
                    status = O2.b_2.K(2131755341, composer);
                    composer.r(false);
                }
                // Active status uses the highlight colour, and inactive status uses textSecondary.
                r2_2.b(status, null, active ? highlight : AppColors.textSecondary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((s2_2) composer.l(typography)).l, composer, 0, 0, 65530);
                // Closes the column; the dot below belongs to the row.
                composer.r(true);
                // This group is opened and closed whether or not isOpen is set; only the
                // PulsingDot inside depends on it.
                composer.U(-2058320720);
                if (active) {
                    UiHelpers.PulsingDot(highlight, true, composer, 48);
                }
                composer.r(false);
                // Closes the row opened first.
                composer.r(true);
                return unitValue;
            }
            case 1: {
                z.c_2 itemScope = (z.c_2) obj;
                N.p_2 composer = (N.p_2) obj2;
                int iIntValue = ((Number) obj3).intValue();
                T4.i_2.e(itemScope, "$this$item");
                if ((iIntValue & 81) == 16 && composer.A()) {
                    composer.P();
                    return unitValue;
                }
                // Differs from the default branch only in using SessionState.itemCardContent as
                // the card content.
                GlassCardKt.GlassCard(null, null, this.isOpen, 0.0f, AppColors.accentPrimary, SessionState.itemCardContent, composer, 196608, 11);
                return unitValue;
            }
            default: {
                z.c_2 itemScope = (z.c_2) obj;
                N.p_2 composer = (N.p_2) obj2;
                int iIntValue = ((Number) obj3).intValue();
                T4.i_2.e(itemScope, "$this$item");
                if ((iIntValue & 81) == 16 && composer.A()) {
                    composer.P();
                    return unitValue;
                }
                GlassCardKt.GlassCard(null, null, this.isOpen, 0.0f, AppColors.accentPrimary, SessionState.alternateItemCardContent, composer, 196608, 11);
                return unitValue;
            }
        }
    }
}
