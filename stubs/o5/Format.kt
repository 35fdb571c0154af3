// Stand-in for the obfuscated kotlinx-datetime format-builder names of UiHelpers.kt: o5.x_2 appends literal
// text, o5.b_2 adds alternatives and optional sections; both hand on to DateTimeFormatBuilder.
package o5

import kotlinx.datetime.format.DateTimeFormatBuilder
import kotlinx.datetime.format.alternativeParsing
import kotlinx.datetime.format.char
import kotlinx.datetime.format.optional

interface x_2 {
    fun f(value: String)
}

class b_2(private val builder: DateTimeFormatBuilder) : x_2 {
    override fun f(value: String) = builder.chars(value)

    /** The last format is the primary one, the others are only parsed */
    fun g(vararg formats: (x_2) -> Unit) {
        val others = formats.dropLast(1).map { alternative -> { b: DateTimeFormatBuilder -> alternative(b_2(b)) } }
        builder.alternativeParsing(*others.toTypedArray()) { formats.last()(b_2(this)) }
    }

    fun n(ifZero: String, format: (x_2) -> Unit) {
        builder.optional(ifZero) { format(b_2(this)) }
    }
}
