/*
 * Immutable value describing overlay visibility: an optional LegalDocument and three flags, with
 * equality, hashing and text over all four.
 */
package app.ui2;

public final class OverlayPrimaryState {
	public final boolean showDeleteAccountConfirmation;
	/**
	 * Null when no legal document is set; hashCode maps null to 0.
	 */
	public final LegalDocument legalDocument;
	public final boolean showInactiveSubscriptionSheet;
	public final boolean showProfileSettings;

	public OverlayPrimaryState(LegalDocument legalDocument, boolean z, boolean z2, boolean z3) {
		this.legalDocument = legalDocument;
		this.showDeleteAccountConfirmation = z;
		this.showInactiveSubscriptionSheet = z2;
		this.showProfileSettings = z3;
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof OverlayPrimaryState)) {
			return false;
		}
		OverlayPrimaryState overlayPrimaryState = (OverlayPrimaryState) obj;
		// Uses !=, so only the same LegalDocument instance, or null on both sides, counts as
		// equal.
		if (this.legalDocument != overlayPrimaryState.legalDocument) {
			return false;
		}
		if (this.showDeleteAccountConfirmation != overlayPrimaryState.showDeleteAccountConfirmation) {
			return false;
		}
		if (this.showInactiveSubscriptionSheet != overlayPrimaryState.showInactiveSubscriptionSheet) {
			return false;
		}
		return this.showProfileSettings == overlayPrimaryState.showProfileSettings;
	}

	@Override
	public final int hashCode() {
		LegalDocument legalDocument = this.legalDocument;
		// Starts from the document hash times 31, or 0 for null. It then folds in the delete and
		// inactive flags through P_2.f with 31, and finally adds showProfileSettings'
		// Boolean.hashCode.
		return Boolean.hashCode(this.showProfileSettings) + com.google.android.gms.internal.measurement.P_2.f(com.google.android.gms.internal.measurement.P_2.f((legalDocument == null ? 0 : legalDocument.hashCode()) * 31, 31, this.showDeleteAccountConfirmation), 31, this.showInactiveSubscriptionSheet);
	}

	@Override
	public final String toString() {
		return "OverlayPrimaryState(legalDocument=" + this.legalDocument + ", showDeleteAccountConfirmation=" + this.showDeleteAccountConfirmation + ", showInactiveSubscriptionSheet=" + this.showInactiveSubscriptionSheet + ", showProfileSettings=" + this.showProfileSettings + ")";
	}
}
