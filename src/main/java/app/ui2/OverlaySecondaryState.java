/*
 * Immutable value holding two boolean flags, a language and a change-password state. The
 * constructor rejects a null language or password state through T4.i_2.e, naming the argument, so
 * equals, hashCode and toString can dereference them without checks. equals and hashCode cover all
 * four fields, so instances built from equal inputs compare equal and hash alike.
 */
package app.ui2;

import app.session.AppLanguage;
import com.google.android.gms.internal.measurement.P_2;

public final class OverlaySecondaryState {
    public final boolean showLanguageSelector;
    public final boolean showVpnDisclosure;
    public final AppLanguage appLanguage;
    public final ChangePasswordUiState changePassword;

    public OverlaySecondaryState(boolean showLanguageSelector, boolean showVpnDisclosure, AppLanguage appLanguage, ChangePasswordUiState changePassword) {
        T4.i_2.e(appLanguage, "appLanguage");
        T4.i_2.e(changePassword, "changePassword");
        this.showLanguageSelector = showLanguageSelector;
        this.showVpnDisclosure = showVpnDisclosure;
        this.appLanguage = appLanguage;
        this.changePassword = changePassword;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OverlaySecondaryState)) {
            return false;
        }
        OverlaySecondaryState other = (OverlaySecondaryState) obj;
        if (this.showLanguageSelector != other.showLanguageSelector) {
            return false;
        }
        if (this.showVpnDisclosure != other.showVpnDisclosure) {
            return false;
        }
        // appLanguage is compared by identity, which agrees with value equality only if each
        // language value is a single instance, as enum constants are; changePassword goes through
        // T4.i_2.a instead.
        if (this.appLanguage != other.appLanguage) {
            return false;
        }
        if (!T4.i_2.a(this.changePassword, other.changePassword)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the two booleans first, then appLanguage, then changePassword, multiplying by 31
        // between steps; a new field must be added here and in equals together.
        int f = P_2.f(Boolean.hashCode(this.showLanguageSelector) * 31, 31, this.showVpnDisclosure);
        return this.changePassword.hashCode() + ((this.appLanguage.hashCode() + f) * 31);
    }

    @Override
    public final String toString() {
        return "OverlaySecondaryState(showLanguageSelector=" + this.showLanguageSelector + ", showVpnDisclosure=" + this.showVpnDisclosure + ", appLanguage=" + this.appLanguage + ", changePassword=" + this.changePassword + ")";
    }
}
