/*
 * Runs one authentication action picked by an integer kind, using the coordinator's API and state
 * flow, and reports success through a shared boolean reference. Each branch makes its call, then
 * updates the status or loads the dashboard, and sets the flag to true only after that, so a
 * thrown exception leaves the flag unchanged.
 */
package app.vpn3

import android.util.Log
import app.dashboard.DashboardState
import app.logging.AppLog
import com.pelneno.shared.models.AuthSession
import com.pelneno.shared.models.EmailCodeResponse
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.update

internal class AuthActionCoroutine(
    private val kind: Int,
    private val viewModel: VpnCoordinator,
    private val result: Ref.BooleanRef,
    private val input: String,
) {
    suspend fun invokeSuspend() {
        // Any kind other than 0, 1 or 2 falls through to the recovery-code branch, so kind 7 sends
        // a recovery code.
        when (kind) {
            0 -> changePassword()

            1 -> loginWithGoogle()

            2 -> sendEmailCode()

            else -> sendRecoveryCode()
        }
    }

    private suspend fun changePassword() {
        // Needs the current state to be a DashboardState with a session; otherwise the cast fails
        // or error throws IllegalStateException before any API call.
        val session = (viewModel.state.value as DashboardState).session
            ?: error("Сначала войдите в аккаунт.")
        val token = session.token
        viewModel.api.changePassword(token, input)
        viewModel.state.update {
            it.copy(isLoading = false, statusMessage = "Пароль обновлен.")
        }
        result.element = true
    }

    private suspend fun loginWithGoogle() {
        Log.d(viewModel.logTag, "Google sign-in flow started")
        runCatching { AppLog.sink?.invoke(viewModel.logTag, "Google sign-in flow started", null) }
        // The last DispatchCall argument differs by branch: 0 here, 1 for the email code and 2 for
        // recovery. Each branch casts the result to the type it expects.
        val session = viewModel.runWithBootstrap { DispatchCall(viewModel, input, 0)() } as AuthSession
        val logMessage = "Google sign-in succeeded, userId=" + session.userId
        Log.d(viewModel.logTag, logMessage)
        runCatching { AppLog.sink?.invoke(viewModel.logTag, logMessage, null) }
        val message = "Вы вошли как " + session.displayName
        viewModel.loadDashboard(session, message)
        result.element = true
    }

    private suspend fun sendEmailCode() {
        val response = viewModel.runWithBootstrap { DispatchCall(viewModel, input, 1)() } as EmailCodeResponse
        // The status text falls back in order: a debug code if present, then the server's message,
        // then the fixed sent text.
        viewModel.state.update {
            // Without SMTP the server returns the code itself for development
            val message = response.debugCode?.let { code -> "SMTP не настроен. Dev-код: " + code }
                ?: response.message
                ?: "Код отправлен. Проверьте почту."
            it.copy(isLoading = false, statusMessage = message)
        }
        result.element = true
    }

    private suspend fun sendRecoveryCode() {
        val response = viewModel.runWithBootstrap { DispatchCall(viewModel, input, 2)() } as EmailCodeResponse
        viewModel.state.update {
            // Without SMTP the server returns the code itself for development
            val message = response.debugCode?.let { code -> "SMTP не настроен. Dev-код: " + code }
                ?: response.message
                ?: "Код отправлен. Проверьте почту."
            it.copy(isLoading = false, statusMessage = message)
        }
        result.element = true
    }
}
