// Stand-in for the obfuscated H2.b_2.b (a card surface: modifier, border, raised, corner radius in dp,
// colour, content), handing on to material3's Surface.
package H2

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

object b_2 {
    @Composable
    fun b(modifier: Modifier, border: BorderStroke?, raised: Boolean, radius: Int, color: Color, content: @Composable () -> Unit) {
        Surface(
            modifier = modifier,
            shape = RoundedCornerShape(radius.dp),
            color = color,
            border = border,
            shadowElevation = if (raised) 4.dp else 0.dp,
            content = content,
        )
    }
}
