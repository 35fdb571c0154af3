/*
 * Supplies two pieces of region and plan UI, chosen by which constructor built the object. The
 * region constructor sets variant 0, and k then calls PressableBox with accentPrimary, the stored
 * S4.a_2 as its action, and an AppUiLambda over the region and its name. The plans constructor
 * sets variant 1, and k lays out a padded column with a title, a subtitle, one clickable GlassCard
 * per plan, a button tied to onClose and a closing spacer. Two Object fields hold different types
 * per variant, and the casts in k depend on that pairing.
 */
package app.ui2;

import L.r2_2;
import L.s2_2;
import L.t2_2;
import app.callback.CallbackLambda;
import app.theme.AppColors;
import app.ui.AppUiLambda;
import app.ui.auth.UiHelpers;
import app.ui.components.GlassCardKt;
import app.ui.screen.ScreenItemLambda;

import com.pelneno.shared.models.ServerRegion;
import com.pelneno.shared.models.SubscriptionPlan;

import java.util.Iterator;
import java.util.List;

public final class RegionSheetContent extends T4.j implements S4.f_2 {
    /**
     * Either 0 or 1, fixed by the constructor; k treats any non-zero value as the plans layout.
     */
    public final int variant;

    /**
     * Action for both variants: the PressableBox action in variant 0 and the button action in
     * variant 1. SplitTunnelScreenContent fills it with its onRegionSelect.
     */
    public final S4.a_2 onClose;

    /**
     * Holds a ServerRegion for variant 0 and a List of SubscriptionPlan for variant 1. k casts it
     * without checking, so it must match variant.
     */
    public final Object regionOrPlans;

    /**
     * Holds a String region name for variant 0 and the S4.c_2 per-plan callback for variant 1,
     * cast in k the same way.
     */
    public final Object callbackOrRegionName;

    public RegionSheetContent(S4.a_2 onClose, ServerRegion region, String regionName) {
        super(3);
        this.variant = 0;
        this.onClose = onClose;
        this.regionOrPlans = region;
        this.callbackOrRegionName = regionName;
    }

    public RegionSheetContent(List plans, S4.a_2 onClose, S4.c_2 callback) {
        super(3);
        this.variant = 1;
        this.regionOrPlans = plans;
        this.onClose = onClose;
        this.callbackOrRegionName = callback;
    }

