/*
 * Runs the suspending action chosen by kind and casts payload to the type that kind expects, so a
 * mismatched payload throws ClassCastException; unknown kinds invoke payload as a suspend lambda.
 */
package app.auth

import io.ktor.client.request.post
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.contentType
import java.io.IOException

internal class MultiSuspend(
    private val kind: Int,
    private val payload: Any?,
) {
    suspend fun run(): Any? {
        return when (kind) {
            0 -> {
                // Returns the response of a JSON POST to the bootstrap URL, tagged with the device
                // id.
                val client = payload as KtorApiClient
                client.client.post {
                    url(client.bootstrapUrl)
                    applyDeviceId(client.deviceId)
                    contentType(ContentType.Application.Json)
                }
            }
            1 -> {
                (payload as io.ktor.utils.io.jvm.javaio.b_2).a()
                Unit
            }
            2 -> {
                payload as SharedPrefsMigration
                val editor = payload.prefs.value.edit()
                // Null keys means every entry is cleared; otherwise only the listed keys are
                // removed.
                payload.keys?.forEach { editor.remove(it) } ?: editor.clear()
                if (!editor.commit()) throw IOException("Unable to delete migrated keys from SharedPreferences.")
                // The file is deleted only when no entries remain and both context and name are
                // known.
                if (payload.prefs.value.all.isEmpty()) {
                    payload.context?.let { payload.name?.let { name -> deleteSharedPrefsFile(it, name) } }
                }
                payload.keys?.clear()
                Unit
            }
            else -> (payload as suspend () -> Any?).invoke()
        }
    }
}
