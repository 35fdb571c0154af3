/*
 * Pairs a flag telling whether network diagnostics are on with the latest report, which may be
 * null. The no-argument constructor gives the disabled state with no report, and equals, hashCode
 * and toString cover both fields.
 */
package app.diagnostics;

import kotlin.jvm.internal.Intrinsics;

public final class NetworkDiagnosticsState {
    public final boolean isEnabled;
    public final NetworkDiagnosticsReport report;

    public NetworkDiagnosticsState() {
        this(false, null);
    }

    public NetworkDiagnosticsState(boolean isEnabled, NetworkDiagnosticsReport report) {
        this.isEnabled = isEnabled;
        this.report = report;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NetworkDiagnosticsState)) {
            return false;
        }
        NetworkDiagnosticsState other = (NetworkDiagnosticsState) obj;
        return this.isEnabled == other.isEnabled && Intrinsics.areEqual(this.report, other.report);
    }

    public final int hashCode() {
        int enabledHash = Boolean.hashCode(this.isEnabled) * 31;
        NetworkDiagnosticsReport report = this.report;
        // A missing report adds 0, so the default state hashes to Boolean.hashCode(false) times
        // 31, which is 1237 * 31 = 38347.
        return enabledHash + (report == null ? 0 : report.hashCode());
    }

    public final String toString() {
        return "NetworkDiagnosticsState(isEnabled=" + this.isEnabled + ", report=" + this.report + ")";
    }
}
