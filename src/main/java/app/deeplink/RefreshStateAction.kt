/*
 * Invoking delegates to dependencies.phase.refresh and returns whatever that call produces.
 */
package app.deeplink

class RefreshStateAction(private val dependencies: DeepLinkDependencies) {
    suspend operator fun invoke() = dependencies.phase.refresh()
}
