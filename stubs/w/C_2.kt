// Stand-in for the obfuscated w.C_2.a_3 of UiHelpers.kt's gesture helpers: Compose's mouse-to-touch slop ratio.
package w

object C_2 {
    /** The touch slop of a mouse is this share of a finger's */
    @JvmField
    val a_3: Float = 0.125f
}
