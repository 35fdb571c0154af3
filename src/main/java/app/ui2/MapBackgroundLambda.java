/*
 * Holds the arguments of one of two three-argument calls and replays them when k runs, with kind
 * picking the branch. Kind 0 calls x.h_2.a with a fill modifier, padding and a
 * SplitTunnelScreenContent built from all fifteen stored values. Kind 1 passes its stored values,
 * the first argument and a freshly built L.h1_2 content lambda to L.g1_2.a.b. Both constructors
 * write into the same fields, and k casts them back by kind, so a field's name need not describe
 * what it holds. For example, serverName holds a UiState for kind 0 and an a2_2 for kind 1.
 */
package app.ui2;

import L.a2_2;

import androidx.compose.foundation.layout.FillElement;

import app.dashboard.DashboardState;
import app.dashboard.TunnelSnapshot;
import app.dimens.Dimens;

import com.pelneno.shared.models.ServerRegion;

public final class MapBackgroundLambda extends T4.j implements S4.f_2 {
	public final boolean isError;
	public final Object dashboardState;
	public final boolean singleLine;
	public final Object action;
	// Selects which of the two lambda bodies this instance runs.
	public final int kind;
	public final Object serverName;
	public final boolean subscriptionActive;
	public final Object theme;
	public final Object tunnelError;
	public final String userName;
	public final Object vpnMode;
	public final F4.e_2 subscriptionDaysLeft;
	public final F4.e_2 isVpnConfigured;
	public final F4.e_2 handler;
	public final Object onRefresh;
	public final F4.e_2 logOut;

	/**
	 * For kind 0, these assignments must line up with the casts in the SplitTunnelScreenContent
	 * call, or k fails with ClassCastException.
	 */
	public MapBackgroundLambda(DashboardState dashboardState, boolean z, S4.a_2 function0, boolean z2, boolean z3, TunnelSnapshot tunnelSnapshot, N.R0_2 syncStatus, String str, S4.a_2 function02, UiState uiState, S4.a_2 function03, S4.a_2 function04, ServerRegion serverRegion, String str2, S4.a_2 function05) {
		super(3);
		this.kind = 0;
		this.dashboardState = dashboardState;
		this.subscriptionActive = z;
		this.action = function0;
		this.singleLine = z2;
		this.isError = z3;
		this.tunnelError = tunnelSnapshot;
		this.theme = syncStatus;
		this.userName = str;
		this.subscriptionDaysLeft = function02;
		this.serverName = uiState;
		this.isVpnConfigured = function03;
		this.handler = function04;
		this.vpnMode = serverRegion;
		this.onRefresh = str2;
		this.logOut = function05;
	}

	/**
	 * For kind 1, the callbacks go into the F4.e_2 and Object slots, and k reads them back in the
	 * same slot order to rebuild the argument list.
	 */
	public MapBackgroundLambda(String str, boolean z, boolean z2, M0.I_2 obj, x.n_2 obj2, boolean z3, S4.e_2 callback, S4.e_2 callback2, S4.e_2 callback3, S4.e_2 callback4, S4.e_2 callback5, S4.e_2 callback6, S4.e_2 callback7, a2_2 accountState, g0.S_2 obj3) {
		super(3);
		this.kind = 1;
		this.userName = str;
		this.subscriptionActive = z;
		this.singleLine = z2;
		this.dashboardState = obj;
		this.action = obj2;
		this.isError = z3;
		this.subscriptionDaysLeft = callback;
		this.isVpnConfigured = callback2;
		this.handler = callback3;
		this.logOut = callback4;
		this.tunnelError = callback5;
		this.theme = callback6;
		this.onRefresh = callback7;
		this.serverName = accountState;
		this.vpnMode = obj3;
	}

