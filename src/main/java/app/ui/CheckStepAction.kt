/*
 * A report transformer chosen by kind. Kind 8 returns a copy with value, which must be a
 * RouteProbe, appended to routeProbes. Any other kind throws IllegalStateException.
 */
package app.ui

import app.diagnostics.NetworkDiagnosticsReport
import app.diagnostics.RouteProbe
import app.diagnostics.copy

/** A report step handed to NetworkDiagnostics.updateState; kind 8 appends a route probe. */
class CheckStepAction(
    private val kind: Int,
    private val value: Any?,
) : (NetworkDiagnosticsReport) -> NetworkDiagnosticsReport {
    override fun invoke(report: NetworkDiagnosticsReport): NetworkDiagnosticsReport = when (kind) {
        8 -> report.copy(routeProbes = report.routeProbes + value as RouteProbe)
        else -> error("Unknown report step $kind")
    }
}
