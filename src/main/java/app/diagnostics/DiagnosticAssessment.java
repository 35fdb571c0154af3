/*
 * Immutable value holding the outcome of a diagnostic run: where the chain broke, which targets
 * were and weren't reached, three optional reachability flags, three suspicion flags and the
 * evidence strings. equals, hashCode and toString cover all ten fields, so two assessments with
 * the same contents compare equal and hash alike.
 */
package app.diagnostics;

import com.google.android.gms.internal.measurement.P_2;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class DiagnosticAssessment {
    /**
     * Nullable Boolean, like internetAvailable and vpnServerAccessible, so each of these three
     * flags has three states; hashCode counts null as 0.
     */
    public final Boolean apiAccessible;
    public final List<String> evidence;
    public final Boolean internetAvailable;
    public final boolean operatorBlockingSuspected;
    public final List<String> accessibleTargets;
    public final String chainBreak;
    public final boolean dnsIssueSuspected;
    public final List<String> inaccessibleTargets;
    public final Boolean vpnServerAccessible;
    public final boolean tlsOrRealityIssueSuspected;

    /**
     * chainBreak, both target lists and evidence must be non-null or checkNotNullParameter throws;
     * the three Boolean flags may be null. The lists are stored as given, not copied.
     */
    public DiagnosticAssessment(String chainBreak, List accessibleTargets, List inaccessibleTargets, Boolean internetAvailable, Boolean apiAccessible, Boolean vpnServerAccessible, boolean operatorBlockingSuspected, boolean dnsIssueSuspected, boolean tlsOrRealityIssueSuspected, List evidence) {
        Intrinsics.checkNotNullParameter(chainBreak, "chainBreak");
        Intrinsics.checkNotNullParameter(accessibleTargets, "accessibleTargets");
        Intrinsics.checkNotNullParameter(inaccessibleTargets, "inaccessibleTargets");
        Intrinsics.checkNotNullParameter(evidence, "evidence");
        this.chainBreak = chainBreak;
        this.accessibleTargets = accessibleTargets;
        this.inaccessibleTargets = inaccessibleTargets;
        this.internetAvailable = internetAvailable;
        this.apiAccessible = apiAccessible;
        this.vpnServerAccessible = vpnServerAccessible;
        this.operatorBlockingSuspected = operatorBlockingSuspected;
        this.dnsIssueSuspected = dnsIssueSuspected;
        this.tlsOrRealityIssueSuspected = tlsOrRealityIssueSuspected;
        this.evidence = evidence;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DiagnosticAssessment)) {
            return false;
        }
        DiagnosticAssessment other = (DiagnosticAssessment) obj;
        // Lists are compared by their own equals, element by element in order, and the nullable
        // flags with a null-safe comparison, so two null flags match.
        if (!Intrinsics.areEqual(this.chainBreak, other.chainBreak) || !Intrinsics.areEqual(this.accessibleTargets, other.accessibleTargets) || !Intrinsics.areEqual(this.inaccessibleTargets, other.inaccessibleTargets) || !Intrinsics.areEqual(this.internetAvailable, other.internetAvailable) || !Intrinsics.areEqual(this.apiAccessible, other.apiAccessible) || !Intrinsics.areEqual(this.vpnServerAccessible, other.vpnServerAccessible) || this.operatorBlockingSuspected != other.operatorBlockingSuspected || this.dnsIssueSuspected != other.dnsIssueSuspected || this.tlsOrRealityIssueSuspected != other.tlsOrRealityIssueSuspected || !Intrinsics.areEqual(this.evidence, other.evidence)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // The hash folds each field into a running value multiplied by 31, starting from
        // chainBreak.
        int hash = this.chainBreak.hashCode() * 31;
        int accessibleHash = P_2.g(this.accessibleTargets, hash, 31);
        int inaccessibleHash = P_2.g(this.inaccessibleTargets, accessibleHash, 31);
        Boolean internet = this.internetAvailable;
        // null adds 0 while Boolean.TRUE adds 1231 and Boolean.FALSE adds 1237, so unknown, true
        // and false for internetAvailable give three different hashes.
        int internetHash = (inaccessibleHash + (internet == null ? 0 : internet.hashCode())) * 31;
        Boolean api = this.apiAccessible;
        int apiHash = (internetHash + (api == null ? 0 : api.hashCode())) * 31;
        Boolean vpnServer = this.vpnServerAccessible;
        // The hash of evidence is added last, without a further multiply by 31.
        return this.evidence.hashCode() + P_2.f(P_2.f(P_2.f((apiHash + (vpnServer != null ? vpnServer.hashCode() : 0)) * 31, 31, this.operatorBlockingSuspected), 31, this.dnsIssueSuspected), 31, this.tlsOrRealityIssueSuspected);
    }

    public final String toString() {
        // Lists every field by name, in constructor order.
        return "DiagnosticAssessment(chainBreak=" + this.chainBreak + ", accessibleTargets=" + this.accessibleTargets + ", inaccessibleTargets=" + this.inaccessibleTargets + ", internetAvailable=" + this.internetAvailable + ", apiAccessible=" + this.apiAccessible + ", vpnServerAccessible=" + this.vpnServerAccessible + ", operatorBlockingSuspected=" + this.operatorBlockingSuspected + ", dnsIssueSuspected=" + this.dnsIssueSuspected + ", tlsOrRealityIssueSuspected=" + this.tlsOrRealityIssueSuspected + ", evidence=" + this.evidence + ")";
    }
}
