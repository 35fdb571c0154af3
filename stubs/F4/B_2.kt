// Stand-in for the obfuscated F4.B_2: a is kotlin.Unit.
package F4

object B_2 {
    @JvmField
    val a: Unit = Unit
}
