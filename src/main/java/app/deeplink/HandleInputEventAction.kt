/*
 * Holds a Uri and an InputEvent; invoking passes both unchanged to
 * dependencies.phase.handleInputEvent and suspends until it returns.
 */
package app.deeplink

import android.net.Uri
import android.view.InputEvent

class HandleInputEventAction(
    private val dependencies: DeepLinkDependencies,
    private val uri: Uri,
    private val event: InputEvent,
) {
    suspend operator fun invoke() {
        dependencies.phase.handleInputEvent(uri, event)
    }
}
