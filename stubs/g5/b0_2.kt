// Stand-in for the obfuscated g5.b0_2: kotlinx.coroutines' MutableStateFlow, whose setValue is named l and compareAndSet k.
package g5

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow

@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
class b0_2<T>(initial: T) : MutableStateFlow<T> by MutableStateFlow(initial) {
    fun l(value: T) {
        this.value = value
    }

    fun k(expect: T, update: T): Boolean = compareAndSet(expect, update)
}
