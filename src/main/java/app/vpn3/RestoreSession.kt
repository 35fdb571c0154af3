/*
 * Loads the dashboard for a saved session: variant 0 does so directly, and any other variant first
 * logs the user id and then runs the same load inside runWithBootstrap.
 */
package app.vpn3

import app.logging.AppLog
import android.util.Log
import com.pelneno.shared.models.AuthSession

internal class RestoreSession(
    private val owner: VpnCoordinator,
    private val session: AuthSession,
    private val variant: Int,
) {
    suspend operator fun invoke(): Any? = when (variant) {
        0 -> {
            owner.loadDashboard(session, "Вы вошли как ${session.displayName}")
        }

        else -> {
            val tag = owner.logTag
            val message = "Restoring saved session for userId=${session.userId}"
            Log.d(tag, message)
            // A failing log sink is caught and logged so that it cannot stop the restore.
            try {
                AppLog.sink?.invoke(tag, message, null)
            } catch (e: Throwable) {
                AppLog.logThrowable(e)
            }
            owner.runWithBootstrap {
                owner.loadDashboard(session, "Вы вошли как ${session.displayName}")
            }
        }
    }
}
