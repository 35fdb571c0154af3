/*
 * Holds one immutable snapshot of a network diagnostics run. It records the session identity, the
 * API and server chosen, the VPN endpoint, lists of events, network snapshots, reachability checks
 * and route probes, error text, a log tail and an assessment. The constructor rejects null for the
 * six lists and the assessment, while every string and the port may be null. copy builds a new
 * report from an existing one and uses a bit mask to pick which fields come from the old report
 * and which come from the arguments. equals, hashCode and toString all cover the same eighteen
 * fields, so two reports with equal contents compare and hash alike.
 */
package app.diagnostics;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.internal.measurement.P_2;

import support.DataClassHelpers;

import java.util.ArrayList;
import java.util.List;

/**
 * Every field is public and final, so readers access values directly and a report never changes
 * after construction; any update means building a new instance through copy or the constructor.
 */
public final class NetworkDiagnosticsReport {
    public final String apiBaseUrl;
    public final DiagnosticAssessment assessment;
    public final String errorStacktrace;
    public final String errorSummary;
    public final List<DiagnosticEvent> events;
    public final List<NetworkSnapshot> networkSnapshots;
    public final List<String> notes;
    public final List<ReachabilityCheck> reachabilityChecks;
    public final List<RouteProbe> routeProbes;
    public final String serverCountry;
    public final long sessionId;
    public final long startedAtMs;
    public final String vpnEndpointHost;
    public final String vpnPublicIp;
    public final Integer vpnEndpointPort;
    public final String requestedServerId;
    public final String resolvedServerId;
    public final List<String> xrayLogTail;

    /**
     * Only the seven arguments below are checked for null. Every string and the port may be null,
     * and equals, hashCode and toString all handle those nulls.
     */
    public NetworkDiagnosticsReport(long sessionId, long startedAtMs, String apiBaseUrl, String requestedServerId, String resolvedServerId, String serverCountry, String vpnEndpointHost, Integer vpnEndpointPort, String vpnPublicIp, List notes,
                                    List events, List networkSnapshots, List reachabilityChecks, List routeProbes, String errorSummary, String errorStacktrace, List xrayLogTail, DiagnosticAssessment assessment) {
        Intrinsics.checkNotNullParameter(notes, "notes");
        Intrinsics.checkNotNullParameter(events, "events");
        Intrinsics.checkNotNullParameter(networkSnapshots, "networkSnapshots");
        Intrinsics.checkNotNullParameter(reachabilityChecks, "reachabilityChecks");
        Intrinsics.checkNotNullParameter(routeProbes, "routeProbes");
        Intrinsics.checkNotNullParameter(xrayLogTail, "xrayLogTail");
        Intrinsics.checkNotNullParameter(assessment, "assessment");
        this.sessionId = sessionId;
        this.startedAtMs = startedAtMs;
        this.apiBaseUrl = apiBaseUrl;
        this.requestedServerId = requestedServerId;
        this.resolvedServerId = resolvedServerId;
        this.serverCountry = serverCountry;
        this.vpnEndpointHost = vpnEndpointHost;
        this.vpnEndpointPort = vpnEndpointPort;
        this.vpnPublicIp = vpnPublicIp;
        // The lists are stored by reference and not copied, so later changes a caller makes to a
        // mutable list it passed in show up in this report.
        this.notes = notes;
        this.events = events;
        this.networkSnapshots = networkSnapshots;
        this.reachabilityChecks = reachabilityChecks;
        this.routeProbes = routeProbes;
        this.errorSummary = errorSummary;
        this.errorStacktrace = errorStacktrace;
        this.xrayLogTail = xrayLogTail;
        this.assessment = assessment;
    }

