// Stand-in for the obfuscated J4.b_2.s: the fold step that adds one element to a coroutine context.
package J4

import kotlin.coroutines.CoroutineContext

object b_2 {
    @JvmField
    val s: (CoroutineContext, CoroutineContext.Element) -> CoroutineContext = { context, element -> context + element }
}
