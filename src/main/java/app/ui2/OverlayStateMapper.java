/*
 * Combines four separately produced state objects into one UiState. o receives dashboard, entry,
 * overlay and diagnostics-panel states plus a continuation, copies them into the fields of a fresh
 * mapper and runs s on it. s reads those fields and passes selected members, together with the
 * dashboard state itself, into the UiState constructor. No value is changed on the way; the mapper
 * only regroups them.
 */
package app.ui2;

import android.content.Intent;
import app.dashboard.DashboardState;
import app.diagnostics.NetworkDiagnosticsState;
import app.session.AppLanguage;

public final class OverlayStateMapper extends L4.j implements S4.h_2 {
    /**
     * o writes these four fields on a new instance before calling s, which reads them; if s runs
     * before they are set, reading primary.auth throws NullPointerException.
     */
    public DashboardState dashboardState;
    public EntryState primaryState;
    public OverlayUiState uiState;
    public DiagnosticsPanelState diagnosticsPanelState;

    @Override
    public final Object o(Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
        DashboardState dashboard = (DashboardState) obj;
        EntryState primary = (EntryState) obj2;
        OverlayUiState overlay = (OverlayUiState) obj3;
        DiagnosticsPanelState panel = (DiagnosticsPanelState) obj4;
        J4.d_2 continuation = (J4.d_2) obj5;
        // A new mapper is built per call, with arity 5 for the five arguments, so o leaves this
        // instance's fields untouched and separate calls share no inputs.
        OverlayStateMapper mapper = new OverlayStateMapper(5, continuation);
        mapper.dashboardState = dashboard;
        mapper.primaryState = primary;
        mapper.uiState = overlay;
        mapper.diagnosticsPanelState = panel;
        return mapper.s(F4.B_2.a);
    }

    @Override
    public final Object s(Object obj) {
        K4.a_2 suspended = K4.a_2.COROUTINE_SUSPENDED;
        a.a_2.Q(obj);
        DashboardState dashboard = this.dashboardState;
        EntryState primary = this.primaryState;
        OverlayUiState overlay = this.uiState;
        DiagnosticsPanelState panel = this.diagnosticsPanelState;
        // Only auth, vpnPermissionIntent and externalUrl come from the primary (entry) state, and
        // only isOpen and diagnostics come from the panel.
        AuthUiState authState = primary.auth;
        LegalDocument legalDocument = overlay.legalDocument;
        boolean isOpen = panel.isOpen;
        boolean showPaymentPlans = overlay.showPaymentPlans;
        NetworkDiagnosticsState diagnostics = panel.diagnostics;
        Intent vpnPermissionIntent = primary.vpnPermissionIntent;
        String externalUrl = primary.externalUrl;
        boolean showDeleteAccountConfirmation = overlay.showDeleteAccountConfirmation;
        boolean showInactiveSubscriptionSheet = overlay.showInactiveSubscriptionSheet;
        boolean showProfileSettings = overlay.showProfileSettings;
        boolean showLanguageSelector = overlay.showLanguageSelector;
        boolean showVpnDisclosure = overlay.showVpnDisclosure;
        AppLanguage appLanguage = overlay.appLanguage;
        ChangePasswordUiState changePassword = overlay.changePassword;
        SplitTunnelUiState splitTunnel = overlay.splitTunnel;
        Integer expiryReminderDays = overlay.expiryReminderDays;
        // The argument order differs from the read order above: showPaymentPlans, isOpen and
        // diagnostics come after expiryReminderDays. Reordering the UiState constructor parameters
        // therefore requires changing this call.
        return new UiState(dashboard, authState, vpnPermissionIntent, externalUrl, legalDocument, showDeleteAccountConfirmation, showInactiveSubscriptionSheet, showProfileSettings, showLanguageSelector, showVpnDisclosure, appLanguage, changePassword, splitTunnel, expiryReminderDays, showPaymentPlans, isOpen, diagnostics, 917504);
    }

    public OverlayStateMapper(int arity, J4.d_2 continuation) {
        super(arity, continuation);
    }
}
