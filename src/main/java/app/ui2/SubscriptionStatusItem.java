/*
 * Renders one lazy-list item in Compose: an outer row containing an inner row with a status
 * indicator and a status label, followed by a clickable badge. The indicator and label colour both
 * come from colorState. The label text comes from isLoading or the tunnel status in statusSource.
 * The badge text and colour come from the profile in uiState and from hasDaysLeft. Clicking the
 * badge runs onManage.
 */
package app.ui2;

import L.r2_2;
import L.s2_2;
import L.t2_2;

import app.dashboard.DashboardState;
import app.dashboard.TunnelSnapshot;
import app.dashboard.TunnelState;
import app.theme.AppColors;
import app.ui.auth.Badges;
import app.ui.auth.UiHelpers;

import com.pelneno.shared.models.UserProfile;

public final class SubscriptionStatusItem extends T4.j implements S4.f_2 {
    public final N.R0_2 colorState;
    public final boolean hasDaysLeft;
    public final boolean isLoading;
    public final boolean isSecondary;
    public final S4.a_2 onManage;
    public final DashboardState uiState;
    public final TunnelSnapshot statusSource;

    public SubscriptionStatusItem(DashboardState uiState, boolean hasDaysLeft, S4.a_2 onManage, boolean isSecondary, boolean isLoading, TunnelSnapshot statusSource, N.R0_2 colorState) {
        super(3);
        this.uiState = uiState;
        this.hasDaysLeft = hasDaysLeft;
        this.onManage = onManage;
        this.isSecondary = isSecondary;
        this.isLoading = isLoading;
        this.statusSource = statusSource;
        this.colorState = colorState;
    }

