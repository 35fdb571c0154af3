package app.ui2

import android.util.Log
import com.pelneno.shared.models.AuthSession
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.withLock

internal class SessionRestoreJob(
    private val viewModel: MainViewModel
) {
    suspend fun run() {
        val stored = viewModel.sessionStore.sessionFlow.first()
        val token = stored.accessToken
        val userId = stored.userId

        // Restores only when both token and userId are non-blank. A missing username falls back to
        // a placeholder.
        if (!token.isNullOrBlank() && !userId.isNullOrBlank()) {
            Log.d(
                viewModel.logTag,
                "Restoring saved session | userId=${stored.userId} | username=${stored.username}"
            )
            // runCatching keeps a failing sink from aborting the restore. A null sink is skipped.
            runCatching {
                AppLog.sink?.invoke(
                    viewModel.logTag,
                    "Restoring saved session | userId=${stored.userId} | username=${stored.username}",
                    null
                )
            }
            val session = AuthSession(
                accessToken = token,
                userId = userId,
                username = stored.username ?: "Example User"
            )
            viewModel.coordinator.restoreSession("Восстанавливаем сессию...", session)
        }

        // collect suspends for as long as the flow runs, so code after it would not run until the
        // flow completes.
        viewModel.coordinator.stateFlow.collect { state ->
            viewModel.stateMutex.withLock {
                // Reading and writing under stateMutex keeps another holder of the lock from
                // changing appState between this read and the write.
                val current = viewModel.appState.value

                viewModel.appState.value = when (state) {
                    is AppState.Idle -> {
                        // Idle keeps the previous session when the new one is null, and leaves
                        // screen as it was.
                        current.copy(
                            status = state.status,
                            errorMessage = state.errorMessage,
                            isBusy = false,
                            session = state.session ?: current.session,
                            authMode = AuthMode.LOGIN,
                            codePurpose = AppScreen.REGISTER
                        )
                    }

                    is AppState.Loading -> {
                        // Only screen, isBusy and status change. Session, error and modes keep
                        // their values.
                        current.copy(
                            screen = AppScreen.LOADING,
                            isBusy = true,
                            status = state.status
                        )
                    }

                    is AppState.ConnectReady -> {
                        // Read before the copy, so the status becomes errorMessage only when
                        // arriving from a busy state such as Loading.
                        val wasBusy = current.isBusy

                        current.copy(
                            screen = AppScreen.CONNECT,
                            isBusy = false,
                            status = state.status,
                            errorMessage = if (wasBusy) state.status else null,
                            session = state.session,
                            authMode = AuthMode.LOGIN,
                            codePurpose = AppScreen.REGISTER
                        )
                    }

                    is AppState.ServerSelector -> {
                        // Clears the error but leaves authMode and codePurpose as they were.
                        current.copy(
                            screen = AppScreen.SERVER_SELECTOR,
                            isBusy = false,
                            status = state.status,
                            errorMessage = null,
                            session = state.session
                        )
                    }
                }
            }
        }
    }
}
