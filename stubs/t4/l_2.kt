// Stand-in for the obfuscated t4.l_2: a Ktor string-values builder whose a() gives its entries.
package t4

import io.ktor.util.StringValuesBuilderImpl

class l_2 : StringValuesBuilderImpl() {
    fun a(): Set<Map.Entry<String, List<String>>> = entries()
}
