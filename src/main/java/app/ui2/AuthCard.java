/*
 * Renders the body of an authentication card inside a column: an email field, a password field, a
 * confirm-password field, a submit button, social sign-in options and a forgot-password row, in
 * that order. Every value and callback is captured by the constructor. The column scope, the
 * composer and the change flags arrive on each invoke call. The captured PasswordStrength drives
 * the password hint and its colour, the confirm-field hint and whether submit is enabled.
 */
package app.ui2;

import app.account.ButtonColorSet;
import app.account.ButtonKit;
import app.dashboard.DashboardState;
import app.sync.UiComposer;
import app.ui.auth.FormUtils;
import core.UnitValue;
import functions.Action0;
import functions.Action1;
import functions.Action3;
import helpers.ComposeHelpers;
import lambdas.ComposableBlock;
import lang.Checks;
import lang.LambdaBase;
import layout.ColumnContext;
import resources.Strings;
import shapes.CornerShape;
import shapes.Shapes;
import social.SocialOptions;
import text.TextChecks;
import theme.Palette;
import ui.ModifierRoot;
import ui.UiModifier;

public final class AuthCard extends LambdaBase implements Action3 {

    public final AuthUiState state;
    public final Action1 onEmailChange;
    public final boolean isRegistering;
    public final Action1 onPasswordChange;
    public final Action0 onEmailDone;
    /**
     * Null means there is no password problem, and that is the only case in which submit can be
     * enabled.
     */
    public final PasswordStrength error;
    public final Action1 onPasswordDone;
    public final Action0 onSubmitDone;
    /**
     * Only its isLoading() flag is read, to keep submit disabled while loading.
     */
    public final DashboardState authState;
    public final Action0 onSubmit;
    public final Action0 onRegisterClick;
    public final Action0 onLoginClick;
    public final boolean showRegisterLink;
    public final Action0 onForgotPassword;
    /**
     * Shown as the password hint whenever a non-blank password has a strength that is neither
     * TOO_SHORT nor TOO_WEAK, including a null strength.
     */
    public final String errorFallback;

