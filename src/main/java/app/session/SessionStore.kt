/*
 * Persists the access token, user id and username in private SharedPreferences and mirrors them in
 * a StateFlow. Each write is committed synchronously, then the flow is refreshed by re-reading
 * prefs, so it always matches what is on disk.
 */
package app.session

import android.content.Context
import com.pelneno.shared.models.AuthSession
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/** The signed-in session as saved on the device; null fields mean nobody is signed in. */
data class StoredSession(val accessToken: String?, val userId: String?, val username: String?)

/**
 * Keeps the session in SharedPreferences (kosher_vpn_session), so the next start restores it
 * (SessionRestoreJob). sessionFlow emits the saved value and every change after it.
 */
class SessionStore(context: Context) {
    private val prefs = context.getSharedPreferences("kosher_vpn_session", Context.MODE_PRIVATE)
    private val state = MutableStateFlow(read())

    val sessionFlow: Flow<StoredSession> = state

    private fun read() = StoredSession(
        prefs.getString("access_token", null),
        prefs.getString("user_id", null),
        prefs.getString("username", null),
    )

    suspend fun save(session: AuthSession) {
        prefs.edit()
            .putString("access_token", session.token)
            .putString("user_id", session.userId)
            .putString("username", session.displayName)
            .commit()
        // StateFlow skips equal values, and StoredSession is a data class, so saving an identical
        // session emits nothing.
        state.value = read()
    }

    suspend fun clear() {
        // clear() wipes every key in this preferences file, not only the three session fields.
        prefs.edit().clear().commit()
        state.value = read()
    }
}
