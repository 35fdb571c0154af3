// Stand-in for the obfuscated n3.c_2: the observer a click selection reports to (UiHelpers.kt).
package n3

import androidx.compose.ui.geometry.Offset

interface c_2 {
    fun n()

    fun o(position: Offset, adjustment: Any): Boolean
}
