// Stand-in for the obfuscated A.W_2 (the click counter of a selection gesture) and A.Q_2 (the drag callback
// that extends a selection), used by UiHelpers.kt's trackClickSelection.
package A

import androidx.compose.ui.input.pointer.PointerInputChange

class W_2 {
    /** Clicks in a row */
    @JvmField
    var b: Int = 0

    /** The view configuration */
    @JvmField
    var c: Any? = null

    /** The previous down */
    @JvmField
    var d: Any? = null
}

class Q_2(private val observer: n3.c_2, private val kind: Int, private val adjustment: Any) : (PointerInputChange) -> Unit {
    override fun invoke(change: PointerInputChange) {
        if (observer.o(change.position, adjustment)) change.consume()
    }
}
