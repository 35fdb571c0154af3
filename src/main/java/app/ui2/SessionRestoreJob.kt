/*
 * Reads the stored session once with first(). Only when both access token and user id are
 * non-blank does it log the restore and hand a rebuilt AuthSession to the coordinator. Otherwise
 * nothing happens.
 */
package app.ui2

import android.util.Log
import app.logging.AppLog
import com.pelneno.shared.models.AuthSession
import kotlinx.coroutines.flow.first

internal class SessionRestoreJob(
    private val viewModel: MainViewModel
) {
    suspend fun run() {
        val stored = viewModel.sessionStore.sessionFlow.first()
        val token = stored.accessToken
        val userId = stored.userId

        if (!token.isNullOrBlank() && !userId.isNullOrBlank()) {
            Log.d(
                viewModel.logTag,
                "Restoring saved session | userId=${stored.userId} | username=${stored.username}"
            )
            // runCatching stops an exception thrown by the optional AppLog sink from aborting the
            // restore.
            runCatching {
                AppLog.sink?.invoke(
                    viewModel.logTag,
                    "Restoring saved session | userId=${stored.userId} | username=${stored.username}",
                    null
                )
            }
            // A null username falls back to a fixed display name, so the session always has one.
            val session = AuthSession(
                token = token,
                userId = userId,
                displayName = stored.username ?: "Example User"
            )
            viewModel.coordinator.restoreSession("Восстанавливаем сессию...", session)
        }

    }
}
