/*
 * Supplies the content of a card and of a bottom sheet that wraps it, with one class serving both
 * through kind. The sheet branch renders SurfaceKt.GlassCard with padding and hands it a fresh
 * kind 0 instance built from the same title and content. The card body therefore always sees the
 * title and action the sheet was given. The card branch lays out a column holding a heading, a
 * message derived from title, and a button call that receives content.
 */
package app.ui2;

import L.r2_2;
import L.s2_2;
import L.t2_2;

import app.theme.ColorValues;
import app.widgets.SurfaceKt;

public final class GlassCardLambda extends T4.j implements S4.f_2 {
	/**
	 * Action passed as the first argument of the button call and forwarded unchanged into the
	 * nested card.
	 */
	public final S4.a_2 content;
	// 0 renders the card body, anything else the bottom sheet around it.
	public final int kind;
	public final String title;

	public GlassCardLambda(String str, S4.a_2 function0, int i) {
		super(3);
		this.kind = i;
		this.title = str;
		this.content = function0;
	}

	@Override
	public final Object k(Object obj, Object obj2, Object obj3) {
		F4.B_2 unit = F4.B_2.a;
		String str = this.title;
		Z.l_2 companion = Z.l_2.b;
		switch (this.kind) {
			case 0:
				y.r_2 boxScope = (y.r_2) obj;
				N.p_2 composer = (N.p_2) obj2;
				int intValue = ((Number) obj3).intValue();
				T4.i_2.e(boxScope, "$this$GlassCard");
				// Bits 81 of the flags equal 16 for, say, 16 or 18. Only then is composer.A()
				// asked whether P() can stand in for rendering.
				if ((intValue & 81) == 16 && composer.A()) {
					composer.P();
				} else {
					Z.o_2 columnModifier = androidx.compose.foundation.layout.d_2.b(companion, 1.0f);
					y.b_2 arrangement = y.j.a;
					y.u_2 columnPolicy = y.s_2.a(new y.g(14), Z.b_2.B, composer, 6);
					int compositeKeyHash = composer.P;
					N.l0 localMap = composer.n();
					Z.o_2 materializedModifier = Z.a_2.d(composer, columnModifier);
					x0.j.n.getClass();
					x0.n_2 nodeFactory = x0.i_2.b;
					// The column node is emitted only when composer.a is an N.d_2. Otherwise
					// N.c_2.G() runs and the method throws.
					boolean z = composer.a instanceof N.d_2;
					if (z) {
						composer.Y();
						if (composer.O_3) {
							composer.m(nodeFactory);
						} else {
							composer.h0();
						}
						N.c_2.T(composer, x0.i_2.e, columnPolicy);
						N.c_2.T(composer, x0.i_2.d, localMap);
						x0.h_2 setCompositeKeyHash = x0.i_2.f;
						if (composer.O_3 || !T4.i_2.a(composer.K(), Integer.valueOf(compositeKeyHash))) {
							com.google.android.gms.internal.measurement.P_2.p(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
						}
						N.c_2.T(composer, x0.i_2.c, materializedModifier);
						String heading = O2.b_2.K(2131755321, composer);
						long headingColor = ColorValues.textPrimary;
						N.S0_2 typographyLocal = t2_2.a;
						G0.J headingStyle = ((s2_2) composer.l(typographyLocal)).f;
						r2_2.b(heading, null, headingColor, 0L, null, L0.k_2.v, null, 0L, null, null, 0L, 0, false, 0, 0, null, headingStyle, composer, 196608, 0, 65498);
						composer.U(1823852098);
						// A blank message falls back to the default text.
						String sessionRequiredMessage = str;
						// A null title and a title for which b5.f_2.J0 holds both end up as the
						// same fallback resource text.
						if (sessionRequiredMessage != null) {
							str = b5.f_2.J0(sessionRequiredMessage) ? O2.b_2.K(2131755320, composer) : sessionRequiredMessage;
						}
						composer.r(false);
						composer.U(1823851979);
						String message = str != null ? str : O2.b_2.K(2131755320, composer);
						composer.r(false);
						// The chosen message is substituted into the formatted resource text shown
						// below the heading.
						r2_2.b(O2.b_2.L(2131755318, new Object[]{message}, composer), null, ColorValues.textSecondary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((s2_2) composer.l(typographyLocal)).k, composer, 0, 0, 65530);
						Z.o_2 buttonModifier = androidx.compose.foundation.layout.d_2.b(companion, 1.0f);
						y.M_2 buttonPadding = L.J.a;
						L.I_2 buttonColors = L.J.a(ColorValues.accent, ColorValues.onAccent, 0L, 0L, composer, 12);
						L.Y_2.a(this.content, buttonModifier, false, null, buttonColors, null, null, null, null, SessionState.buttonContent, composer, 805306416, 492);
						composer.r(true);
					} else {
						N.c_2.G();
						throw null;
					}
				}
				return unit;
			default:
				y.v_2 columnScope = (y.v_2) obj;
				N.p_2 composer2 = (N.p_2) obj2;
				int intValue2 = ((Number) obj3).intValue();
				T4.i_2.e(columnScope, "$this$ModalBottomSheet");
				if ((intValue2 & 81) == 16 && composer2.A()) {
					composer2.P();
				} else {
					long sheetColor = ColorValues.sheetBackground;
					Z.o_2 sheetModifier = androidx.compose.foundation.layout.d_2.b(companion, 1.0f);
					float f = 20;
					// Builds a new kind 0 lambda on each run, so the card body reads str and
					// content from this instance.
					SurfaceKt.GlassCard(androidx.compose.foundation.layout.a_2.i(sheetModifier, f, 8), null, true, 0.0f, sheetColor, V.b_2.c(1275556795, composer2, new GlassCardLambda(str, this.content, 0)), composer2, 196998, 10);
					y.c_2.b(composer2, androidx.compose.foundation.layout.d_2.c(companion, f));
				}
				return unit;
		}
	}
}
