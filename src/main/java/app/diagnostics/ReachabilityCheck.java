/*
 * Records one reachability check: the stage that ran it, the target name and value, the transport,
 * whether it succeeded, and an optional HTTP code, duration, error text and note. The constructor
 * takes a mask that can force three of the optional fields to null. equals, hashCode and toString
 * cover all nine fields in the same order.
 */
package app.diagnostics;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.internal.measurement.P_2;

import support.DataClassHelpers;

public final class ReachabilityCheck {
    public final Long durationMs;
    public final String errorText;
    public final Integer httpCode;
    public final String note;
    public final ProbeStage phase;
    public final boolean success;
    public final String targetName;
    public final String targetValue;
    public final String transport;

    // A set bit in mask replaces httpCode (32), errorText (128) or note (256) with null
    public ReachabilityCheck(ProbeStage phase, String targetName, String targetValue, String transport, boolean success, Integer httpCode, Long durationMs, String errorText, String note, int mask) {
        // Only phase, targetName and targetValue must be non-null. transport and durationMs are
        // stored as given and may be null.
        Intrinsics.checkNotNullParameter(phase, "phase");
        Intrinsics.checkNotNullParameter(targetName, "targetName");
        Intrinsics.checkNotNullParameter(targetValue, "targetValue");
        this.phase = phase;
        this.targetName = targetName;
        this.targetValue = targetValue;
        this.transport = transport;
        this.success = success;
        // Bit 32 forces httpCode to null whatever was passed; the TCP probe, for example, passes
        // mask 32 with a null code. Bits 128 and 256 do the same for errorText and note, and no
        // other bit is tested.
        this.httpCode = (mask & 32) != 0 ? null : httpCode;
        this.durationMs = durationMs;
        this.errorText = (mask & 128) != 0 ? null : errorText;
        this.note = (mask & 256) != 0 ? null : note;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReachabilityCheck)) {
            return false;
        }
        ReachabilityCheck other = (ReachabilityCheck) obj;
        // phase is compared with ==, by identity, while the other reference fields use
        // Intrinsics.areEqual, where two nulls count as equal.
        return this.phase == other.phase && Intrinsics.areEqual(this.targetName, other.targetName) && Intrinsics.areEqual(this.targetValue, other.targetValue) && Intrinsics.areEqual(this.transport, other.transport) && this.success == other.success && Intrinsics.areEqual(this.httpCode, other.httpCode) && Intrinsics.areEqual(this.durationMs, other.durationMs) && Intrinsics.areEqual(this.errorText, other.errorText) && Intrinsics.areEqual(this.note, other.note);
    }

    public final int hashCode() {
        int baseHash = P_2.f(DataClassHelpers.hashField(DataClassHelpers.hashField(DataClassHelpers.hashField(this.phase.hashCode() * 31, 31, this.targetName), 31, this.targetValue), 31, this.transport), 31, this.success);
        Integer code = this.httpCode;
        // Nullable fields add 0 when null, and each addition except the last is followed by a
        // multiply by 31, which keeps the hash consistent with equals.
        int codeHash = (baseHash + (code == null ? 0 : code.hashCode())) * 31;
        Long duration = this.durationMs;
        int durationHash = (codeHash + (duration == null ? 0 : duration.hashCode())) * 31;
        String error = this.errorText;
        int errorHash = (durationHash + (error == null ? 0 : error.hashCode())) * 31;
        String noteText = this.note;
        return errorHash + (noteText != null ? noteText.hashCode() : 0);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("ReachabilityCheck(phase=");
        sb.append(this.phase);
        sb.append(", targetName=");
        sb.append(this.targetName);
        sb.append(", targetValue=");
        sb.append(this.targetValue);
        sb.append(", transport=");
        sb.append(this.transport);
        sb.append(", success=");
        sb.append(this.success);
        sb.append(", httpCode=");
        sb.append(this.httpCode);
        sb.append(", durationMs=");
        sb.append(this.durationMs);
        sb.append(", errorText=");
        sb.append(this.errorText);
        sb.append(", note=");
        // note is appended last, followed by the closing parenthesis, so the string lists fields
        // in the same order that equals compares them.
        return DataClassHelpers.closeToString(sb, this.note, ")");
    }
}
