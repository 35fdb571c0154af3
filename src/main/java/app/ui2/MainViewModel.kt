package app.ui2

import android.content.Context
import android.content.Intent
import android.net.VpnService
import android.os.Process
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.AuthErrorParser
import app.dashboard.ProfileTab
import app.dashboard.TunnelState
import app.diagnostics.NetworkDiagnostics
import app.session.AppLanguage
import app.session.SessionStore
import app.sync.SyncStatus
import app.ui.screen.PaidConversionReporter
import app.vpn3.AppLog
import app.vpn3.VpnCoordinator
import com.google.android.gms.internal.measurement.Q1_2
import com.pelneno.shared.models.ServerRegion
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Each piece of screen state lives in its own flow and is merged into uiState; job classes in this
 * package write the internal flows directly.
 */
class MainViewModel(
    internal val coordinator: VpnCoordinator,
    private val sessionStore: SessionStore,
    private val fcmRegistrationManager: FcmRegistrationManager,
    private val purchaseTracker: Q1_2,
    private val paidConversionReporter: PaidConversionReporter,
    private val context: Context
) : ViewModel() {

    internal val _messageState = MutableStateFlow(MessageState())
    internal val _vpnIntentState = MutableStateFlow<Intent?>(null)
    internal val _errorState = MutableStateFlow<AccountError?>(null)
    internal val _dialogState = MutableStateFlow<String?>(null)
    internal val _isLoading = MutableStateFlow(false)
    private val _showPaywallState = MutableStateFlow(false)

    internal val _isConnectingState = MutableStateFlow(false)
    internal val _isBusy = MutableStateFlow(false)
    internal val _showDisclosureState = MutableStateFlow(false)
    /**
     * Read once at construction. A missing or unknown tag falls back to RUSSIAN.
     */
    private val _languageState = MutableStateFlow(
        context.getSharedPreferences("kosher_vpn_language", Context.MODE_PRIVATE)
            .getString("language_tag", "ru")
            .let { tag -> AppLanguage.entries.firstOrNull { it.tag == tag } ?: AppLanguage.RUSSIAN }
    )
    internal val _settingsState = MutableStateFlow(SettingsState())
    internal val _connectionInfoState = MutableStateFlow(SplitTunnelUiState())
    internal val _isRefreshing = MutableStateFlow(false)
    
    private val _currentTimeState = MutableStateFlow(System.currentTimeMillis())
    internal val _serversState = MutableStateFlow<Map<ServerRegion, Long>>(emptyMap())

    private val _alertState = MutableStateFlow<Boolean?>(null)
    private val _showPermissionState = MutableStateFlow(false)

    private val _screenState = MutableStateFlow(ScreenState(false))

    private val logTag = "MainViewModel"

    /**
     * Flows are grouped into nested combines of at most five, so each call stays within the typed
     * overloads; inner blocks fill a partial UiState and outer blocks copy their fields across.
     * Eagerly keeps uiState.value current without collectors, which prepareVpn depends on.
     */
    val uiState: StateFlow<UiState> = combine(
        combine(
            coordinator.accountState,
            combine(_messageState, _vpnIntentState, _errorState) { message, vpnIntent, error ->
                UiState(message = message, vpnIntent = vpnIntent, error = error)
            },
            combine(
                combine(
                    combine(_dialogState, _isLoading, _showPaywallState, _isConnectingState) { dialog, isLoading, showPaywall, isConnecting ->
                        UiState(dialog = dialog, isLoading = isLoading, showPaywall = showPaywall, isConnecting = isConnecting)
                    },
                    combine(_isBusy, _showDisclosureState, _languageState, _settingsState) { isBusy, showDisclosure, language, settings ->
                        UiState(isBusy = isBusy, showDisclosure = showDisclosure, language = language, settings = settings)
                    }
                ) { flags, preferences ->
                    flags.copy(
                        isBusy = preferences.isBusy,
                        showDisclosure = preferences.showDisclosure,
                        language = preferences.language,
                        settings = preferences.settings
                    )
                },
                _connectionInfoState, _alertState, _showPermissionState
            ) { partial, connectionInfo, alert, showPermission ->
                partial.copy(connectionInfo = connectionInfo, alert = alert, showPermission = showPermission)
            },
            combine(_isRefreshing, SyncStatus.isSyncing) { isRefreshing, isSyncing -> isRefreshing to isSyncing }
        ) { account, session, partial, refresh ->
            partial.copy(
                account = account,
                message = session.message,
                vpnIntent = session.vpnIntent,
                error = session.error,
                isRefreshing = refresh.first,
                isSyncing = refresh.second
            )
        },
        _currentTimeState, _serversState, _screenState
    ) { state, currentTime, servers, screen ->
        state.copy(currentTime = currentTime, serverLatencies = servers, screen = screen)
    }.stateIn(
        viewModelScope, 
        SharingStarted.Eagerly, 
        UiState()
    )

    init {
        viewModelScope.launch { InitialLoadJob(this@MainViewModel).run() }
        viewModelScope.launch {
            coordinator.accountState
                .map { it.userProfile?.subscriptionActive }
                .distinctUntilChanged()
                .collect { active ->
                    if (active == true) {
                        // Only hides the paywall; losing the subscription later does not reopen
                        // it, only prepareVpn does.
                        _showPaywallState.value = false
                    }
                }
        }
        viewModelScope.launch {
            coordinator.accountState
                .map { it.tunnel.status }
                .distinctUntilChanged()
                .collect { status ->
                    if (status != TunnelState.CONNECTING) {
                        // Any status other than CONNECTING, including the first one collected,
                        // ends the connecting spinner.
                        _isConnectingState.value = false
                    }
                }
        }
        viewModelScope.launch {
            coordinator.accountState
                .map { it.isLoading }
                .distinctUntilChanged()
                .collect { loading -> _isBusy.value = loading }
        }
        // Ticks the clock shown in the UI once a second
        viewModelScope.launch {
            while (isActive) {
                _currentTimeState.value = System.currentTimeMillis()
                delay(1000L)
            }
        }
        // Re-measures the server list; polls faster while it is still empty
        viewModelScope.launch {
            while (isActive) {
                val servers = coordinator.accountState.value.servers
                _serversState.value = if (servers.isEmpty()) {
                    emptyMap()
                } else {
                    withContext(Dispatchers.IO) { NetworkDiagnostics.measureLatencies(servers) }
                }
                // The interval uses the snapshot taken before measuring: 5 s while no servers are
                // known, 30 s after.
                delay(if (servers.isEmpty()) 5000L else 30000L)
            }
        }
    }

    companion object {
        val retryIntervals = listOf(6, 3, 1)
    }

    private fun clearMessage() {
        _messageState.value = MessageState()
    }
    
    private var email: String? = null
    private var authToken: String? = null
    internal var pendingJob: Job? = null
    private var isFirstLaunch = false

    /**
     * Returns false, without refreshing, when the coordinator reports no update for the current
     * authToken.
     */
    internal suspend fun refreshAccount(): Boolean {
        if (!coordinator.checkAccountUpdate(authToken)) {
            return false
        }
        coordinator.refreshAccount()
        // A completed refresh cancels and clears the pending job.
        pendingJob?.cancel()
        pendingJob = null
        return true
    }

    private fun isValidEmail(value: String): Boolean {
        return value.contains("@") && value.contains(".")
    }

    fun getLocalizedString(i: Int, vararg os: Any): String {
        return context.getString(i, *os)
    }

    fun setStatusMessage(message: String) {
        _messageState.update { it.copy(statusMessage = message) }
    }

    /**
     * Returns null when the parser finds no error, so nothing is shown.
     */
    private fun errorMessageFor(action: String, errorCode: String?): String? {
        return when (AuthErrorParser.parse(action, errorCode)) {
            AccountError.INVALID_CODE -> getLocalizedString(R.string.error_invalid_code)
            AccountError.CODE_EXPIRED -> getLocalizedString(R.string.error_code_expired)
            AccountError.AUTH_FAILED -> getLocalizedString(R.string.error_auth_failed)
            null -> null
        }
    }

    /**
     * Checks run in order: an inactive subscription opens the paywall, a live or connecting tunnel
     * is cleared, and otherwise disclosure and then system permission gate the connection. A null
     * profile skips the paywall check.
     */
    fun prepareVpn(context: Context) {
        val userProfile = uiState.value.account.userProfile
        if (userProfile != null && !userProfile.subscriptionActive) {
            coordinator.setSection(ProfileTab.PROFILE)
            _showPaywallState.value = true
            return
        }
        val status = uiState.value.account.tunnel.status
        if (status == TunnelState.CONNECTED || status == TunnelState.CONNECTING) {
            viewModelScope.launch { ClearDataJob(this@MainViewModel).run() }
        } else if (!uiState.value.account.isLoading) {
            val prefs = context.getSharedPreferences("kosher_vpn_compliance", Context.MODE_PRIVATE)
            val isAccepted = prefs.getBoolean("vpn_disclosure_accepted", false)
            if (!isAccepted) {
                // The disclosure must be accepted before the system VPN permission is requested.
                _showDisclosureState.value = true
            } else {
                val packageName = context.packageName
                val opPackageName = context.opPackageName
                val myUid = Process.myUid()
                val logMsg = "Preparing VPN permission | packageName=$packageName | opPackageName=$opPackageName | uid=$myUid"
                android.util.Log.d(logTag, logMsg)
                // Sink failures are swallowed so logging cannot stop the permission flow.
                try { AppLog.logSink?.invoke(logTag, logMsg, null) } catch (_: Throwable) {}
                val prepareIntent = VpnService.prepare(context)
                // A null intent means permission is already granted, so connection starts
                // directly; otherwise the intent is published for the UI to launch.
                if (prepareIntent == null) {
                    viewModelScope.launch { ConnectionTelemetryJob(this@MainViewModel).run() }
                } else {
                    _vpnIntentState.value = prepareIntent
                }
            }
        }
    }

    fun connectTunnel(context: Context) {
        // Set before launching so the UI shows loading at once.
        _connectionInfoState.update { it.copy(isLoadingApps = true) }
        viewModelScope.launch { SplitTunnelLoadJob(this@MainViewModel, context).run() }
    }

    fun showPermissionRequest() {
        // Clears any alert so it does not show alongside the permission request.
        _alertState.value = null
        _showPermissionState.value = true
    }
}
