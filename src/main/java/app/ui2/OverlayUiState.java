/*
 * Immutable value gathering overlay settings: the legal document shown, six boolean flags, the
 * language, the change-password and split-tunnel sub-states, and an optional reminder day count.
 * OverlayStateMapper reads every one of the eleven fields and copies it into UiState. equals,
 * hashCode and toString each cover all eleven, so a new field has to be added to all three.
 */
package app.ui2;

import app.session.AppLanguage;
import com.google.android.gms.internal.measurement.P_2;

public final class OverlayUiState {
    /**
     * Nullable: the constructor does not check it, equals compares it by identity and hashCode
     * maps null to 0.
     */
    public final LegalDocument legalDocument;
    public final boolean showDeleteAccountConfirmation;
    public final boolean showInactiveSubscriptionSheet;
    public final boolean showProfileSettings;
    public final boolean showLanguageSelector;
    public final boolean showVpnDisclosure;
    public final AppLanguage appLanguage;
    public final ChangePasswordUiState changePassword;
    public final SplitTunnelUiState splitTunnel;
    /**
     * Nullable like legalDocument; null hashes as 0, and equality goes through T4.i_2.a rather
     * than calling equals directly.
     */
    public final Integer expiryReminderDays;
    public final boolean showPaymentPlans;

    public OverlayUiState(LegalDocument legalDocument, boolean showDeleteAccountConfirmation, boolean showInactiveSubscriptionSheet, boolean showProfileSettings, boolean showLanguageSelector, boolean showVpnDisclosure, AppLanguage appLanguage, ChangePasswordUiState changePassword, SplitTunnelUiState splitTunnel, Integer expiryReminderDays, boolean showPaymentPlans) {
        // Only these three reference arguments are rejected when null; legalDocument and
        // expiryReminderDays may be null.
        T4.i_2.e(appLanguage, "appLanguage");
        T4.i_2.e(changePassword, "changePassword");
        T4.i_2.e(splitTunnel, "splitTunnel");
        this.legalDocument = legalDocument;
        this.showDeleteAccountConfirmation = showDeleteAccountConfirmation;
        this.showInactiveSubscriptionSheet = showInactiveSubscriptionSheet;
        this.showProfileSettings = showProfileSettings;
        this.showLanguageSelector = showLanguageSelector;
        this.showVpnDisclosure = showVpnDisclosure;
        this.appLanguage = appLanguage;
        this.changePassword = changePassword;
        this.splitTunnel = splitTunnel;
        this.expiryReminderDays = expiryReminderDays;
        this.showPaymentPlans = showPaymentPlans;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OverlayUiState)) {
            return false;
        }
        OverlayUiState other = (OverlayUiState) obj;
        LegalDocument legalDocument = other.legalDocument;
        // legalDocument and appLanguage are compared by identity, which agrees with value equality
        // only if each value exists as a single instance, as enum constants do.
        if (this.legalDocument != legalDocument) {
            return false;
        }
        if (this.showDeleteAccountConfirmation != other.showDeleteAccountConfirmation) {
            return false;
        }
        if (this.showInactiveSubscriptionSheet != other.showInactiveSubscriptionSheet) {
            return false;
        }
        if (this.showProfileSettings != other.showProfileSettings) {
            return false;
        }
        if (this.showLanguageSelector != other.showLanguageSelector) {
            return false;
        }
        if (this.showVpnDisclosure != other.showVpnDisclosure) {
            return false;
        }
        if (this.appLanguage != other.appLanguage) {
            return false;
        }
        if (!T4.i_2.a(this.changePassword, other.changePassword)) {
            return false;
        }
        if (!T4.i_2.a(this.splitTunnel, other.splitTunnel)) {
            return false;
        }
        if (!T4.i_2.a(this.expiryReminderDays, other.expiryReminderDays)) {
            return false;
        }
        // Fields are compared in declaration order and the first mismatch returns false;
        // showPaymentPlans decides the result once all earlier fields match.
        return this.showPaymentPlans == other.showPaymentPlans;
    }

    @Override
    public final int hashCode() {
        LegalDocument legalDocument = this.legalDocument;
        // Starts from the legalDocument hash (0 when null), then folds in the five show flags in
        // declaration order through P_2.f with 31 each time.
        int f = P_2.f(P_2.f(P_2.f(P_2.f(P_2.f((legalDocument == null ? 0 : legalDocument.hashCode()) * 31, 31, this.showDeleteAccountConfirmation), 31, this.showInactiveSubscriptionSheet), 31, this.showProfileSettings), 31, this.showLanguageSelector), 31, this.showVpnDisclosure);
        int hashCode = (this.splitTunnel.hashCode() + ((this.changePassword.hashCode() + ((this.appLanguage.hashCode() + f) * 31)) * 31)) * 31;
        Integer num = this.expiryReminderDays;
        // The last step adds the payment-plans flag. With a partial value h, a null
        // expiryReminderDays and showPaymentPlans false, the result is 1237 + 31 * h, since
        // Boolean.hashCode gives 1237 for false and 1231 for true.
        return Boolean.hashCode(this.showPaymentPlans) + ((hashCode + (num != null ? num.hashCode() : 0)) * 31);
    }

    @Override
    public final String toString() {
        return "OverlayUiState(legalDocument=" + this.legalDocument + ", showDeleteAccountConfirmation=" + this.showDeleteAccountConfirmation + ", showInactiveSubscriptionSheet=" + this.showInactiveSubscriptionSheet + ", showProfileSettings=" + this.showProfileSettings + ", showLanguageSelector=" + this.showLanguageSelector + ", showVpnDisclosure=" + this.showVpnDisclosure + ", appLanguage=" + this.appLanguage + ", changePassword=" + this.changePassword + ", splitTunnel=" + this.splitTunnel + ", expiryReminderDays=" + this.expiryReminderDays + ", showPaymentPlans=" + this.showPaymentPlans + ")";
    }
}
