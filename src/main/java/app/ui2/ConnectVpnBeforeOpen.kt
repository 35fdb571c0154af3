/*
 * Asks the coordinator for a payment URL for the phone number. A non-null URL is published
 * together with the e-mail and the current session token, and a new account refresh loop replaces
 * any pending one. Failures other than cancellation are logged and not thrown.
 */
package app.ui2

import android.util.Log
import androidx.lifecycle.viewModelScope
import app.logging.AppLog
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.launch

suspend fun CreatePaymentInvoice(viewModel: MainViewModel, phone: String, email: String) {
    runCatching {
        viewModel.coordinator.createPayment(phone)
    }.onSuccess { url ->
        if (url != null) {
            viewModel.pendingUrlState.value = url
            // The old job is cancelled before the new launch, so the earlier refresh loop does not
            // keep running beside the new one.
            viewModel.pendingJob?.cancel()
            viewModel.email = email
            viewModel.authToken = viewModel.coordinator.state.value.session?.token
            viewModel.pendingJob = viewModel.viewModelScope.launch { AccountRefreshLoop(viewModel).run() }
        }
    }.onFailure { error ->
        // A cancelled caller is not a failed invoice: the cancellation goes on to the caller.
        if (error is CancellationException) throw error
        Log.e(viewModel.logTag, "Failed to create payment invoice", error)
        runCatching {
            AppLog.sink?.invoke(viewModel.logTag, "Failed to create payment invoice", error)
        }
    }
}
