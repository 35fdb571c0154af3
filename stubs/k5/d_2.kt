// Stand-in for kotlinx.coroutines' R8-renamed IO scheduler: r = Dispatchers.IO.
package k5

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object d_2 {
    @JvmField
    val r: CoroutineDispatcher = Dispatchers.IO
}
