package app.ui2

import android.util.Log
import androidx.lifecycle.viewModelScope
import app.log.AppLog
import kotlinx.coroutines.launch

/**
 * Only a non-null URL starts work; a null result is neither sent nor logged.
 */
suspend fun CreatePaymentInvoice(viewModel: MainViewModel, phone: String, email: String) {
    runCatching {
        viewModel.coordinator.createPayment(phone)
    }.onSuccess { url ->
        if (url != null) {
            viewModel.errorState.trySend(url)
            // At most one refresh loop runs: the previous one is cancelled before the new one is
            // stored.
            viewModel.pendingJob?.cancel()
            viewModel.email = email
            viewModel.pendingJob = viewModel.viewModelScope.launch { app.ui2.AccountRefreshLoop() }
        }
    }.onFailure { error ->
        Log.e(viewModel.logTag, "Failed to create payment invoice", error)
        runCatching {
            AppLog.sink?.invoke(viewModel.logTag, "Failed to create payment invoice", error)
        }
    }
}