    @Override
    public final Object k(Object obj, Object obj2, Object obj3) {
        z.c_2 item = (z.c_2) obj;
        N.p_2 composer = (N.p_2) obj2;
        int changed = ((Number) obj3).intValue();
        T4.i_2.e(item, "$this$item");
        // The item is skipped only when the change bits masked by 81 equal 16 and composer.A() is
        // true; otherwise it is emitted in full.
        if ((changed & 81) == 16 && composer.A()) {
            composer.P();
        } else {
            Z.l_2 modifier = Z.l_2.b;
            Z.o_2 rowModifier = androidx.compose.foundation.layout.d_2.b(modifier, 1.0f);
            Z.f_2 centerVertically = Z.b_2.z;
            y.S_2 rowPolicy = y.Q_2.a(y.j.f, centerVertically, composer, 54);
            int rowKeyHash = composer.P;
            N.l0 rowLocals = composer.n();
            Z.o_2 rowMaterialized = Z.a_2.d(composer, rowModifier);
            x0.n_2 nodeFactory = x0.i_2.b;
            // The applier check runs once, and its result is reused for the inner row.
            boolean validApplier = composer.a instanceof N.d_2;
            if (!validApplier) {
                N.c_2.G();
                throw null;
            }
            composer.Y();
            if (composer.O_3) {
                composer.m(nodeFactory);
            } else {
                composer.h0();
            }
            x0.h_2 setMeasurePolicy = x0.i_2.e;
            N.c_2.T(composer, setMeasurePolicy, rowPolicy);
            x0.h_2 setLocals = x0.i_2.d;
            N.c_2.T(composer, setLocals, rowLocals);
            x0.h_2 setKeyHash = x0.i_2.f;
            if (composer.O_3 || !T4.i_2.a(composer.K(), rowKeyHash)) {
                com.google.android.gms.internal.measurement.P_2.p(rowKeyHash, composer, rowKeyHash, setKeyHash);
            }
            x0.h_2 setModifier = x0.i_2.c;
            N.c_2.T(composer, setModifier, rowMaterialized);
            // The inner row holds the indicator and the status text, and the badge comes after it
            // inside the outer row.
            y.S_2 innerPolicy = y.Q_2.a(y.j.a, centerVertically, composer, 48);
            int innerKeyHash = composer.P;
            N.l0 innerLocals = composer.n();
            Z.o_2 innerMaterialized = Z.a_2.d(composer, modifier);
            if (!validApplier) {
                N.c_2.G();
                throw null;
            }
            composer.Y();
            if (composer.O_3) {
                composer.m(nodeFactory);
            } else {
                composer.h0();
            }
            N.c_2.T(composer, setMeasurePolicy, innerPolicy);
            N.c_2.T(composer, setLocals, innerLocals);
            if (composer.O_3 || !T4.i_2.a(composer.K(), innerKeyHash)) {
                com.google.android.gms.internal.measurement.P_2.p(innerKeyHash, composer, innerKeyHash, setKeyHash);
            }
            N.c_2.T(composer, setModifier, innerMaterialized);
            N.R0_2 colorState = this.colorState;
            long indicatorColor = ((g0.w_2) colorState.getValue()).a;
            boolean isSecondary = this.isSecondary;
            boolean isLoading = this.isLoading;
            // The indicator's flag is on when either isSecondary or isLoading is true.
            UiHelpers.statusIndicator(indicatorColor, isSecondary || isLoading, composer, 0);
            y.c_2.b(composer, androidx.compose.foundation.layout.d_2.l(modifier, 8));
            String statusText;
            // While loading, the connecting text is used and statusSource is not read at all.
            if (isLoading) {
                composer.U(608088157);
                statusText = O2.b_2.K(R.string.setup_tunnel_connecting, composer);
                composer.r(false);
            } else {
                composer.U(608192937);
                TunnelState status = this.statusSource.getStatus();
                composer.U(-1162875782);
                // Each TunnelState is mapped through tunnelStateOrdinals. Slots 1 to 5 each pick
                // their own string, and any other slot closes the group it opened and then throws
                // B1.p_2.
                switch (TunnelStateMappings.tunnelStateOrdinals[status.ordinal()]) {
                    case 1:
                        statusText = L1.a_2.h(composer, -187986068, 2131755155, composer, false);
                        break;
                    case 2:
                        statusText = L1.a_2.h(composer, -187983443, 2131755156, composer, false);
                        break;
                    case 3:
                        statusText = L1.a_2.h(composer, -187980688, 2131755158, composer, false);
                        break;
                    case 4:
                        statusText = L1.a_2.h(composer, -187978104, 2131755159, composer, false);
                        break;
                    case 5:
                        statusText = L1.a_2.h(composer, -187975537, 2131755157, composer, false);
                        break;
                    default:
                        composer.U(-191340386);
                        composer.r(false);
                        throw new B1.p_2();
                }
                composer.r(false);
                composer.r(false);
            }
            // The text colour is read from the same colorState as the indicator, so both change
            // together.
            long textColor = ((g0.w_2) colorState.getValue()).a;
            G0.J textStyle = ((s2_2) composer.l(t2_2.a)).m;
            r2_2.b(statusText, null, textColor, 0L, null, L0.k_2.t, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 196608, 0, 65498);
            composer.r(true);
            UserProfile userProfile = this.uiState.getUserProfile();
            // Days left counts only for an active subscription; a missing profile or an inactive
            // subscription gives null, even if the profile has a count.
            Integer subscriptionDaysLeft = (userProfile == null || !userProfile.getSubscriptionActive()) ? null : userProfile.getSubscriptionDaysLeft();
            boolean hasDaysLeft = this.hasDaysLeft;
            String quantityString;
            if (subscriptionDaysLeft != null) {
                composer.U(-1985216346);
                quantityString = UiHelpers.resources(composer).getQuantityString(R.plurals.subscription_day_left, subscriptionDaysLeft.intValue(), subscriptionDaysLeft);
                composer.r(false);
            } else {
                composer.U(-1985082488);
                // With no count, hasDaysLeft picks the renew wording; otherwise the not-active
                // wording is used.
                quantityString = O2.b_2.K(hasDaysLeft ? R.string.settings_renew : R.string.subscription_not_active, composer);
                composer.r(false);
            }
            // Example: when hasDaysLeft is false the badge is alert. When it is true, no count or
            // 5 days gives normal, and 1 or 0 days gives alert.
            long badgeColor = !hasDaysLeft ? AppColors.alert : (subscriptionDaysLeft == null || subscriptionDaysLeft.intValue() > 1) ? AppColors.normal : AppColors.alert;
            // The badge modifier adds a click handler that runs onManage.
            Z.o_2 badgeModifier = androidx.compose.foundation.a_2.e(x2.g.p(modifier, D.e_2.a), false, null, this.onManage, 7);
            Badges.badge(quantityString, badgeColor, badgeModifier, composer, 0, 0);
            composer.r(true);
        }
        return F4.B_2.a;
    }
}
