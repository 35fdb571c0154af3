// Stand-in for an R8-renamed kotlinx.coroutines facade: d = Job(), c = CoroutineScope(context), w = launch.
package d5

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object G_2 {
    @JvmStatic
    fun d(): w0_2 = w0_2(Job())

    @JvmStatic
    fun c(context: CoroutineContext): i5.c_2 = i5.c_2(CoroutineScope(context).coroutineContext)

    /** launch with its defaults: a null context or start is the default one. */
    @JvmStatic
    fun w(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: suspend CoroutineScope.() -> Unit, mask: Int): Job =
        scope.launch(context ?: EmptyCoroutineContext, start ?: CoroutineStart.DEFAULT, block)
}
