/*
 * Wraps material3's Surface so that callers pass every visual choice themselves: the integer
 * radius becomes rounded dp corners, raised gives a 4 dp shadow and otherwise none, and a null
 * border draws no outline.
 */
package app.ui.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** A card surface (modifier, border, raised, corner radius in dp, colour, content) on material3's Surface. */
@Composable
fun AppCard(modifier: Modifier, border: BorderStroke?, raised: Boolean, radius: Int, color: Color, content: @Composable () -> Unit) {
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(radius.dp),
        color = color,
        border = border,
        shadowElevation = if (raised) 4.dp else 0.dp,
        content = content,
    )
}
