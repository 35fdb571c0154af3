/*
 * Maps the app's colours onto a dark material3 colour scheme, using the one text colour for
 * content on both surfaces and backgrounds; roles not named here keep darkColorScheme's defaults.
 */
package app.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable

/** The app theme around MainScreen's content: material3's MaterialTheme with the app's colours. */
@Composable
fun AppTheme(content: @Composable () -> Unit) {
    MaterialTheme(
        colorScheme = darkColorScheme(
            primary = AppColors.Accent,
            surface = AppColors.Surface,
            onSurface = AppColors.OnSurface,
            background = AppColors.Background,
            onBackground = AppColors.OnSurface,
            error = AppColors.Danger,
        ),
        content = content,
    )
}
