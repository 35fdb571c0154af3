/*
 * Describes one route probe to the VPN server: host, port, resolved addresses, success, duration
 * and error text. targetName is fixed, and a fixed note saying that TCP replaces traceroute/ICMP
 * appears in toString and is folded into hashCode as a constant, but it is not stored. Two probes
 * are equal and hash alike when their stored fields match.
 */
package app.diagnostics;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.internal.measurement.P_2;

import numbers.IntHashes;

import support.DataClassHelpers;

import java.util.List;

public final class RouteProbe {
    public final Long durationMs;
    public final String errorText;
    public final String host;
    public final int port;
    public final List resolvedAddresses;
    public final boolean success;
    public final String targetName;

    public RouteProbe(String host, int port, List resolvedAddresses, boolean success, Long durationMs, String errorText) {
        // Only host is checked for null. resolvedAddresses, durationMs and errorText may be null,
        // and port is accepted as given without any range check.
        Intrinsics.checkNotNullParameter(host, "host");
        // Every probe gets this same targetName, so it never tells two probes apart in equals or
        // hashCode.
        this.targetName = "VPN server";
        this.host = host;
        this.port = port;
        this.resolvedAddresses = resolvedAddresses;
        this.success = success;
        this.durationMs = durationMs;
        this.errorText = errorText;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RouteProbe)) {
            return false;
        }
        RouteProbe other = (RouteProbe) obj;
        // The last term compares the fixed note with itself and is always true, so equality
        // depends only on the stored fields.
        return Intrinsics.areEqual(this.targetName, other.targetName) && Intrinsics.areEqual(this.host, other.host) && this.port == other.port && Intrinsics.areEqual(this.resolvedAddresses, other.resolvedAddresses) && this.success == other.success && Intrinsics.areEqual(this.durationMs, other.durationMs) && Intrinsics.areEqual(this.errorText, other.errorText) && Intrinsics.areEqual("TCP probe is used because Android app sandbox does not expose a reliable non-root traceroute/ICMP API.", "TCP probe is used because Android app sandbox does not expose a reliable non-root traceroute/ICMP API.");
    }

    public final int hashCode() {
        int baseHash = DataClassHelpers.hashField(this.targetName.hashCode() * 31, 31, this.host);
        Long duration = this.durationMs;
        // Chains port, resolvedAddresses and success onto the hash of targetName and host, then
        // adds durationMs, using 0 when it is null, before multiplying by 31.
        int durationHash = (P_2.f(P_2.g(this.resolvedAddresses, IntHashes.hashField(this.port, baseHash, 31), 31), 31, this.success) + (duration == null ? 0 : duration.hashCode())) * 31;
        String error = this.errorText;
        // The constant stands for the hash of the fixed note text
        return (durationHash + (error != null ? error.hashCode() : 0)) * 31 - 1200857574;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("RouteProbe(targetName=");
        sb.append(this.targetName);
        sb.append(", host=");
        sb.append(this.host);
        sb.append(", port=");
        sb.append(this.port);
        sb.append(", resolvedAddresses=");
        sb.append(this.resolvedAddresses);
        sb.append(", success=");
        sb.append(this.success);
        sb.append(", durationMs=");
        sb.append(this.durationMs);
        sb.append(", errorText=");
        // Appends the fixed note as though it were a final field, so every string ends with the
        // same sentence after errorText.
        return DataClassHelpers.closeToString(sb, this.errorText, ", note=TCP probe is used because Android app sandbox does not expose a reliable non-root traceroute/ICMP API.)");
    }
}