	@Override
	public final Object k(Object obj, Object obj2, Object obj3) {
		F4.B_2 unit = F4.B_2.a;
		Object onRefresh = this.onRefresh;
		Object theme = this.theme;
		Object tunnelError = this.tunnelError;
		F4.e_2 logOut = this.logOut;
		F4.e_2 handler = this.handler;
		F4.e_2 isVpnConfigured = this.isVpnConfigured;
		F4.e_2 subscriptionDaysLeft = this.subscriptionDaysLeft;
		Object dashboardState = this.dashboardState;
		Object serverName = this.serverName;
		Object action = this.action;
		Object vpnMode = this.vpnMode;
		int i = this.kind;
		if (i != 0) {
			S4.e_2 function2 = (S4.e_2) obj;
			N.p_2 composer = (N.p_2) obj2;
			int intValue = ((Number) obj3).intValue();
			// When bits 6 are unset, the flag is filled in from composer.i(function2): 4 when it
			// returns true, 2 otherwise.
			if ((intValue & 6) == 0) {
				intValue |= composer.i(function2) ? 4 : 2;
			}
			// A filled-in 2 gives 2 & 19 = 2, not 18, so rendering goes ahead. Only inputs such as
			// 18 let composer.A() decide on P().
			if ((intValue & 19) == 18 && composer.A()) {
				composer.P();
			} else {
				L.g1_2 accountLayout = L.g1_2.a;
				g0.S_2 shape = (g0.S_2) vpnMode;
				boolean enabled = this.subscriptionActive;
				boolean error = this.isError;
				x.n_2 interactionSource = (x.n_2) action;
				a2_2 accountState = (a2_2) serverName;
				// (intValue << 3) & 112 moves bits 4 and 2 up to 32 and 16, so an input of 4
				// forwards 32 and an input of 2 forwards 16.
				accountLayout.b(this.userName, function2, enabled, this.singleLine, (M0.I_2) dashboardState, interactionSource, error, (S4.e_2) subscriptionDaysLeft, (S4.e_2) isVpnConfigured, (S4.e_2) handler, (S4.e_2) logOut, (S4.e_2) tunnelError, (S4.e_2) theme, (S4.e_2) onRefresh, accountState, null, V.b_2.b(2108828640, composer, new L.h1_2(enabled, error, interactionSource, accountState, shape)), composer, (intValue << 3) & 112, 14155776, 32768);
			}
		} else {
			y.r_2 boxScope = (y.r_2) obj;
			N.p_2 composer2 = (N.p_2) obj2;
			int intValue2 = ((Number) obj3).intValue();
			T4.i_2.e(boxScope, "$this$NetworkMapBackground");
			if ((intValue2 & 81) == 16 && composer2.A()) {
				composer2.P();
			} else {
				FillElement fillElement = androidx.compose.foundation.layout.d_2.c;
				float horizontalPadding = Dimens.horizontalPadding(composer2);
				float horizontalPadding2 = Dimens.horizontalPadding(composer2);
				// Reads Dimens.horizontalPadding twice, for the first and third padding values,
				// with 8 and 20 as the second and fourth.
				y.M_2 contentPadding = new y.M_2(horizontalPadding, 8, horizontalPadding2, 20);
				y.b_2 arrangement = y.j.a;
				// Each slot is cast back to the type of its kind 0 constructor parameter, in the
				// order SplitTunnelScreenContent receives them.
				x.h_2.a(fillElement, null, contentPadding, false, new y.g(10), null, null, false, new SplitTunnelScreenContent((DashboardState) dashboardState, this.subscriptionActive, (S4.a_2) action, this.singleLine, this.isError, (TunnelSnapshot) tunnelError, (N.R0_2) theme, this.userName, (S4.a_2) subscriptionDaysLeft, (UiState) serverName, (S4.a_2) isVpnConfigured, (S4.a_2) handler, (ServerRegion) vpnMode, (String) onRefresh, (S4.a_2) logOut), composer2, 24582, 234);
			}
		}
		return unit;
	}
}
