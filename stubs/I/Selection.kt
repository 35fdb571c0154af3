// Stand-in for the obfuscated I.p_2 (the selection adjustments by character, word and paragraph) and I.y_2
// (the pointer-input block of UiHelpers.kt's pointerTracking).
package I

import androidx.compose.ui.input.pointer.PointerInputScope

object p_2 {
    @JvmField
    val d: Any = "character"

    @JvmField
    val e: Any = "word"

    @JvmField
    val f: Any = "paragraph"
}

class y_2(private val onEvent: (Any?) -> Unit, private val completion: Any?) {
    /** Hands every pointer event to onEvent */
    suspend fun invoke(scope: PointerInputScope) {
        scope.awaitPointerEventScope {
            while (true) onEvent(awaitPointerEvent())
        }
    }
}
