/*
 * Immutable value carrying auth UI state plus an optional Intent and an optional string, compared
 * and hashed field by field.
 */
package app.ui2;

import android.content.Intent;

public final class EntryState {
	public final String externalUrl;
	public final AuthUiState auth;
	/**
	 * May be null. Both equals and hashCode treat null as a value of its own.
	 */
	public final Intent vpnPermissionIntent;

	public EntryState(AuthUiState authUiState, Intent intent, String str) {
		T4.i_2.e(authUiState, "auth");
		this.auth = authUiState;
		this.vpnPermissionIntent = intent;
		this.externalUrl = str;
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof EntryState)) {
			return false;
		}
		EntryState entryState = (EntryState) obj;
		if (!T4.i_2.a(this.auth, entryState.auth)) {
			return false;
		}
		if (!T4.i_2.a(this.vpnPermissionIntent, entryState.vpnPermissionIntent)) {
			return false;
		}
		return T4.i_2.a(this.externalUrl, entryState.externalUrl);
	}

	@Override
	public final int hashCode() {
		int hashCode = this.auth.hashCode() * 31;
		Intent intent = this.vpnPermissionIntent;
		// A null intent or url contributes 0, so the result is (auth hash × 31 + intent hash) × 31
		// + url hash.
		int hashCode2 = (hashCode + (intent == null ? 0 : intent.hashCode())) * 31;
		String str = this.externalUrl;
		return hashCode2 + (str != null ? str.hashCode() : 0);
	}

	@Override
	public final String toString() {
		StringBuilder builder = new StringBuilder("EntryState(auth=")
			.append(this.auth)
			.append(", vpnPermissionIntent=")
			.append(this.vpnPermissionIntent)
			.append(", externalUrl=");
		return L1.a_2.l(builder, this.externalUrl, ")");
	}
}
