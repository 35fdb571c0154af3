// Stand-in for the obfuscated S4.a_2: Kotlin's Function0, whose call is named b.
package S4

interface a_2 : () -> Any? {
    fun b(): Any?

    override fun invoke(): Any? = b()
}
