/*
 * Replays one of three two-argument calls chosen by kind: UiHelpers.OptionChip,
 * AppLog.SelectableRow or y.c_2.a. Each is fed the stored modifier, value, flag, action and two
 * ints.
 */
package app.ui2;

import app.common.AppLog;
import app.ui.auth.UiHelpers;

public final class OverlayLambda extends T4.j implements S4.e_2 {
	public final Object value;
	public final boolean enabled;
	public final Z.o_2 modifier;
	public final F4.e_2 action;
	public final int isVpnConfigured;
	// Selects which of the merged lambda bodies this instance runs.
	public final int kind;
	public final int subscriptionActive;

	/**
	 * Kind 2 stores an alignment in value and an S4.f_2 in action, and the default branch casts
	 * both back to those types.
	 */
	public OverlayLambda(Z.o_2 modifier, Z.c_2 alignment, boolean z, S4.f_2 logSink, int i, int i2) {
		super(2);
		this.kind = 2;
		this.modifier = modifier;
		this.value = alignment;
		this.enabled = z;
		this.action = logSink;
		this.subscriptionActive = i;
		this.isVpnConfigured = i2;
	}

	public OverlayLambda(String str, boolean z, S4.a_2 function0, Z.o_2 modifier, int i, int i2) {
		super(2);
		this.kind = 0;
		this.value = str;
		this.enabled = z;
		this.action = function0;
		this.modifier = modifier;
		this.subscriptionActive = i;
		this.isVpnConfigured = i2;
	}

	/**
	 * Differs from the kind 0 constructor only in the order of boolean and String, which is how
	 * the two overloads select kind 0 or 1.
	 */
	public OverlayLambda(boolean z, String str, S4.a_2 function0, Z.o_2 modifier, int i, int i2) {
		super(2);
		this.kind = 1;
		this.enabled = z;
		this.value = str;
		this.action = function0;
		this.modifier = modifier;
		this.subscriptionActive = i;
		this.isVpnConfigured = i2;
	}

	@Override
	public final Object l(Object obj, Object obj2) {
		switch (this.kind) {
			case 0:
				N.p_2 composer = (N.p_2) obj;
				((Number) obj2).intValue();
				// Only subscriptionActive is ORed with 1 and passed through N.c_2.X, while
				// isVpnConfigured goes on untouched. For example, 2 and 0 become X(3) and 0.
				int i = N.c_2.X(this.subscriptionActive | 1);
				UiHelpers.OptionChip(i, this.isVpnConfigured, composer, (S4.a_2) this.action, this.modifier, (String) this.value, this.enabled);
				break;
			case 1:
				N.p_2 composer2 = (N.p_2) obj;
				((Number) obj2).intValue();
				int i2 = N.c_2.X(this.subscriptionActive | 1);
				AppLog.SelectableRow(i2, this.isVpnConfigured, composer2, (S4.a_2) this.action, this.modifier, (String) this.value, this.enabled);
				break;
			default:
				N.p_2 composer3 = (N.p_2) obj;
				((Number) obj2).intValue();
				int i3 = N.c_2.X(this.subscriptionActive | 1);
				y.c_2.a(this.modifier, (Z.c_2) this.value, this.enabled, (S4.f_2) this.action, composer3, i3, this.isVpnConfigured);
				break;
		}
		return F4.B_2.a;
	}
}
