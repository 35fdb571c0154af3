/*
 * Immutable value pairing an open flag with a NetworkDiagnosticsState, with equality, hashing and
 * text built from both fields.
 */
package app.ui2;

import app.diagnostics.NetworkDiagnosticsState;

public final class DiagnosticsPanelState {
	public final NetworkDiagnosticsState diagnostics;
	public final boolean isOpen;

	public DiagnosticsPanelState(boolean z, NetworkDiagnosticsState networkDiagnosticsState) {
		T4.i_2.e(networkDiagnosticsState, "diagnostics");
		this.isOpen = z;
		this.diagnostics = networkDiagnosticsState;
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof DiagnosticsPanelState)) {
			return false;
		}
		DiagnosticsPanelState diagnosticsPanelState = (DiagnosticsPanelState) obj;
		if (this.isOpen != diagnosticsPanelState.isOpen) {
			return false;
		}
		return T4.i_2.a(this.diagnostics, diagnosticsPanelState.diagnostics);
	}

	@Override
	public final int hashCode() {
		// Combines both fields so that equal states hash alike. With isOpen true, Boolean.hashCode
		// gives 1231, which adds 38161 to the diagnostics hash.
		return this.diagnostics.hashCode() + (Boolean.hashCode(this.isOpen) * 31);
	}

	@Override
	public final String toString() {
		return "DiagnosticsPanelState(isOpen=" + this.isOpen + ", diagnostics=" + this.diagnostics + ")";
	}
}
