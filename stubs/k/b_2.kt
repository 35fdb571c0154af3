// Stand-in for the obfuscated k.b_2: a Ktor string-values builder (headers, parameters) that takes a key with
// all its values.
package k

import io.ktor.util.StringValuesBuilderImpl

class b_2 : StringValuesBuilderImpl() {
    fun w(key: String, values: List<String>) = appendAll(key, values)
}
