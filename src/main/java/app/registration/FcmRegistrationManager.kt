package app.registration

import app.auth.KtorApiClient

/** Sends the device's push token to the backend (KosherFirebaseMessagingService.onNewToken). */
class FcmRegistrationManager(private val api: KtorApiClient)
