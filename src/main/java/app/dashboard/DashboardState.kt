package app.dashboard

import com.pelneno.shared.models.AuthSession
import com.pelneno.shared.models.PaymentInvoice
import com.pelneno.shared.models.ServerRegion
import com.pelneno.shared.models.SubscriptionPlan
import com.pelneno.shared.models.UserProfile

/**
 * A default instance has empty servers and plans, so selectedPlan and selectedServer are null
 * until both lists hold at least one entry. A null or unmatched selected id falls back to the
 * first entry.
 */
data class DashboardState(
    val brandName: String = "Northgate Secure",
    val isLoading: Boolean = false,
    val session: AuthSession? = null,
    val userProfile: UserProfile? = null,
    val servers: List<ServerRegion> = emptyList(),
    val plans: List<SubscriptionPlan> = emptyList(),
    val selectedServerId: String? = null,
    val selectedPlanId: String? = null,
    val latestInvoice: PaymentInvoice? = null,
    val tunnel: TunnelSnapshot = TunnelSnapshot(),
    val connectedViaCdn: Boolean = false,
    val statusMessage: String = "Готово к защищенному подключению",
    val activeSection: ProfileTab = ProfileTab.HOME,
    val restrictedNetworkNotice: Boolean = false,
    val staticTunnelActive: Boolean = false,
) {
    // Falls back to the first plan when no plan matches the selected id
    val selectedPlan: SubscriptionPlan?
        get() = plans.firstOrNull { it.id == selectedPlanId } ?: plans.firstOrNull()

    // Falls back to the first server when no server matches the selected id
    val selectedServer: ServerRegion?
        get() = servers.firstOrNull { it.id == selectedServerId } ?: servers.firstOrNull()
}
