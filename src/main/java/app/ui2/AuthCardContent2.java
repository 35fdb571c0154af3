/*
 * Renders the body of the sign-in/registration card as a composable lambda, from one AuthUiState
 * snapshot, a PasswordStrength value and the callbacks handed to the constructor. It emits, in
 * order, an email field, a password field, a confirm-password field, a submit button and an
 * alternate-action row, passing the callbacks straight through. Hints and hint colours come from
 * the email text, the register flag and the strength value. Some hint lookups sit inside
 * replaceable groups so that each branch leaves the composer's group structure balanced.
 */
package app.ui2;

import components.AuthComponents;
import composable.ComposableBlock;
import core.Unit;
import functions.NoArgAction;
import functions.StringAction;
import functions.ThreeArgFunction;
import groups.GroupedStrings;
import jvm.LambdaBase;
import material.ButtonPalette;
import material.Buttons;
import resources.UiResources;
import runtime.UiComposer;
import shapes.CornerShapes;
import shapes.RoundedShape;
import app.dashboard.DashboardState;
import text.Strings;
import theme.AppColors;
import ui.EmptyModifier;
import ui.UiModifier;

public final class AuthCardContent2 extends LambdaBase implements ThreeArgFunction {
    /**
     * Shown under the password only when a non-blank password has a strength other than TOO_SHORT
     * or TOO_WEAK.
     */
    public final String fallbackHint;
    public final AuthUiState state;
    public final StringAction onEmailChanged;
    public final boolean isRegisterMode;
    public final StringAction onPasswordChanged;
    public final NoArgAction onEmailNext;
    /**
     * Drives the password hint, its colour, the confirm hint and the submit button; a null value
     * is the only case in which submit can be enabled.
     */
    public final PasswordStrength strength;
    public final StringAction onConfirmChanged;
    public final NoArgAction onConfirmNext;
    public final DashboardState userState;
    public final NoArgAction onSubmit;
    public final NoArgAction onAlternate;

    public AuthCardContent2(AuthUiState state, StringAction onEmailChanged, boolean isRegisterMode, StringAction onPasswordChanged, NoArgAction onEmailNext, PasswordStrength strength, StringAction onConfirmChanged, NoArgAction onConfirmNext, DashboardState userState, NoArgAction onSubmit, NoArgAction onAlternate, String fallbackHint) {
        // Arity 3 matches invoke, which receives an unused first argument, the composer and an int
        // flags word.
        super(3);
        this.state = state;
        this.onEmailChanged = onEmailChanged;
        this.isRegisterMode = isRegisterMode;
        this.onPasswordChanged = onPasswordChanged;
        this.onEmailNext = onEmailNext;
        this.strength = strength;
        this.onConfirmChanged = onConfirmChanged;
        this.onConfirmNext = onConfirmNext;
        this.userState = userState;
        this.onSubmit = onSubmit;
        this.onAlternate = onAlternate;
        this.fallbackHint = fallbackHint;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        UiComposer composer = (UiComposer) obj2;
        int intValue = ((Number) obj3).intValue();
        // When this flags test passes and the composer reports skipping, nothing is emitted and
        // the composer jumps past this group.
        if ((intValue & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            AuthUiState s = this.state;
            String email = s.email;
            String emailLabel = UiResources.stringResource(2131755042, composer);
            boolean emailBlank = Strings.isBlank(s.email);
            boolean registerMode = this.isRegisterMode;
            // Three-way choice: a blank email takes the first resource, otherwise sign-in mode
            // takes the second and register mode the third. For example, a non-blank email with
            // isRegisterMode false gives the 2131755046 string.
            String emailHint = emailBlank ? GroupedStrings.groupedString(composer, 792693352, 2131755043, composer, false)
                    : !registerMode ? GroupedStrings.groupedString(composer, 792696368, 2131755046, composer, false)
                    : GroupedStrings.groupedString(composer, 792699244, 2131755038, composer, false);
            AuthComponents.EmailField(email, this.onEmailChanged, emailLabel, 6, emailHint, composer, 3072);
            String passwordLabel = UiResources.stringResource(2131755085, composer);
            String password = s.password;
            // A blank password becomes null here, so the password field gets no hint at all,
            // whatever the strength is.
            String typedPassword = !!Strings.isBlank(password) ? null : password;
            // Wraps the hint branches in one group. The fallback branch opens and closes an empty
            // group of its own so that every branch emits a group.
            composer.startReplaceableGroup(792717980);
            PasswordStrength strength = this.strength;
            String passwordHint;
            if (typedPassword == null) {
                passwordHint = null;
            } else if (strength == PasswordStrength.TOO_SHORT) {
                passwordHint = GroupedStrings.groupedString(composer, -1504352689, 2131755264, composer, false);
            } else if (strength == PasswordStrength.TOO_WEAK) {
                passwordHint = GroupedStrings.groupedString(composer, -1504348786, 2131755266, composer, false);
            } else {
                composer.startReplaceableGroup(-1504345834);
                composer.end(false);
                // Reached for any non-blank password whose strength is null, MISMATCH or any other
                // value that is not TOO_SHORT or TOO_WEAK.
                passwordHint = this.fallbackHint;
            }
            composer.end(false);
            // The colour is picked independently of whether a hint exists: danger for TOO_SHORT or
            // TOO_WEAK, muted for anything else, including null.
            long hintColor = strength != PasswordStrength.TOO_SHORT && strength != PasswordStrength.TOO_WEAK ? AppColors.muted : AppColors.danger;
            AuthComponents.PasswordField(s.password, this.onPasswordChanged, passwordLabel, s.isPasswordVisible, this.onEmailNext, passwordHint, hintColor, composer, 0, 0);
            String confirmLabel = UiResources.stringResource(2131755086, composer);
            composer.startReplaceableGroup(792758424);
            // Only MISMATCH gives the confirm field a hint. The confirm field's hint colour is
            // always danger.
            String mismatchHint = strength == PasswordStrength.MISMATCH ? UiResources.stringResource(2131755262, composer) : null;
            composer.end(false);
            long dangerColor = AppColors.danger;
            AuthComponents.PasswordField(s.confirmPassword, this.onConfirmChanged, confirmLabel, s.isConfirmPasswordVisible, this.onConfirmNext, mismatchHint, dangerColor, composer, 0, 0);
            UiModifier grayscale = androidx.compose.foundation.layout.d_2.b(EmptyModifier.INSTANCE, 1.0f);
            // All three conditions must hold. For example, register mode with a null strength and
            // no loading in progress enables the button; any non-null strength, sign-in mode or a
            // loading dashboard disables it.
            boolean submitEnabled = registerMode && strength == null && !this.userState.isLoading();
            ButtonPalette buttonColors = AuthComponents.primaryButtonColors(composer);
            RoundedShape shape = CornerShapes.rounded(18);
            ComposableBlock composable = AuthContentBlocks.submitButtonContent;
            Buttons.Button(this.onSubmit, grayscale, submitEnabled, shape, buttonColors, null, null, null, null, composable, composer, 805306416, 480);
            // The row takes two string resources and the alternate callback, which the caller uses
            // to switch between modes.
            AuthComponents.AlternateActionRow(UiResources.stringResource(2131755065, composer), UiResources.stringResource(2131755037, composer), this.onAlternate, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
