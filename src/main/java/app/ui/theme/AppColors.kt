/*
 * Holds fixed ARGB colours as packed hex literals whose leading FF byte makes each one fully
 * opaque; AppBackground and AppTheme read them directly.
 */
package app.ui.theme

import androidx.compose.ui.graphics.Color

/** The app's colours: a dark screen with one accent colour for each tunnel state. */
object AppColors {
    val Background = Color(0xFF0B1220)
    val BackgroundActive = Color(0xFF0B2018)
    val Surface = Color(0xFF151E2E)
    val OnSurface = Color(0xFFE8EEF7)
    val TextMuted = Color(0xFF8A97AB)
    val Outline = Color(0xFF2C3A50)
    val Accent = Color(0xFF4C8DFF)
    val Success = Color(0xFF2FBF71)
    val Progress = Color(0xFFF2B84B)
    val Warning = Color(0xFFF08A4B)
    val Danger = Color(0xFFE5484D)
}
