/*
 * Waits sessionTimeoutMs, then acts only if the coordinator's rescuePending flag is still set and
 * the profile does not show an active subscription; a null profile counts as unsubscribed.
 */
package app.vpn3

import app.logging.AppLog
import android.util.Log
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

// Closes the rescue tunnel once the payment window has passed without an active subscription.
internal class PaymentWindowWatcher(
    private val owner: VpnCoordinator,
) {
    suspend fun run() {
        delay(owner.sessionTimeoutMs)
        if (!owner.rescuePending) return
        if (owner.state.value.userProfile?.subscriptionActive == true) return
        val tag = owner.logTag
        Log.d(tag, "rescue tunnel closed: payment window expired")
        try {
            AppLog.sink?.invoke(tag, "rescue tunnel closed: payment window expired", null)
        } catch (e: Throwable) {
            AppLog.logThrowable(e)
        }
        // The flag is cleared before disconnecting, so it stays cleared even when disconnect fails
        // and that error is only logged.
        owner.rescuePending = false
        runCatching { owner.vpnController.disconnect() }
            .onFailure { AppLog.logThrowable(it) }
        owner.state.update {
            it.copy(statusMessage = "Чтобы пользоваться VPN, выберите тариф в разделе «Профиль».")
        }
    }
}
