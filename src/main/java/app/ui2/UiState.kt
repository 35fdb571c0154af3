package app.ui2

import android.content.Intent
import app.dashboard.DashboardState
import app.diagnostics.NetworkDiagnosticsReport
import app.session.AppLanguage

/**
 * Everything the screen shows, as one value (MainViewModel.uiStateFlow): the dashboard of the
 * coordinator and each of the view model's own states.
 */
data class UiState(
    val dashboard: DashboardState = DashboardState(),
    val loginForm: MessageState = MessageState(),
    val permissionIntent: Intent? = null,
    val error: AccountError? = null,
    val dialog: LegalDocument? = null,
    val isLoading: Boolean = false,
    val showPaywall: Boolean = false,
    val isConnecting: Boolean = false,
    val settingsBusy: Boolean = false,
    val showDisclosure: Boolean = false,
    val language: AppLanguage = AppLanguage.RUSSIAN,
    val changePassword: SettingsState = SettingsState(),
    val splitTunnel: SplitTunnelUiState = SplitTunnelUiState(),
    val expiryReminderDays: Int? = null,
    val showPaymentPlans: Boolean = false,
    val showDiagnostics: Boolean = false,
    val isSyncing: Boolean = false,
    val currentTime: Long = 0L,
    val serverLatencies: Map<String, Int?> = emptyMap(),
    val whitelist: ScreenState = ScreenState(false),
    val pendingUrl: String? = null,
    val showSettings: Boolean = false,
    val showDeleteAccountConfirmation: Boolean = false,
    val showLanguageSelector: Boolean = false,
    val subscriptionPromptVisible: Boolean = false,
    val support: SupportState = SupportState(),
    val diagnostics: NetworkDiagnosticsReport? = null,
) {
    /** The dashboard under the name compiled callers read. */
    @JvmField val state: DashboardState = dashboard
}