    public AuthCard(AuthUiState authUiState, Action1 onEmailChange, boolean isRegistering, Action1 onPasswordChange,
            Action0 onEmailDone, PasswordStrength passwordStrength, Action1 onPasswordDone, Action0 onSubmitDone,
            DashboardState dashboardState, Action0 onSubmit, Action0 onRegisterClick, Action0 onLoginClick,
            boolean showRegisterLink, Action0 onForgotPassword, String errorFallback) {
        // The arity 3 matches invoke's column scope, composer and change-flag arguments.
        super(3);
        this.state = authUiState;
        this.onEmailChange = onEmailChange;
        this.isRegistering = isRegistering;
        this.onPasswordChange = onPasswordChange;
        this.onEmailDone = onEmailDone;
        this.error = passwordStrength;
        this.onPasswordDone = onPasswordDone;
        this.onSubmitDone = onSubmitDone;
        this.authState = dashboardState;
        this.onSubmit = onSubmit;
        this.onRegisterClick = onRegisterClick;
        this.onLoginClick = onLoginClick;
        this.showRegisterLink = showRegisterLink;
        this.onForgotPassword = onForgotPassword;
        this.errorFallback = errorFallback;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        ColumnContext scope = (ColumnContext) first;
        UiComposer composer = (UiComposer) second;
        int changed = ((Number) third).intValue();
        Checks.checkParameter(scope, "$this$AuthCard");
        // When the masked change flags show nothing relevant changed and the composer allows
        // skipping, the previous output is kept and the whole card body is bypassed.
        if ((changed & 81) == 16 && composer.isSkipping()) {
            composer.skipToGroupEnd();
            return UnitValue.INSTANCE;
        }
        AuthUiState authUiState = this.state;
        String email = authUiState.email;
        String emailLabel = Strings.stringResource(2131755042, composer);
        // Each of the three branches reads its string inside its own keyed group, so composition
        // can tell them apart. A blank email gets the first hint, a filled email when not
        // registering gets the second, and a filled email while registering gets the third.
        String emailHint = TextChecks.isBlank(authUiState.email) ? ComposeHelpers.stringInGroup(composer, 792559752, 2131755043, composer, false)
                : !this.isRegistering ? ComposeHelpers.stringInGroup(composer, 792562768, 2131755046, composer, false)
                        : ComposeHelpers.stringInGroup(composer, 792565644, 2131755038, composer, false);
        FormUtils.labeledTextField(email, this.onEmailChange, emailLabel, 6, emailHint, composer, 3072);
        String passwordLabel = Strings.stringResource(2131755059, composer);
        String password = authUiState.password;
        // Blank or whitespace-only text is treated as absent, so no strength hint appears for it.
        if (TextChecks.isBlank(password)) {
            password = null;
        }
        composer.startReplaceGroup(792584188);
        PasswordStrength passwordStrength = this.error;
        // The strength hint only appears once a password has been entered
        String passwordHint;
        if (password == null) {
            passwordHint = null;
        } else if (passwordStrength == PasswordStrength.TOO_SHORT) {
            passwordHint = ComposeHelpers.stringInGroup(composer, -1504486481, 2131755264, composer, false);
        } else if (passwordStrength == PasswordStrength.TOO_WEAK) {
            passwordHint = ComposeHelpers.stringInGroup(composer, -1504482578, 2131755266, composer, false);
        } else {
            // The empty group keeps this branch's group structure parallel to the other two, which
            // each open a group inside stringInGroup.
            composer.startReplaceGroup(-1504479626);
            composer.endGroup(false);
            passwordHint = this.errorFallback;
        }
        composer.endGroup(false);
        // The colour depends on strength alone, not on whether a password was typed. For example,
        // a blank password with TOO_SHORT strength gets no hint text but still gets the error
        // colour.
        long passwordHintColor = passwordStrength == PasswordStrength.TOO_SHORT || passwordStrength == PasswordStrength.TOO_WEAK
                ? Palette.HINT_ERROR : Palette.HINT_NORMAL;
        FormUtils.passwordField(authUiState.password, this.onPasswordChange, passwordLabel,
                authUiState.isPasswordVisible, this.onEmailDone, passwordHint, passwordHintColor, composer, 0, 0);
        String confirmLabel = Strings.stringResource(2131755086, composer);
        composer.startReplaceGroup(792624632);
        // Only MISMATCH yields a confirm hint, which is why the colour passed below is fixed to
        // HINT_ERROR.
        String confirmHint = passwordStrength == PasswordStrength.MISMATCH
                ? Strings.stringResource(2131755262, composer) : null;
        composer.endGroup(false);
        FormUtils.passwordField(authUiState.confirmPassword, this.onPasswordDone, confirmLabel,
                authUiState.isConfirmPasswordVisible, this.onSubmitDone, confirmHint, Palette.HINT_ERROR,
                composer, 0, 0);
        UiModifier buttonModifier = androidx.compose.foundation.layout.d_2.b(ModifierRoot.EMPTY, 1.0f);
        boolean isRegistering = this.isRegistering;
        // Enabled only while registering, with no strength problem and not loading. For example,
        // registering with strength MISMATCH leaves the button disabled, and so does any
        // non-registering form.
        boolean submitEnabled = isRegistering && passwordStrength == null && !this.authState.isLoading();
        ButtonColorSet buttonColors = FormUtils.defaultTextSelectionColors(composer);
        CornerShape shape = Shapes.rounded(18);
        ComposableBlock buttonContent = ComposableSingletons.lambda3;
        ButtonKit.button(this.onSubmit, buttonModifier, submitEnabled, shape, buttonColors, null, null, null, null, buttonContent, composer, 805306416, 480);
        // The caption is a literal string rather than a resource, unlike the other labels in this
        // card.
        SocialOptions.show(this.onRegisterClick, this.onLoginClick, null, this.showRegisterLink,
                "\u0438\u043b\u0438 \u0437\u0430\u0440\u0435\u0433\u0438\u0441\u0442\u0440\u0438\u0440\u0443\u0439\u0442\u0435\u0441\u044c \u0447\u0435\u0440\u0435\u0437",
                composer, 24576, 4);
        FormUtils.clickableRow(Strings.stringResource(2131755048, composer), Strings.stringResource(2131755053, composer), this.onForgotPassword, composer, 0);
        return UnitValue.INSTANCE;
    }
}
