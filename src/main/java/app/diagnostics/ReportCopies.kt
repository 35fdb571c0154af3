package app.diagnostics

/** Kotlin's copy(name = ...) for the report, through the report's own copy (every value passed, mask 0). */
fun NetworkDiagnosticsReport.copy(
    resolvedServerId: String? = this.resolvedServerId,
    serverCountry: String? = this.serverCountry,
    vpnEndpointHost: String? = this.vpnEndpointHost,
    vpnEndpointPort: Int? = this.vpnEndpointPort,
    vpnPublicIp: String? = this.vpnPublicIp,
    events: List<DiagnosticEvent> = this.events,
    networkSnapshots: List<NetworkSnapshot> = this.networkSnapshots,
    reachabilityChecks: List<ReachabilityCheck> = this.reachabilityChecks,
    routeProbes: List<RouteProbe> = this.routeProbes,
    errorSummary: String? = this.errorSummary,
    errorStacktrace: String? = this.errorStacktrace,
    xrayLogTail: List<String> = this.xrayLogTail,
    assessment: DiagnosticAssessment = this.assessment,
): NetworkDiagnosticsReport = NetworkDiagnosticsReport.copy(
    this, resolvedServerId, serverCountry, vpnEndpointHost, vpnEndpointPort, vpnPublicIp, events,
    ArrayList(networkSnapshots), ArrayList(reachabilityChecks), ArrayList(routeProbes), errorSummary,
    errorStacktrace, xrayLogTail, assessment, 0,
)

/** Kotlin's copy(name = ...) for the diagnostics state. */
fun NetworkDiagnosticsState.copy(
    isEnabled: Boolean = this.isEnabled,
    report: NetworkDiagnosticsReport? = this.report,
): NetworkDiagnosticsState = NetworkDiagnosticsState(isEnabled, report)
