package app.ui2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Immutable auth form state. Every field is non-null except inlineMessage, where null means no
 * message.
 */
public final class AuthUiState {
    public final AuthMode screen;
    public final AppScreen codePurpose;
    public final String email;
    public final String password;
    public final String confirmPassword;
    public final String code;
    public final boolean isPasswordVisible;
    public final boolean isConfirmPasswordVisible;
    public final String inlineMessage;

    public AuthUiState(AuthMode screen, AppScreen codePurpose, String email, String password, String confirmPassword,
            String code, boolean isPasswordVisible, boolean isConfirmPasswordVisible, String inlineMessage) {
        Intrinsics.checkNotNullParameter(screen, "screen");
        Intrinsics.checkNotNullParameter(codePurpose, "codePurpose");
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(password, "password");
        Intrinsics.checkNotNullParameter(confirmPassword, "confirmPassword");
        Intrinsics.checkNotNullParameter(code, "code");
        this.screen = screen;
        this.codePurpose = codePurpose;
        this.email = email;
        this.password = password;
        this.confirmPassword = confirmPassword;
        this.code = code;
        this.isPasswordVisible = isPasswordVisible;
        this.isConfirmPasswordVisible = isConfirmPasswordVisible;
        this.inlineMessage = inlineMessage;
    }

    /**
     * Starts on LOGIN with all text fields empty, both passwords hidden and no message.
     */
    public AuthUiState() {
        this(AuthMode.LOGIN, AppScreen.LOGIN, "", "", "", "", false, false, null);
    }

    // Each set bit of mask keeps the value from state instead of the given argument.
    public static AuthUiState copy$default(AuthUiState state, AuthMode screen, AppScreen codePurpose, String email,
            String password, String confirmPassword, String code, boolean isPasswordVisible,
            boolean isConfirmPasswordVisible, String inlineMessage, int mask) {
        AuthMode newScreen;
        // Mask 0x1FF keeps every field of state. Mask 0x1FB replaces only email, because it clears
        // bit 4.
        if ((mask & 1) != 0) {
            newScreen = state.screen;
        } else {
            newScreen = screen;
        }
        AppScreen newCodePurpose;
        if ((mask & 2) != 0) {
            newCodePurpose = state.codePurpose;
        } else {
            newCodePurpose = codePurpose;
        }
        String newEmail;
        if ((mask & 4) != 0) {
            newEmail = state.email;
        } else {
            newEmail = email;
        }
        String newPassword;
        if ((mask & 8) != 0) {
            newPassword = state.password;
        } else {
            newPassword = password;
        }
        String newConfirmPassword;
        if ((mask & 0x10) != 0) {
            newConfirmPassword = state.confirmPassword;
        } else {
            newConfirmPassword = confirmPassword;
        }
        String newCode;
        if ((mask & 0x20) != 0) {
            newCode = state.code;
        } else {
            newCode = code;
        }
        boolean newPasswordVisible = (mask & 0x40) != 0 ? state.isPasswordVisible : isPasswordVisible;
        boolean newConfirmPasswordVisible = (mask & 0x80) != 0 ? state.isConfirmPasswordVisible
                : isConfirmPasswordVisible;
        String newInlineMessage = (mask & 0x100) != 0 ? state.inlineMessage : inlineMessage;
        // The checks run after merging, so a null argument is fine when its mask bit keeps the
        // state's value.
        Intrinsics.checkNotNullParameter(newScreen, "screen");
        Intrinsics.checkNotNullParameter(newCodePurpose, "codePurpose");
        Intrinsics.checkNotNullParameter(newEmail, "email");
        Intrinsics.checkNotNullParameter(newPassword, "password");
        Intrinsics.checkNotNullParameter(newConfirmPassword, "confirmPassword");
        Intrinsics.checkNotNullParameter(newCode, "code");
        return new AuthUiState(newScreen, newCodePurpose, newEmail, newPassword, newConfirmPassword, newCode,
                newPasswordVisible, newConfirmPasswordVisible, newInlineMessage);
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof AuthUiState)) {
            return false;
        }
        AuthUiState other = (AuthUiState) object;
        AuthMode otherScreen = other.screen;
        // Enum fields compare by identity. Strings go through areEqual, which tolerates null.
        if (screen != otherScreen) {
            return false;
        }
        if (codePurpose != other.codePurpose) {
            return false;
        }
        if (!Intrinsics.areEqual(email, other.email)) {
            return false;
        }
        if (!Intrinsics.areEqual(password, other.password)) {
            return false;
        }
        if (!Intrinsics.areEqual(confirmPassword, other.confirmPassword)) {
            return false;
        }
        if (!Intrinsics.areEqual(code, other.code)) {
            return false;
        }
        if (isPasswordVisible != other.isPasswordVisible) {
            return false;
        }
        if (isConfirmPasswordVisible != other.isConfirmPasswordVisible) {
            return false;
        }
        if (!Intrinsics.areEqual(inlineMessage, other.inlineMessage)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash must cover the same fields as equals. A null inlineMessage adds 0.
        int screenHash = screen.hashCode() * 31;
        int hash = com.google.android.gms.internal.measurement.P_2.f(com.google.android.gms.internal.measurement.P_2.f(L1.a_2.d(L1.a_2.d(L1.a_2.d(L1.a_2.d((codePurpose.hashCode()
                + screenHash) * 31, 31, email), 31, password), 31, confirmPassword), 31, this.code), 31, isPasswordVisible), 31, isConfirmPasswordVisible);
        String message = this.inlineMessage;
        return hash + (message == null ? 0 : message.hashCode());
    }

    @Override
    public final String toString() {
        return L1.a_2.l(new StringBuilder("AuthUiState(screen=").append(screen).append(", codePurpose=").append(codePurpose)
                .append(", email=").append(email).append(", password=").append(password).append(", confirmPassword=").append(confirmPassword)
                .append(", code=").append(code).append(", isPasswordVisible=").append(isPasswordVisible)
                .append(", isConfirmPasswordVisible=").append(isConfirmPasswordVisible).append(", inlineMessage="), inlineMessage, ")");
    }
}
