// Stand-in for the obfuscated y0.X_2: Compose's UriHandler as LinkOpener.java calls it (a = open the address).
package y0

import androidx.compose.ui.platform.UriHandler

class X_2(private val uriHandler: UriHandler) {
    fun a(uri: String) = uriHandler.openUri(uri)
}
