package app.account

import app.dashboard.DashboardState
import app.dashboard.ProfileTab
import app.vpn3.VpnCoordinator
import kotlinx.coroutines.flow.update

class AccountActionCoroutine(
) {
    suspend fun sessionSync(
        session: SessionFlow, token: String?,
        block: suspend (SessionState, AccountData, Any?) -> Unit,
    ) {
        session.updateToken(token)
        FlowMergeCoroutine(session).collect(FlowCollectCoroutine(block, session))
    }
    suspend fun payment(vpn: VpnCoordinator, planId: String, result: PaymentResult) {
        val session = vpn.stateFlow.value.session ?: error("Сначала войдите в аккаунт.")
        val invoice = vpn.api.client.buySubscription(session.token, session.userId, planId)
        // A blank link is treated as missing, so neither result nor state changes.
        val paymentUrl = invoice.paymentUrl.takeIf { it.isNotBlank() } ?: error("Платежная ссылка недоступна. Попробуйте позже.")

        result.paymentUrl = paymentUrl
        vpn.mutableState.update {
            it.copy(
                isLoading = false,
                planId = planId,
                invoice = invoice,
                message = "Счет создан. Завершите оплату в открывшемся окне.",
            )
        }
    }

    suspend fun deleteAccount(vpn: VpnCoordinator, result: AccountDeleteResult) {
        val session = vpn.stateFlow.value.session ?: error("Сначала войдите в аккаунт.")
        // Failures here are ignored so the account deletion still runs.
        runCatching { vpn.api.signOut(session.token) }
        runCatching { vpn.tunnel.disconnect() }
        // Trailing slashes are trimmed to avoid a double slash before the path.
        val url = "${vpn.api.client.baseUrl.trimEnd('/')}/user/account"
        httpRequest("DELETE", url) { vpn.api.client.send(url, session.token) }
        // Replaces the whole state instead of copying, so unset fields take defaults.
        vpn.mutableState.value = DashboardState(
            message = "Аккаунт удален.",
            tab = ProfileTab.PROFILE,
        )
        // Reached only when the delete request did not throw.
        result.deleted = true
    }

    suspend fun login(vpn: VpnCoordinator, email: String, password: String) =
        vpn.api.client.login(email, password)
}
