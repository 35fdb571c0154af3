package app.ui2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Immutable change-password form state. Both passwords are non-null, while inlineMessage may be
 * null for no message.
 */
public final class ChangePasswordUiState {
    public final boolean isOpen;
    public final String password;
    public final String confirmPassword;
    public final boolean isPasswordVisible;
    public final boolean isConfirmPasswordVisible;
    public final String inlineMessage;

    /**
     * Bit 1 of mask forces isOpen to false, so (1, true) gives a closed state. Every other field
     * starts empty, hidden or null.
     */
    public ChangePasswordUiState(int mask, boolean isOpen) {
        this((mask & 1) != 0 ? false : isOpen, "", "", false, false, null);
    }

    public ChangePasswordUiState(boolean isOpen, String password, String confirmPassword, boolean isPasswordVisible,
            boolean isConfirmPasswordVisible, String inlineMessage) {
        Intrinsics.checkNotNullParameter(password, "password");
        Intrinsics.checkNotNullParameter(confirmPassword, "confirmPassword");
        this.isOpen = isOpen;
        this.password = password;
        this.confirmPassword = confirmPassword;
        this.isPasswordVisible = isPasswordVisible;
        this.isConfirmPasswordVisible = isConfirmPasswordVisible;
        this.inlineMessage = inlineMessage;
    }

    // Each set bit of mask keeps the value from state; isOpen is always kept.
    public static ChangePasswordUiState copy$default(ChangePasswordUiState state, String password,
            String confirmPassword, boolean isPasswordVisible, boolean isConfirmPasswordVisible, String inlineMessage,
            int mask) {
        // isOpen is never replaced, so mask bit 1 has no effect here. Mask 0x3E keeps every field
        // of state.
        boolean isOpen = state.isOpen;
        String newPassword = (mask & 2) != 0 ? state.password : password;
        String newConfirmPassword = (mask & 4) != 0 ? state.confirmPassword : confirmPassword;
        boolean newPasswordVisible = (mask & 8) != 0 ? state.isPasswordVisible : isPasswordVisible;
        boolean newConfirmPasswordVisible = (mask & 0x10) != 0 ? state.isConfirmPasswordVisible
                : isConfirmPasswordVisible;
        String newInlineMessage = (mask & 0x20) != 0 ? state.inlineMessage : inlineMessage;
        // The checks run after merging, so a null password argument is fine when its mask bit
        // keeps the state's value.
        Intrinsics.checkNotNullParameter(newPassword, "password");
        Intrinsics.checkNotNullParameter(newConfirmPassword, "confirmPassword");
        return new ChangePasswordUiState(isOpen, newPassword, newConfirmPassword, newPasswordVisible,
                newConfirmPasswordVisible, newInlineMessage);
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ChangePasswordUiState)) {
            return false;
        }
        ChangePasswordUiState other = (ChangePasswordUiState) object;
        boolean otherOpen = other.isOpen;
        if (this.isOpen != otherOpen) {
            return false;
        }
        if (!Intrinsics.areEqual(password, other.password)) {
            return false;
        }
        if (!Intrinsics.areEqual(confirmPassword, other.confirmPassword)) {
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
        int hash = com.google.android.gms.internal.measurement.P_2.f(com.google.android.gms.internal.measurement.P_2.f(L1.a_2.d(L1.a_2.d(Boolean.hashCode(isOpen)
                * 31, 31, password), 31, confirmPassword), 31, isPasswordVisible), 31, isConfirmPasswordVisible);
        String message = this.inlineMessage;
        return hash + (message == null ? 0 : message.hashCode());
    }

    @Override
    public final String toString() {
        return "ChangePasswordUiState(isOpen=" + isOpen + ", password=" + password + ", confirmPassword=" + confirmPassword
                + ", isPasswordVisible=" + isPasswordVisible + ", isConfirmPasswordVisible=" + isConfirmPasswordVisible
                + ", inlineMessage=" + inlineMessage + ")";
    }
}
