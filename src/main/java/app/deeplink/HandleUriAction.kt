/*
 * Invoking passes the stored Uri to dependencies.phase.handleUri, suspending until it returns.
 */
package app.deeplink

import android.net.Uri

class HandleUriAction(
    private val dependencies: DeepLinkDependencies,
    private val uri: Uri,
) {
    suspend operator fun invoke() {
        dependencies.phase.handleUri(uri)
    }
}
