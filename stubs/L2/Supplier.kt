// Stand-in for the obfuscated L2 names of UiHelpers.kt's memoize: a value supplier (e_2) and its two memoizing
// forms (f_2 for a serializable delegate, g for any other).
package L2

import java.io.Serializable

fun interface e_2 {
    fun get(): Any?
}

class f_2(private val delegate: e_2) : e_2, Serializable {
    private val value by lazy { delegate.get() }

    override fun get(): Any? = value
}

class g : e_2 {
    @JvmField
    var p: e_2? = null
    private val value by lazy { p!!.get() }

    override fun get(): Any? = value
}
