// Stand-in for the obfuscated pointer-input names of UiHelpers.kt's gesture helpers: r0.B_2 is the scope a
// gesture waits in (hands on to Compose's PointerInputScope and its awaitPointerEventScope), r0.o_2 tests one
// pointer change.
package r0

import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.changedToUp
import androidx.compose.ui.input.pointer.positionChanged
import androidx.compose.ui.platform.ViewConfiguration

class B_2(val s: PointerInputScope) {
    /** t.H is the latest event that a() returned */
    val t: B_2 get() = this
    lateinit var H: PointerEvent

    suspend fun a(pass: PointerEventPass): PointerEvent = s.awaitPointerEventScope { awaitPointerEvent(pass) }.also { H = it }

    fun c(): ViewConfiguration = s.viewConfiguration
}

object o_2 {
    /** The pointer went up */
    fun a(change: PointerInputChange): Boolean = change.changedToUp()

    /** The pointer moved */
    fun b(change: PointerInputChange): Boolean = change.positionChanged()
}
