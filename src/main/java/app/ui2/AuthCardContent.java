/*
 * Builds the contents of the sign-in card inside an AuthCard scope from a form-state snapshot and
 * callbacks fixed at construction. The k method reads email and password from state and emits an
 * email field with an optional error, then a password field with a visibility toggle. It then adds
 * three full-width buttons, the social and guest buttons, and a back row. Whether each button is
 * enabled combines the isEnabled flag, the password value and authViewModel.isLoading(). All
 * fields are final, so changed state or callbacks need a new instance.
 */
package app.ui2;

import app.dashboard.DashboardState;
import app.ui.auth.FormUtils;

import social.SocialAuth;
import theme.AppColors;

public final class AuthCardContent extends T4.j implements S4.f_2 {
    public final AuthUiState state;
    public final S4.c_2 onEmailChange;
    /**
     * Gates the sign-in and sign-up buttons, and picks the second email error when the email
     * passes the first check.
     */
    public final boolean isEnabled;
    public final S4.c_2 onPasswordChange;
    public final S4.a_2 onTogglePasswordVisibility;
    public final DashboardState authViewModel;
    public final S4.a_2 onSignIn;
    public final S4.a_2 onSignUp;
    public final S4.a_2 onForgotPassword;
    public final S4.a_2 onSocialSignIn;
    public final S4.a_2 onGuestSignIn;
    /**
     * Passed through to SocialAuth.socialButtons unchanged; it does not depend on the loading
     * state.
     */
    public final boolean socialEnabled;
    public final S4.a_2 onBack;

    public AuthCardContent(AuthUiState state, S4.c_2 onEmailChange, boolean isEnabled, S4.c_2 onPasswordChange,
            S4.a_2 onTogglePasswordVisibility, DashboardState authViewModel, S4.a_2 onSignIn, S4.a_2 onSignUp,
            S4.a_2 onForgotPassword, S4.a_2 onSocialSignIn, S4.a_2 onGuestSignIn, boolean socialEnabled,
            S4.a_2 onBack) {
        // The 3 given here matches the three arguments that k receives.
        super(3);
        this.state = state;
        this.onEmailChange = onEmailChange;
        this.isEnabled = isEnabled;
        this.onPasswordChange = onPasswordChange;
        this.onTogglePasswordVisibility = onTogglePasswordVisibility;
        this.authViewModel = authViewModel;
        this.onSignIn = onSignIn;
        this.onSignUp = onSignUp;
        this.onForgotPassword = onForgotPassword;
        this.onSocialSignIn = onSocialSignIn;
        this.onGuestSignIn = onGuestSignIn;
        this.socialEnabled = socialEnabled;
        this.onBack = onBack;
    }

