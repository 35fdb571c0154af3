/*
 * A suspend function object: invoking it with any scope uploads the captured token through
 * service.repository.registerToken. The scope argument itself is never read.
 */
package app.registration

import com.pelneno.app.notifications.KosherFirebaseMessagingService
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The block onNewToken launches: hands the new token to the service's FcmRegistrationManager. */
class FcmTokenRegistration(
    private val service: KosherFirebaseMessagingService,
    private val token: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = service.repository.registerToken(token)
}
