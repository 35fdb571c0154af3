/*
 * Builds the items of a LazyColumn for one of two screens, picked by which constructor made the
 * object. The subscription variant (kind 0) adds a back header and one AccountSession item. The
 * profile variant (kind 1) adds a back header and, only when a profile is present, four more
 * items. Several fields hold different types per variant, so the casts in n only work for the
 * variant that set them.
 */
package app.ui2;

import com.pelneno.shared.models.UserProfile;

public final class SubscriptionScreenContent extends T4.j implements S4.c_2 {
    /**
     * 0 means the subscription constructor was used and 1 the profile constructor; n switches on
     * it, treating any value other than 0 like 1.
     */
    public final int kind;
    /**
     * Holds a SubscriptionState for kind 0 and a UserProfile, possibly null, for kind 1.
     */
    public final Object profileState;
    public final S4.a_2 onBack;
    public final boolean showBanner;
    /**
     * Holds an S4.c_2 callback for kind 0 and a LocationsState for kind 1.
     */
    public final Object callbackOne;
    public final S4.a_2 onAction;
    /**
     * Holds an S4.c_2 for kind 0 and an S4.a_2 for kind 1, even though the field type is F4.e_2.
     */
    public final F4.e_2 callbackTwo;
    /**
     * Holds a String for kind 0 and a y0.X_2 for kind 1.
     */
    public final Object message;
    public final S4.a_2 onAction2;
    public final S4.a_2 onRetry;

    /**
     * Profile variant; a null userProfile makes n add only the back header.
     */
    public SubscriptionScreenContent(UserProfile userProfile, S4.a_2 onBack, boolean showBanner, S4.a_2 onAction, S4.a_2 onAction2, LocationsState locations, S4.a_2 onRetry, S4.a_2 callbackTwo, y0.X_2 message) {
        super(1);
        this.kind = 1;
        this.profileState = userProfile;
        this.onBack = onBack;
        this.showBanner = showBanner;
        this.onAction = onAction;
        this.onAction2 = onAction2;
        this.callbackOne = locations;
        this.onRetry = onRetry;
        this.callbackTwo = callbackTwo;
        this.message = message;
    }

    /**
     * Subscription variant; every argument is passed on to the back header or the AccountSession
     * item.
     */
    public SubscriptionScreenContent(S4.a_2 onBack, SubscriptionState state, S4.c_2 callbackOne, S4.a_2 onAction, S4.c_2 callbackTwo, S4.a_2 onAction2, String message, boolean showBanner, S4.a_2 onRetry) {
        super(1);
        this.kind = 0;
        this.onBack = onBack;
        this.profileState = state;
        this.callbackOne = callbackOne;
        this.onAction = onAction;
        this.callbackTwo = callbackTwo;
        this.onAction2 = onAction2;
        this.message = message;
        this.showBanner = showBanner;
        this.onRetry = onRetry;
    }

    @Override
    public final Object n(Object obj) {
        switch (this.kind) {
            case 0: {
                z.g listScope = (z.g) obj;
                T4.i_2.e(listScope, "$this$LazyColumn");
                S4.a_2 onBack = this.onBack;
                CallbackLambda backLambda = new CallbackLambda(1, onBack);
                // The back header always comes first, whatever the variant.
                z.g.a(listScope, new V.a_2(-135549410, true, backLambda));
                boolean showBanner = this.showBanner;
                S4.a_2 onRetry = this.onRetry;
                SubscriptionState profileState = (SubscriptionState) this.profileState;
                S4.c_2 subscription = (S4.c_2) this.callbackOne;
                S4.a_2 onAction = this.onAction;
                S4.c_2 inviteFriend = (S4.c_2) this.callbackTwo;
                S4.a_2 onAction2 = this.onAction2;
                String message = (String) this.message;
                // The subscription screen's content goes into a single AccountSession item, so
                // this branch always adds exactly two items.
                AccountSession accountSession = new AccountSession(
                        profileState, subscription, onAction, inviteFriend, onAction2, message, showBanner, onRetry, 1);
                z.g.a(listScope, new V.a_2(-1793884139, true, accountSession));
                return F4.B_2.a;
            }
            default: {
                z.g listScope = (z.g) obj;
                T4.i_2.e(listScope, "$this$LazyColumn");
                S4.a_2 onBack = this.onBack;
                CallbackLambda backLambda = new CallbackLambda(3, onBack);
                z.g.a(listScope, new V.a_2(-1876882763, true, backLambda));
                UserProfile userProfile = (UserProfile) this.profileState;
                // With no profile, the list holds only the back header; the four profile items are
                // added together or not at all.
                if (userProfile != null) {
                    boolean showBanner = this.showBanner;
                    SettingsLambda settingsLambda = new SettingsLambda(userProfile, showBanner, 1);
                    z.g.a(listScope, new V.a_2(1572989818, true, settingsLambda));
                    LocationsState locations = (LocationsState) this.callbackOne;
                    S4.a_2 onRetry = this.onRetry;
                    UserProfile profile = (UserProfile) this.profileState;
                    S4.a_2 onAction = this.onAction;
                    boolean showBannerAgain = this.showBanner;
                    S4.a_2 onAction2 = this.onAction2;
                    ProfileLambda profileLambda = new ProfileLambda(profile, onAction, showBannerAgain, onAction2, locations, onRetry);
                    z.g.a(listScope, new V.a_2(2012416419, true, profileLambda));
                    // This cast only holds because the profile constructor stores an S4.a_2 in
                    // callbackTwo.
                    S4.a_2 subscription = (S4.a_2) this.callbackTwo;
                    CallbackLambda callbackLambda = new CallbackLambda(4, subscription);
                    z.g.a(listScope, new V.a_2(1988725570, true, callbackLambda));
                    y0.X_2 inviteFriend = (y0.X_2) this.message;
                    // The same banner flag goes to both SettingsLambda items and to ProfileLambda.
                    SettingsLambda settingsLambda2 = new SettingsLambda(showBanner, inviteFriend);
                    z.g.a(listScope, new V.a_2(1965034721, true, settingsLambda2));
                }
                return F4.B_2.a;
            }
        }
    }
}
