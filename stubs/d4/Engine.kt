// Stand-in for the obfuscated Ktor client-engine names used by UiHelpers.kt's executeInCallContext: d4.d_2 is
// the engine (a coroutine scope with its own context), the others are the call context and its job links.
package d4

import io.ktor.client.request.HttpRequestData
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.Job

interface d_2 : CoroutineScope {
    /** The engine's own context (its dispatcher) */
    fun a(): CoroutineContext
}

object h_2 {
    @JvmField
    val a: CoroutineContext = CoroutineName("call-context")
}

/** Marks the context of one call */
class i_2(val callContext: CoroutineContext) : AbstractCoroutineContextElement(i_2) {
    companion object Key : CoroutineContext.Key<i_2>
}

/** Cancels the call job when its parent fails or is cancelled */
class k_2(private val job: Job, private val kind: Int) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        if (cause != null) job.cancel(kotlinx.coroutines.CancellationException("Engine failed", cause))
    }
}

/** Drops the link to the parent once the call is done */
class j(private val handle: DisposableHandle, private val kind: Int) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        handle.dispose()
    }
}

/** The request block run in the call context */
class b_2(val engine: d_2, val request: HttpRequestData, val completion: Any?)
