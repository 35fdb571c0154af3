/*
 * Fills the whole screen with one flat colour behind the given content, picking the active or the
 * normal dark background from the flag, and fixes every page's side padding at 20 dp.
 */
package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.theme.AppColors

/** The screen's background; it turns green while the tunnel is up. */
@Composable
fun AppBackground(active: Boolean, content: @Composable () -> Unit) {
    Box(Modifier.fillMaxSize().background(if (active) AppColors.BackgroundActive else AppColors.Background)) {
        content()
    }
}

/** The side padding of every page */
fun screenPadding(): Dp = 20.dp
