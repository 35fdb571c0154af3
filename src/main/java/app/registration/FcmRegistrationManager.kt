/*
 * Uploads a push token through KtorApiClient and logs any failure instead of rethrowing it, so the
 * calling coroutine ends normally.
 */
package app.registration

import app.auth.KtorApiClient
import app.logging.AppLog

/**
 * Sends the device's push token to the backend (KosherFirebaseMessagingService.onNewToken). A
 * failed upload is only logged: the next token refresh tries again.
 */
class FcmRegistrationManager(private val api: KtorApiClient) {

    suspend fun registerToken(token: String) {
        runCatching { api.registerPushToken(token) }
            .onFailure { AppLog.w("FcmRegistration", "FCM token upload failed: ${it.message}", it) }
    }
}
