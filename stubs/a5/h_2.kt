// Stand-in for the obfuscated a5.h_2: the iterator of a sequence builder, which is also the completion of the
// coroutine that yields its items (r holds the next step).
package a5

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class h_2 : Continuation<Unit> {
    @JvmField
    var r: Continuation<Unit>? = null

    override val context: CoroutineContext get() = EmptyCoroutineContext

    override fun resumeWith(result: Result<Unit>) {
        r = null
        result.getOrThrow()
    }
}
