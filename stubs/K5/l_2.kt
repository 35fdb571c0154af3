// Stand-in for an R8-merged helper class: f0 = CoroutineContext.plus.
package K5

import kotlin.coroutines.CoroutineContext

object l_2 {
    @JvmStatic
    fun f0(context: CoroutineContext, other: CoroutineContext): CoroutineContext = context + other
}