    @Override
    public final Object k(Object scope, Object composer2, Object changed) {
        F4.B_2 unit = F4.B_2.a;
        Object callbackOrRegionName = this.callbackOrRegionName;
        Object regionOrPlans = this.regionOrPlans;
        switch (this.variant) {
            case 0:
                {
                    z.c_2 itemScope = (z.c_2) scope;
                    N.p_2 composer = (N.p_2) composer2;
                    int intValue = ((Number) changed).intValue();
                    T4.i_2.e(itemScope, "$this$item");
                    if ((intValue & 0x51) == 16 && composer.A()) {
                        composer.P();
                        return unit;
                    }
                    long accent = AppColors.accentPrimary;
                    // Region and name go into AppUiLambda with the constant 3, and the wrapped
                    // result becomes the box content.
                    V.a_2 content = V.b_2.c(-898217671, composer, new AppUiLambda((ServerRegion) regionOrPlans, 3, (String) callbackOrRegionName));
                    UiHelpers.PressableBox(accent, this.onClose, content, composer, 384);
                    return unit;
                }
            default:
                {
                    y.v_2 sheetScope = (y.v_2) scope;
                    N.p_2 composer3 = (N.p_2) composer2;
                    int intValue = ((Number) changed).intValue();
                    T4.i_2.e(sheetScope, "$this$ModalBottomSheet");
                    if ((intValue & 0x51) == 16 && composer3.A()) {
                        composer3.P();
                        return unit;
                    }
                    Z.l_2 modifier = Z.l_2.b;
                    // Full-width column padded by 20 and 8. The spacing of 12 is reused both
                    // between children and as the height of the trailing spacer.
                    Z.o_2 paddedModifier = androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.layout.d_2.b(modifier, 1.0f), 20, 8);
                    y.b_2 horizontalArrangement = y.j.a;
                    float spacing = 12;
                    y.u_2 columnPolicy = y.s_2.a(new y.g(spacing), Z.b_2.B, composer3, 6);
                    int compositeKey = composer3.P;
                    N.l0 localMap = composer3.n();
                    Z.o_2 materialized = Z.a_2.d(composer3, paddedModifier);
                    x0.j.n.getClass();
                    x0.n_2 constructor = x0.i_2.b;
                    if (!(composer3.a instanceof N.d_2)) {
                        N.c_2.G();
                        throw null;
                    }
                    composer3.Y();
                    if (composer3.O_3) {
                        composer3.m(constructor);
                    } else {
                        composer3.h0();
                    }
                    N.c_2.T(composer3, x0.i_2.e, columnPolicy);
                    N.c_2.T(composer3, x0.i_2.d, localMap);
                    x0.h_2 setKeyHash = x0.i_2.f;
                    if (composer3.O_3 || !T4.i_2.a(composer3.K(), compositeKey)) {
                        com.google.android.gms.internal.measurement.P_2.p(compositeKey, composer3, compositeKey, setKeyHash);
                    }
                    N.c_2.T(composer3, x0.i_2.c, materialized);
                    String title = O2.b_2.K(2131755271, composer3);
                    long titleColor = AppColors.textPrimary;
                    N.S0_2 typography = t2_2.a;
                    G0.J titleStyle = ((s2_2) composer3.l(typography)).f;
                    r2_2.b(title, null, titleColor, 0L, null, L0.k_2.v, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer3, 196608, 0, 65498);
                    r2_2.b(O2.b_2.K(2131755270, composer3), null, AppColors.textSecondary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((s2_2) composer3.l(typography)).k, composer3, 0, 0, 65530);
                    // The plan cards sit in a group of their own, closed by composer3.r(false)
                    // after the loop, so the number of cards may differ between calls. With an
                    // empty list, only the title, subtitle, button and spacer remain.
                    composer3.U(2142846658);
                    Iterator iterator2 = ((List<SubscriptionPlan>) regionOrPlans).iterator();
                    while (iterator2.hasNext()) {
                        SubscriptionPlan plan = (SubscriptionPlan) iterator2.next();
                        long accent = AppColors.accentPrimary;
                        S4.c_2 onSelect = (S4.c_2) callbackOrRegionName;
                        // Each card is full width and clickable. CallbackLambda captures onSelect
                        // and this plan, so a click is tied to the plan of its own card, and
                        // ScreenItemLambda(3, plan) supplies its content.
                        GlassCardKt.GlassCard(androidx.compose.foundation.a_2.e(androidx.compose.foundation.layout.d_2.b(modifier, 1.0f), false, null, new CallbackLambda(onSelect, 7, plan), 7), null, true, 16, accent, V.b_2.c(933491828, composer3, new ScreenItemLambda(3, plan)), composer3, 200064, 2);
                    }
                    composer3.r(false);
                    Z.o_2 buttonModifier = androidx.compose.foundation.layout.d_2.b(modifier, 1.0f);
                    V.a_2 dismissContent = SessionState.dismissButtonContent;
                    // The button content is the shared SessionState.dismissButtonContent, and its
                    // action is onClose.
                    L.Y_2.i(this.onClose, buttonModifier, false, null, null, null, null, null, null, dismissContent, composer3, 805306416, 508);
                    // Spacer of height 12 after the button.
                    y.c_2.b(composer3, androidx.compose.foundation.layout.d_2.c(modifier, spacing));
                    // Closes the column opened after composer3.Y().
                    composer3.r(true);
                    return unit;
                }
        }
    }
}
