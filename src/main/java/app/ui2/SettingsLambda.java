/*
 * Supplies three kinds of three-argument content. Kind 0 shows the value string in one of two
 * L0.k_2 styles chosen by selected. Kind 1 turns a UserProfile into label/value pairs for
 * SectionKt.InfoSection. Kind 2 builds two LinkOpener actions from a stored handler for
 * SectionKt.LinksSection. In kinds 1 and 2, selected is also passed on to the section.
 */
package app.ui2;

import L.r2_2;

import app.ui.auth.UiHelpers;
import app.sections.SectionKt;
import app.theme.ColorValues;

import com.pelneno.shared.models.UserProfile;

import java.util.ArrayList;
import java.util.Arrays;

public final class SettingsLambda extends T4.j implements S4.f_2 {
	public final boolean selected;
	public final Object value;
	// Selects which of the merged lambda bodies this instance runs.
	public final int kind;

	/**
	 * The caller picks kind 0 or 1 and must pass a String or a UserProfile to match, since k casts
	 * value accordingly.
	 */
	public SettingsLambda(Object obj, boolean z, int i) {
		super(3);
		this.kind = i;
		this.value = obj;
		this.selected = z;
	}

	/**
	 * Fixes kind at 2 and keeps the handler that both LinkOpener instances share.
	 */
	public SettingsLambda(boolean z, y0.X_2 linkOpener) {
		super(3);
		this.kind = 2;
		this.selected = z;
		this.value = linkOpener;
	}

	@Override
	public final Object k(Object obj, Object obj2, Object obj3) {
		boolean isSelected = this.selected;
		switch (this.kind) {
			case 0:
				y.T_2 buttonScope = (y.T_2) obj;
				N.p_2 composer = (N.p_2) obj2;
				int intValue = ((Number) obj3).intValue();
				T4.i_2.e(buttonScope, "$this$OutlinedButton");
				if ((intValue & 81) == 16 && composer.A()) {
					composer.P();
				} else {
					r2_2.b((String) this.value, null, 0L, 0L, null, isSelected ? L0.k_2.u : L0.k_2.s, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131038);
				}
				return F4.B_2.a;
			case 1:
				z.c_2 lazyItemScope = (z.c_2) obj;
				N.p_2 composer2 = (N.p_2) obj2;
				int intValue2 = ((Number) obj3).intValue();
				T4.i_2.e(lazyItemScope, "$this$item");
				if ((intValue2 & 81) == 16 && composer2.A()) {
					composer2.P();
				} else {
					UserProfile userProfile = (UserProfile) this.value;
					// The status text switches between two resources on getSubscriptionActive,
					// which is read again below to decide on the days row.
					String statusText = O2.b_2.K(userProfile.getSubscriptionActive() ? 2131755277 : 2131755278, composer2);
					ArrayList arrayList = new ArrayList();
					String nameLabel = O2.b_2.K(2131755273, composer2);
					String name = userProfile.getName();
					arrayList.add(new F4.k_2(nameLabel, name));
					String statusLabel = O2.b_2.K(2131755279, composer2);
					arrayList.add(new F4.k_2(statusLabel, statusText));
					composer2.U(-1551671793);
					// The days-left row is added only for an active subscription with a non-null
					// day count. An active profile with 5 days yields four rows, while an inactive
					// one yields three.
					if (userProfile.getSubscriptionActive()) {
						Integer subscriptionDaysLeft = userProfile.getSubscriptionDaysLeft();
						if (subscriptionDaysLeft != null) {
							String daysLeftLabel = O2.b_2.K(2131755316, composer2);
							int intValue3 = subscriptionDaysLeft.intValue();
							Object[] objArr = {subscriptionDaysLeft};
							// The day count serves both to choose the quantity form and as the
							// sole format argument.
							arrayList.add(new F4.k_2(daysLeftLabel, UiHelpers.resources(composer2).getQuantityString(2131623936, intValue3, Arrays.copyOf(objArr, 1))));
						}
					}
					composer2.r(false);
					String telegramLabel = O2.b_2.K(2131755280, composer2);
					String telegramStatus = O2.b_2.K(userProfile.getTelegramLinked() ? 2131755281 : 2131755282, composer2);
					arrayList.add(new F4.k_2(telegramLabel, telegramStatus));
					String sectionTitle = O2.b_2.K(2131755091, composer2);
					SectionKt.InfoSection(sectionTitle, arrayList, true, isSelected, ColorValues.accent, androidx.compose.foundation.layout.d_2.b(Z.l_2.b, 1.0f), composer2, 197056, 0);
				}
				return F4.B_2.a;
			default:
				z.c_2 lazyItemScope2 = (z.c_2) obj;
				N.p_2 composer3 = (N.p_2) obj2;
				int intValue4 = ((Number) obj3).intValue();
				T4.i_2.e(lazyItemScope2, "$this$item");
				if ((intValue4 & 81) == 16 && composer3.A()) {
					composer3.P();
				} else {
					y0.X_2 uriHandler = (y0.X_2) this.value;
					// Kinds 2 and 3 are the LinkOpener branches this section uses; the other two
					// are not created here.
					SectionKt.LinksSection(new LinkOpener(uriHandler, 2), new LinkOpener(uriHandler, 3), isSelected, ColorValues.accent, null, composer3, 0, 16);
				}
				return F4.B_2.a;
		}
	}
}