    @Override
    public final Object k(Object o, Object o2, Object o3) {
        y.v_2 scope = (y.v_2) o;
        N.p_2 composer = (N.p_2) o2;
        int intValue = ((Number) o3).intValue();
        T4.i_2.e(scope, "$this$AuthCard");
        // The bits 0x51 of the third argument are tested. For example, 16 or 18 masks to 16, so
        // when composer.A() is also true, only composer.P() runs and nothing is emitted. A value
        // such as 17 masks to 17 and draws the card.
        if ((intValue & 0x51) == 16 && composer.A()) {
            composer.P();
        } else {
            AuthUiState authUiState = this.state;
            String email = authUiState.email;
            String emailLabel = O2.b_2.K(2131755041, composer);
            boolean emailBlank = b5.f_2.J0(authUiState.email);
            boolean isEnabled = this.isEnabled;
            // Error text below the email field: blank email first, then the other check
            String emailError;
            // Traced: if b5.f_2.J0 holds for the email, the first error resource is used.
            // Otherwise, with isEnabled false, the second one is used. With isEnabled true,
            // emailError stays null and labeledTextField gets no error text.
            if (emailBlank) {
                emailError = L1.a_2.h(composer, 792445896, 2131755043, composer, false);
            } else if (!isEnabled) {
                emailError = L1.a_2.h(composer, 792448912, 2131755046, composer, false);
            } else {
                composer.U(-1203799618);
                composer.r(false);
                emailError = null;
            }
            FormUtils.labeledTextField(email, onEmailChange, emailLabel, 6, emailError, composer, 3072);
            String passwordLabel = O2.b_2.K(2131755059, composer);
            FormUtils.passwordField(authUiState.password, onPasswordChange, passwordLabel,
                    authUiState.isPasswordVisible, onTogglePasswordVisibility, null, 0L, composer, 196608, 64);
            Z.l_2 modifier = Z.l_2.b;
            Z.o_2 signInModifier = androidx.compose.foundation.layout.d_2.b(modifier, 1.0F);
            DashboardState authViewModel = this.authViewModel;
            // Example: isEnabled true, J0 false for the password and not loading gives an enabled
            // button. Any of isEnabled false, J0 true or isLoading() true disables it.
            boolean signInEnabled = isEnabled && !b5.f_2.J0(authUiState.password) && !authViewModel.isLoading();
            L.I_2 signInColors = FormUtils.defaultTextSelectionColors(composer);
            // One radius of 18 is reused for the shapes of all three buttons, so they share the
            // same corners.
            float cornerRadius = 18;
            D.d_2 signInShape = D.e_2.a(cornerRadius);
            V.a_2 signInContent = ComposableSingletons.signInContent;
            L.Y_2.a(onSignIn, signInModifier, signInEnabled, signInShape, signInColors, null, null, null, null,
                    signInContent, composer, 805306416, 480);
            Z.o_2 signUpModifier = androidx.compose.foundation.layout.d_2.b(modifier, 1.0F);
            // Unlike sign-in, this ignores the password, so sign-up can be pressed with an empty
            // password field.
            boolean signUpEnabled = isEnabled && !authViewModel.isLoading();
            L.I_2 signUpColors = FormUtils.rememberTextSelectionColors(composer);
            // The width and AppColors.border are shared by the sign-up and forgot-password
            // borders; the sign-in button gets no border.
            float borderWidth = 1;
            long borderColor = AppColors.border;
            u.v_2 signUpBorder = H2.b_2.a(borderWidth, borderColor);
            D.d_2 signUpShape = D.e_2.a(cornerRadius);
            V.a_2 signUpContent = ComposableSingletons.signUpContent;
            L.Y_2.g(onSignUp, signUpModifier, signUpEnabled, signUpShape, signUpColors, null, signUpBorder, null,
                    null, signUpContent, composer, 805306416, 416);
            Z.o_2 forgotModifier = androidx.compose.foundation.layout.d_2.b(modifier, 1.0F);
            // Depends only on loading, so this button stays usable even when isEnabled is false.
            boolean forgotEnabled = !authViewModel.isLoading();
            L.I_2 forgotColors = FormUtils.rememberTextSelectionColors(composer);
            u.v_2 forgotBorder = H2.b_2.a(borderWidth, borderColor);
            D.d_2 forgotShape = D.e_2.a(cornerRadius);
            V.a_2 forgotPasswordContent = ComposableSingletons.forgotPasswordContent;
            L.Y_2.g(onForgotPassword, forgotModifier, forgotEnabled, forgotShape, forgotColors, null, forgotBorder,
                    null, null, forgotPasswordContent, composer, 805306416, 416);
            SocialAuth.socialButtons(this.onSocialSignIn, onGuestSignIn, null, socialEnabled, null, composer, 0, 20);
            // The back row is built from two string resources and calls onBack.
            FormUtils.clickableRow(O2.b_2.K(2131755058, composer), O2.b_2.K(2131755062, composer), onBack, composer,
                    0);
        }
        // Both the skipped path and the drawing path return the same value.
        return F4.B_2.a;
    }
}
