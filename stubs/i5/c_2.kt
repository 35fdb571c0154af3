// Stand-in for kotlinx.coroutines' R8-renamed ContextScope: a CoroutineScope over the given context.
package i5

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

class c_2(override val coroutineContext: CoroutineContext) : CoroutineScope
