// Stand-in for the obfuscated Ktor URL names of UiHelpers.kt: o4.m_2 is a URL builder, o4.z_2.b fills it from
// a URL string; both hand on to io.ktor.http.URLBuilder.
package o4

import io.ktor.http.URLBuilder
import io.ktor.http.takeFrom

class m_2(private val kind: Int) {
    val builder = URLBuilder()
}

object z_2 {
    fun b(url: m_2, urlString: String) {
        url.builder.takeFrom(urlString)
    }
}
