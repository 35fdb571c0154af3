// Stand-in for the obfuscated E.x0_2 (the observer of a long-press drag) and E.q0_2 (its drag callback), used
// by UiHelpers.kt's trackLongPressDrag.
package E

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange

interface x0_2 {
    fun a()

    fun c(position: Offset)

    fun onCancel()
}

class q0_2(private val observer: x0_2, private val kind: Int) : (PointerInputChange) -> Unit {
    override fun invoke(change: PointerInputChange) {
        change.consume()
    }
}
