// Stand-in for the obfuscated p0_2.d: the app theme around MainScreen's content, handing on to material3's
// MaterialTheme with the app's colours.
package androidx.datastore.preferences.protobuf

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable
import app.ui.theme.AppColors

object p0_2 {
    @Composable
    fun d(content: @Composable () -> Unit) {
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
}
