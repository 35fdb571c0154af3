// Stand-in for the obfuscated w.C_2 (gesture helpers of UiHelpers.kt): hands on to Compose's long-press and
// drag detection.
package w

import androidx.compose.foundation.gestures.awaitLongPressOrCancellation
import androidx.compose.foundation.gestures.drag
import androidx.compose.ui.input.pointer.PointerId
import androidx.compose.ui.input.pointer.PointerInputChange

object C_2 {
    /** The touch slop of a mouse is this share of a finger's */
    @JvmField
    val a_3: Float = 0.125f

    /** The long press of the pointer, or null when it lifts or is cancelled first */
    suspend fun b(id: PointerId, scope: r0.B_2): PointerInputChange? =
        scope.s.awaitPointerEventScope { awaitLongPressOrCancellation(id) }

    /** Drags the pointer until it lifts; false when the drag was cancelled */
    suspend fun c(scope: r0.B_2, id: PointerId, onDrag: (PointerInputChange) -> Unit): Boolean =
        scope.s.awaitPointerEventScope { drag(id, onDrag) }
}
