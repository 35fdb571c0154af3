/*
 * Runs one of four deferred two-argument calls chosen by kind, holding six object slots and one
 * int that the caller fills through either constructor. Each call to l casts the slots back to the
 * types its branch expects, passes the first argument on as the composer, and returns F4.B_2.a.
 * The first constructor stores its six objects in subject, primary, isVpnConfigured, secondary,
 * userName and vpnMode, in that order. A caller must therefore pass them in the order the chosen
 * branch reads them.
 */
package app.ui2;

import app.ui.auth.UiHelpers;

public final class ContentLambda extends T4.j implements S4.e_2 {
	public final Object primary;
	public final Object subject;
	public final Object secondary;
	public final Object isVpnConfigured;
	// Selects which of the merged lambda bodies this instance runs.
	public final int kind;
	/**
	 * Holds the constructor's int argument, which each branch passes on to its callee as a flags
	 * value.
	 */
	public final int subscriptionActive;
	public final Object userName;
	public final Object vpnMode;

	public ContentLambda(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, int i, int i2) {
		super(2);
		this.kind = i2;
		this.subject = obj;
		this.primary = obj2;
		this.isVpnConfigured = obj3;
		this.secondary = obj4;
		this.userName = obj5;
		this.vpnMode = obj6;
		this.subscriptionActive = i;
	}

	/**
	 * Fixes kind at 1, so these typed arguments are always read back by the L.C1_2.d branch.
	 */
	public ContentLambda(int i, S4.e_2 function2, S4.f_2 logSink, S4.e_2 function22, S4.e_2 function23, L.R0_2 accountRoute, S4.e_2 function24) {
		super(2);
		this.kind = 1;
		this.subscriptionActive = i;
		this.subject = function2;
		this.primary = logSink;
		this.isVpnConfigured = function22;
		this.secondary = function23;
		this.userName = accountRoute;
		this.vpnMode = function24;
	}

	@Override
	public final Object l(Object obj, Object obj2) {
		switch (this.kind) {
			case 0:
				N.p_2 composer = (N.p_2) obj;
				((Number) obj2).intValue();
				// The second argument is only unboxed above. Instead, the stored int, ORed with 1
				// and passed through N.c_2.X, reaches ConnectionPanel: 6 becomes X(7).
				int i2 = N.c_2.X(this.subscriptionActive | 1);
				UiHelpers.ConnectionPanel((UiState) this.subject, (S4.a_2) this.primary, (S4.a_2) this.isVpnConfigured, (S4.a_2) this.secondary, (S4.a_2) this.userName, (S4.a_2) this.vpnMode, composer, i2);
				break;
			case 1:
				N.p_2 composer2 = (N.p_2) obj;
				// With flags 6, 6 & 3 is 2, so composer.A() decides whether P() runs in place of
				// the call.
				if ((((Number) obj2).intValue() & 3) == 2 && composer2.A()) {
					composer2.P();
				} else {
					L.C1_2.d(this.subscriptionActive, (S4.e_2) this.subject, (S4.f_2) this.primary, (S4.e_2) this.isVpnConfigured, (S4.e_2) this.secondary, (L.R0_2) this.userName, (S4.e_2) this.vpnMode, composer2, 0);
				}
				break;
			case 2:
				N.p_2 composer3 = (N.p_2) obj;
				((Number) obj2).intValue();
				// Here the OR with 1 is applied to X's result, whereas cases 0 and 3 apply it
				// before calling X. With 4, case 0 passes X(5) and this case passes X(4) | 1.
				int i3 = N.c_2.X(this.subscriptionActive) | 1;
				((V.a_2) this.subject).f(this.primary, this.isVpnConfigured, this.secondary, this.userName, this.vpnMode, composer3, i3);
				break;
			default:
				N.p_2 composer4 = (N.p_2) obj;
				((Number) obj2).intValue();
				int i4 = N.c_2.X(this.subscriptionActive | 1);
				androidx.compose.animation.a_2.c((t.h0_2) this.subject, (S4.c_2) this.primary, (Z.o_2) this.isVpnConfigured, (s.F_2) this.secondary, (s.G_2) this.userName, (S4.f_2) this.vpnMode, composer4, i4);
				break;
		}
		return F4.B_2.a;
	}
}