    // A set bit in mask keeps the report's current value for that field
    public static NetworkDiagnosticsReport copy(NetworkDiagnosticsReport report, String resolvedServerId, String serverCountry, String vpnEndpointHost, Integer vpnEndpointPort, String vpnPublicIp, List events, ArrayList networkSnapshots,
                                                ArrayList reachabilityChecks, ArrayList routeProbes, String errorSummary, String errorStacktrace, List xrayLogTail, DiagnosticAssessment assessment, int mask) {
        // sessionId, startedAtMs, apiBaseUrl and requestedServerId always come from the source
        // report because copy has no argument for them. Mask values 1, 2, 4, 8 and 512 are never
        // tested and so have no effect.
        long newSessionId = report.sessionId;
        long newStartedAtMs = report.startedAtMs;
        String newApiBaseUrl = report.apiBaseUrl;
        String newRequestedServerId = report.requestedServerId;
        // Each field below tests its own bit: 16 resolvedServerId, 32 serverCountry, 64
        // vpnEndpointHost, 128 vpnEndpointPort and 256 vpnPublicIp, then 1024 up to 131072 for
        // events through assessment. For example, mask 130544 sets each of those bits except
        // 131072, so the copy keeps every field of report and takes only the new assessment
        // argument.
        String newResolvedServerId = (mask & 16) != 0 ? report.resolvedServerId : resolvedServerId;
        String newServerCountry = (mask & 32) != 0 ? report.serverCountry : serverCountry;
        String newVpnEndpointHost = (mask & 64) != 0 ? report.vpnEndpointHost : vpnEndpointHost;
        Integer newVpnEndpointPort = (mask & 128) != 0 ? report.vpnEndpointPort : vpnEndpointPort;
        String newVpnPublicIp = (mask & 256) != 0 ? report.vpnPublicIp : vpnPublicIp;
        // notes is always the source report's list, so both reports share the same list object.
        List newNotes = report.notes;
        List newEvents = (mask & 1024) != 0 ? report.events : events;
        List newNetworkSnapshots = (mask & 2048) != 0 ? report.networkSnapshots : networkSnapshots;
        List newReachabilityChecks = (mask & 4096) != 0 ? report.reachabilityChecks : reachabilityChecks;
        List newRouteProbes = (mask & 8192) != 0 ? report.routeProbes : routeProbes;
        String newErrorSummary = (mask & 16384) != 0 ? report.errorSummary : errorSummary;
        String newErrorStacktrace = (mask & 32768) != 0 ? report.errorStacktrace : errorStacktrace;
        List newXrayLogTail = (mask & 65536) != 0 ? report.xrayLogTail : xrayLogTail;
        DiagnosticAssessment newAssessment = (mask & 131072) != 0 ? report.assessment : assessment;
        report.getClass();
        // These checks run on the merged values. A null list or assessment argument therefore
        // fails here only when its bit is clear; when the bit is set, the argument is ignored and
        // may be null.
        Intrinsics.checkNotNullParameter(newNotes, "notes");
        Intrinsics.checkNotNullParameter(newEvents, "events");
        Intrinsics.checkNotNullParameter(newNetworkSnapshots, "networkSnapshots");
        Intrinsics.checkNotNullParameter(newReachabilityChecks, "reachabilityChecks");
        Intrinsics.checkNotNullParameter(newRouteProbes, "routeProbes");
        Intrinsics.checkNotNullParameter(newXrayLogTail, "xrayLogTail");
        Intrinsics.checkNotNullParameter(newAssessment, "assessment");
        return new NetworkDiagnosticsReport(newSessionId, newStartedAtMs, newApiBaseUrl, newRequestedServerId, newResolvedServerId, newServerCountry, newVpnEndpointHost, newVpnEndpointPort, newVpnPublicIp, newNotes, newEvents, newNetworkSnapshots, newReachabilityChecks, newRouteProbes, newErrorSummary, newErrorStacktrace, newXrayLogTail, newAssessment);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NetworkDiagnosticsReport)) {
            return false;
        }
        // The two longs are compared by value and all other fields through Intrinsics.areEqual,
        // which treats two nulls as equal. Lists compare element by element through their own
        // equals.
        NetworkDiagnosticsReport other = (NetworkDiagnosticsReport) obj;
        return this.sessionId == other.sessionId && this.startedAtMs == other.startedAtMs && Intrinsics.areEqual(this.apiBaseUrl, other.apiBaseUrl) && Intrinsics.areEqual(this.requestedServerId, other.requestedServerId) && Intrinsics.areEqual(this.resolvedServerId, other.resolvedServerId) && Intrinsics.areEqual(this.serverCountry, other.serverCountry) && Intrinsics.areEqual(this.vpnEndpointHost, other.vpnEndpointHost) && Intrinsics.areEqual(this.vpnEndpointPort, other.vpnEndpointPort) && Intrinsics.areEqual(this.vpnPublicIp, other.vpnPublicIp) && Intrinsics.areEqual(this.notes, other.notes) && Intrinsics.areEqual(this.events, other.events) && Intrinsics.areEqual(this.networkSnapshots, other.networkSnapshots) && Intrinsics.areEqual(this.reachabilityChecks, other.reachabilityChecks) && Intrinsics.areEqual(this.routeProbes, other.routeProbes) && Intrinsics.areEqual(this.errorSummary, other.errorSummary) && Intrinsics.areEqual(this.errorStacktrace, other.errorStacktrace) && Intrinsics.areEqual(this.xrayLogTail, other.xrayLogTail) && Intrinsics.areEqual(this.assessment, other.assessment);
    }

    /**
     * Folds the fields in constructor order and multiplies the running total by 31 before each
     * next field, so equal reports give equal hashes. A null string or port adds 0 instead of
     * calling hashCode.
     */
    public final int hashCode() {
        int baseHash = DataClassHelpers.hashField(P_2.e(Long.hashCode(this.sessionId) * 31, 31, this.startedAtMs), 31, this.apiBaseUrl);
        String requested = this.requestedServerId;
        int requestedHash = (baseHash + (requested == null ? 0 : requested.hashCode())) * 31;
        String resolved = this.resolvedServerId;
        int resolvedHash = (requestedHash + (resolved == null ? 0 : resolved.hashCode())) * 31;
        String country = this.serverCountry;
        int countryHash = (resolvedHash + (country == null ? 0 : country.hashCode())) * 31;
        String endpointHost = this.vpnEndpointHost;
        int endpointHostHash = (countryHash + (endpointHost == null ? 0 : endpointHost.hashCode())) * 31;
        Integer endpointPort = this.vpnEndpointPort;
        int endpointPortHash = (endpointHostHash + (endpointPort == null ? 0 : endpointPort.hashCode())) * 31;
        String publicIp = this.vpnPublicIp;
        // After vpnPublicIp is added and the total multiplied by 31, the nested calls fold in
        // notes, events, networkSnapshots, reachabilityChecks and routeProbes, working from the
        // innermost call outwards.
        int listsHash = P_2.g(this.routeProbes, P_2.g(this.reachabilityChecks, P_2.g(this.networkSnapshots, P_2.g(this.events, P_2.g(this.notes, (endpointPortHash + (publicIp == null ? 0 : publicIp.hashCode())) * 31, 31), 31), 31), 31), 31);
        String summary = this.errorSummary;
        int summaryHash = (listsHash + (summary == null ? 0 : summary.hashCode())) * 31;
        String stacktrace = this.errorStacktrace;
        // assessment is added last with no trailing multiply. It cannot be null here because both
        // the constructor and copy check it, so calling hashCode on it directly does not fail.
        return this.assessment.hashCode() + P_2.g(this.xrayLogTail, (summaryHash + (stacktrace != null ? stacktrace.hashCode() : 0)) * 31, 31);
    }

    /**
     * Prints every field, including the full stack trace and the complete contents of every list,
     * so the string can grow very long.
     */
    public final String toString() {
        return "NetworkDiagnosticsReport(sessionId=" + this.sessionId + ", startedAtMs=" + this.startedAtMs + ", apiBaseUrl=" + this.apiBaseUrl + ", requestedServerId=" + this.requestedServerId + ", resolvedServerId=" + this.resolvedServerId + ", serverCountry=" + this.serverCountry + ", vpnEndpointHost=" + this.vpnEndpointHost + ", vpnEndpointPort=" + this.vpnEndpointPort + ", vpnPublicIp=" + this.vpnPublicIp + ", notes=" + this.notes + ", events=" + this.events + ", networkSnapshots=" + this.networkSnapshots + ", reachabilityChecks=" + this.reachabilityChecks + ", routeProbes=" + this.routeProbes + ", errorSummary=" + this.errorSummary + ", errorStacktrace=" + this.errorStacktrace + ", xrayLogTail=" + this.xrayLogTail + ", assessment=" + this.assessment + ")";
    }
}
