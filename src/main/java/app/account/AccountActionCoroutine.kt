package app.account

import app.dashboard.DashboardState
import app.dashboard.ProfileTab
import app.vpn3.VpnCoordinator
import kotlinx.coroutines.flow.update

class AccountActionCoroutine(
) {
    suspend fun payment(vpn: VpnCoordinator, planId: String, result: PaymentResult) {
        val session = vpn.state.value.session ?: error("Сначала войдите в аккаунт.")
        val invoice = vpn.api.buySubscription(session.token, planId, session.userId)
        // A blank link is treated as missing, so neither result nor state changes.
        val paymentUrl = invoice.paymentUrl.takeIf { it.isNotBlank() } ?: error("Платежная ссылка недоступна. Попробуйте позже.")

        result.paymentUrl = paymentUrl
        vpn.state.update {
            it.copy(
                isLoading = false,
                selectedPlanId = planId,
                latestInvoice = invoice,
                statusMessage = "Счет создан. Завершите оплату в открывшемся окне.",
            )
        }
    }

    suspend fun deleteAccount(vpn: VpnCoordinator, result: AccountDeleteResult) {
        val session = vpn.state.value.session ?: error("Сначала войдите в аккаунт.")
        // The delete goes first: a signed-out token could no longer delete the account.
        vpn.api.deleteAccount(session.token)
        // Failures here are ignored so the local sign-out still runs.
        runCatching { vpn.api.logout(session.token) }
        runCatching { vpn.vpnController.disconnect() }
        vpn.releaseSession(session.token)
        // Replaces the whole state instead of copying, so unset fields take defaults.
        vpn.state.value = DashboardState(
            statusMessage = "Аккаунт удален.",
            activeSection = ProfileTab.PROFILE,
        )
        // Reached only when the delete request did not throw.
        result.deleted = true
    }

    suspend fun login(vpn: VpnCoordinator, email: String, password: String) =
        vpn.api.login(email, password)
}

/** The payment page of the invoice just created, set only when the invoice has one. */
class PaymentResult {
    var paymentUrl: String? = null
}

/** Set once the backend has deleted the account. */
class AccountDeleteResult {
    var deleted = false
}
