// Stand-in for the obfuscated g5.K_2: kotlinx.coroutines' read-only StateFlow wrapper, whose flow is p.
package g5

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.StateFlow

@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
class K_2<T>(@JvmField val p: StateFlow<T>) : StateFlow<T> by p
