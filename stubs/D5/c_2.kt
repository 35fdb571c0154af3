// Stand-in for the obfuscated D5.c_2: s() is the value of a hex digit, -1 for any other character.
package D5

object c_2 {
    fun s(c: Char): Int = Character.digit(c, 16)
}
