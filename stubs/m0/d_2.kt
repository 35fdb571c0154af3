// Stand-in for the obfuscated m0.d_2 (UiHelpers.kt's cached images): Compose's ImageVector.
package m0

typealias d_2 = androidx.compose.ui.graphics.vector.ImageVector
