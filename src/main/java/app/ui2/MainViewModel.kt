/*
 * Backs the main screen: many small MutableStateFlows of screen state are merged with
 * coordinator.accountState, SyncStatus.isSyncing and NetworkDiagnostics.diagnosticsFlow into the
 * single uiStateFlow exposed to the UI. UI events call the public functions, which either write
 * one of these flows directly or launch a helper job in viewModelScope that is handed the view
 * model itself, so it can read and write its internal members. The init block starts the
 * long-running work: session restore, the coordinator's state refresh, reactions to subscription,
 * tunnel and loading changes, a one-second clock and periodic server latency measurement.
 * Language, VPN disclosure consent and split-tunnel choices persist in SharedPreferences.
 */
package app.ui2

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.net.VpnService
import android.os.Process
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.PaidConversionReporter
import app.auth.AuthErrorParser
import app.auth.PendingAuthStore
import app.dashboard.ProfileTab
import app.dashboard.TunnelState
import app.diagnostics.NetworkDiagnostics
import app.session.AppLanguage
import app.session.SessionStore
import app.sync.SyncStatus
import app.logging.AppLog
import app.registration.FcmRegistrationManager
import app.vpn3.StateRefreshBlock
import app.vpn3.VpnCoordinator
import com.google.android.gms.internal.measurement.Q1_2
import com.pelneno.app.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The constructor Context backs getLocalizedString and the language preference, while functions
 * that take their own Context parameter use that one instead.
 */
class MainViewModel(
    @JvmField internal val coordinator: VpnCoordinator,
    internal val sessionStore: SessionStore,
    private val fcmRegistrationManager: FcmRegistrationManager,
    private val purchaseTracker: Q1_2,
    @JvmField internal val paidConversionReporter: PaidConversionReporter,
    @JvmField internal val context: Context
) : ViewModel() {

    /**
     * Auth form state: fields, current step, the form that asked for a code, and visibility; it
     * reaches the UI as UiState.loginForm.
     */
    internal val messageState = MutableStateFlow(MessageState())
    /**
     * Consent intent returned by VpnService.prepare; non-null means the UI should launch it, and
     * onVpnPermissionResult and SessionResetter set it back to null.
     */
    @JvmField internal val vpnIntentState = MutableStateFlow<Intent?>(null)
    internal val _errorState = MutableStateFlow<AccountError?>(null)
    internal val _dialogState = MutableStateFlow<LegalDocument?>(null)
    internal val _isLoading = MutableStateFlow(false)
    /**
     * Paywall flag: set by prepareVpn when the profile's subscription is inactive, cleared when
     * the subscription turns active or the inactive-subscription sheet is dismissed.
     */
    private val _showPaywallState = MutableStateFlow(false)

    /**
     * Connecting indicator; the tunnel-status collector in init resets it when the status changes
     * to anything but CONNECTING, and openNetworkDiagnostics and SessionResetter reset it too.
     */
    internal val _isConnectingState = MutableStateFlow(false)
    /**
     * Mirrors accountState.isLoading through a collector in init and reaches the UI as
     * UiState.settingsBusy.
     */
    internal val _isBusy = MutableStateFlow(false)
    @JvmField internal val showDisclosureState = MutableStateFlow(false)
    /**
     * Read once at construction from prefs kosher_vpn_language, key language_tag, default ru; a
     * stored tag matching no AppLanguage entry also gives AppLanguage.RUSSIAN.
     */
    private val _languageState = MutableStateFlow(
        context.getSharedPreferences("kosher_vpn_language", Context.MODE_PRIVATE)
            .getString("language_tag", "ru")
            .let { tag -> AppLanguage.entries.firstOrNull { it.tag == tag } ?: AppLanguage.RUSSIAN }
    )
    internal val settingsState = MutableStateFlow(SettingsState())
    @JvmField internal val connectionInfoState = MutableStateFlow(SplitTunnelUiState())
    /**
     * Drives UiState.showDiagnostics: openNetworkDiagnostics sets it, closeNetworkDiagnostics and
     * SessionResetter clear it.
     */
    internal val _isRefreshing = MutableStateFlow(false)
    
    /**
     * Wall-clock millis refreshed every second in init; since the value changes each tick,
     * uiStateFlow recomputes at least once a second.
     */
    private val _currentTimeState = MutableStateFlow(System.currentTimeMillis())
    /**
     * Latency per server from NetworkDiagnostics.measureLatencies, written by the polling loop in
     * init and emptied while the account lists no servers.
     */
    internal val _serversState = MutableStateFlow<Map<String, Int?>>(emptyMap())

    /**
     * Null hides the expiry reminder; alertState below is the same flow object, so a write through
     * either name shows in UiState.expiryReminderDays.
     */
    @JvmField internal val expiryReminderDays = MutableStateFlow<Int?>(null)
    @JvmField internal val alertState = expiryReminderDays
    /**
     * Drives UiState.showPaymentPlans: set by showPermissionRequest, cleared by
     * dismissPaymentPlans and payForPlan.
     */
    private val _showPermissionState = MutableStateFlow(false)

    /**
     * Whitelist sheet flag wrapped in ScreenState; onWhitelistClick and dismissWhitelistSheet
     * replace it, and it reaches the UI as UiState.whitelist.
     */
    private val _screenState = MutableStateFlow(ScreenState(false))

    /** A page the UI opens outside the app (payment, Telegram bot); cleared once opened. */
    internal val pendingUrlState = MutableStateFlow<String?>(null)
    @JvmField internal val subscriptionPromptVisible = MutableStateFlow(false)
    /**
     * Session user id recorded when the inactive-subscription sheet is dismissed; null if there
     * was no session then.
     */
    @JvmField internal var promptDismissedUserId: String? = null
    private val _showProfileSettings = MutableStateFlow(false)
    private val _showDeleteAccountConfirmation = MutableStateFlow(false)
    private val supportState = MutableStateFlow(SupportState())

    internal val logTag = "MainViewModel"

    /**
     * kotlinx combine has typed overloads for at most five flows, so sources are grouped: inner
     * combines build partial UiState values holding only their own fields, and each outer step
     * copies those fields onto the running state. Any emission of any source yields a fresh
     * UiState, e.g. a clock tick changes only currentTime. SharingStarted.Eagerly starts
     * collecting in viewModelScope at construction and UiState() seeds it, so value is readable at
     * once, which prepareVpn relies on; that value is the last combined emission.
     */
    @JvmField val uiStateFlow = combine(
        combine(
            coordinator.accountState,
            combine(messageState, vpnIntentState, _errorState) { message, vpnIntent, error ->
                UiState(loginForm = message, permissionIntent = vpnIntent, error = error)
            },
            combine(
                combine(
                    combine(_dialogState, _isLoading, _showPaywallState, _isConnectingState) { dialog, isLoading, showPaywall, isConnecting ->
                        UiState(dialog = dialog, isLoading = isLoading, showPaywall = showPaywall, isConnecting = isConnecting)
                    },
                    combine(_isBusy, showDisclosureState, _languageState, settingsState) { isBusy, showDisclosure, language, settings ->
                        UiState(settingsBusy = isBusy, showDisclosure = showDisclosure, language = language, changePassword = settings)
                    }
                ) { flags, preferences ->
                    flags.copy(
                        settingsBusy = preferences.settingsBusy,
                        showDisclosure = preferences.showDisclosure,
                        language = preferences.language,
                        changePassword = preferences.changePassword
                    )
                },
                connectionInfoState, expiryReminderDays, _showPermissionState
            ) { partial, connectionInfo, alert, showPermission ->
                partial.copy(splitTunnel = connectionInfo, expiryReminderDays = alert, showPaymentPlans = showPermission)
            },
            combine(_isRefreshing, SyncStatus.isSyncing) { isRefreshing, isSyncing -> isRefreshing to isSyncing }
        ) { account, session, partial, refresh ->
            partial.copy(
                dashboard = account,
                loginForm = session.loginForm,
                permissionIntent = session.permissionIntent,
                error = session.error,
                showDiagnostics = refresh.first,
                isSyncing = refresh.second
            )
        },
        _currentTimeState, _serversState, _screenState
    ) { state, currentTime, servers, screen ->
        state.copy(currentTime = currentTime, serverLatencies = servers, whitelist = screen)
    }.combine(
        combine(pendingUrlState, _showProfileSettings, _showDeleteAccountConfirmation, subscriptionPromptVisible) { url, settings, delete, prompt ->
            UiState(pendingUrl = url, showSettings = settings, showDeleteAccountConfirmation = delete, subscriptionPromptVisible = prompt)
        }
    ) { state, overlay ->
        state.copy(
            pendingUrl = overlay.pendingUrl,
            showSettings = overlay.showSettings,
            showDeleteAccountConfirmation = overlay.showDeleteAccountConfirmation,
            subscriptionPromptVisible = overlay.subscriptionPromptVisible
        )
    }.combine(
        combine(supportState, NetworkDiagnostics.diagnosticsFlow) { support, diagnostics -> support to diagnostics.report }
    ) { state, (support, report) ->
        state.copy(support = support, diagnostics = report)
    }.stateIn(
        viewModelScope, 
        SharingStarted.Eagerly, 
        UiState()
    )

    /**
     * Each launch below lives until viewModelScope is cancelled when the view model is cleared;
     * the loops check isActive and suspend in delay, so they end at cancellation.
     */
    init {
        viewModelScope.launch { SessionRestoreJob(this@MainViewModel).run() }
        viewModelScope.launch { StateRefreshBlock(coordinator).run() }
        // Closes the paywall only on a change to an active subscription; a null profile or an
        // inactive one leaves the flag alone, and repeats of the same value are dropped.
        viewModelScope.launch {
            coordinator.accountState
                .map { it.userProfile?.subscriptionActive }
                .distinctUntilChanged()
                .collect { active ->
                    if (active == true) {
                        _showPaywallState.value = false
                    }
                }
        }
        // Example: status DISCONNECTED, flag set, then CONNECTING keeps it and CONNECTED clears
        // it; because repeats are dropped, a flag set while the status stays DISCONNECTED lasts
        // until the status next changes.
        viewModelScope.launch {
            coordinator.accountState
                .map { it.tunnel.status }
                .distinctUntilChanged()
                .collect { status ->
                    if (status != TunnelState.CONNECTING) {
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
        // The subscription reactions (SubscriptionSideEffects): paywall prompt, expiry reminder, paid-conversion event
        val account = coordinator.accountState.map { it.session?.userId to it.userProfile }.distinctUntilChanged()
        // account emits only when the user id or the profile differs from the last pair;
        // SubscriptionSideEffects serves as the FlowCollector, each index in its own coroutine,
        // where indices 0 and 1 receive only Unit and index 2 gets the pair.
        viewModelScope.launch { account.map { Unit }.collect(SubscriptionSideEffects(this@MainViewModel, 0)) }
        viewModelScope.launch { account.map { Unit }.collect(SubscriptionSideEffects(this@MainViewModel, 1)) }
        viewModelScope.launch { account.collect(SubscriptionSideEffects(this@MainViewModel, 2)) }
        // Ticks the clock shown in the UI once a second
        viewModelScope.launch {
            while (isActive) {
                _currentTimeState.value = System.currentTimeMillis()
                delay(1000L)
            }
        }
        // Re-measures the server list; polls faster while it is still empty
        viewModelScope.launch {
            // One snapshot of servers decides both steps: empty gives an empty map and a 5000 ms
            // wait, non-empty is measured on Dispatchers.IO and then waits 30000 ms, so rounds are
            // measuring time plus 30 s apart.
            while (isActive) {
                val servers = coordinator.accountState.value.servers
                _serversState.value = if (servers.isEmpty()) {
                    emptyMap()
                } else {
                    withContext(Dispatchers.IO) { NetworkDiagnostics.measureLatencies(servers, this@MainViewModel) }
                }
                delay(if (servers.isEmpty()) 5000L else 30000L)
            }
        }
    }

    companion object {
        /** Days before the subscription ends at which the expiry reminder shows. */
        @JvmField
        val EXPIRY_REMINDER_DAYS = listOf(6, 3, 1)
    }

    /**
     * Replaces the whole auth form with MessageState defaults, dropping typed e-mail, password and
     * code; used after a successful password or Google login and after account deletion.
     */
    internal fun clearMessage() {
        messageState.value = MessageState()
    }
    
    /**
     * Plain mutable fields shared with the helper jobs; authToken is what refreshAccount hands to
     * checkAccountUpdate.
     */
    internal var email: String? = null
    internal var authToken: String? = null
    /**
     * Cancelled and cleared by refreshAccount on success; AccountRefreshLoop clears it after sixty
     * rounds without success.
     */
    internal var pendingJob: Job? = null
    /**
     * When set, a granted VPN consent goes to AccountRefresher instead of ConnectionTelemetryJob,
     * and onVpnPermissionResult resets it to false.
     */
    @JvmField internal var isFirstLaunch = false

    /**
     * Returns false and does nothing else when checkAccountUpdate(authToken) is false; otherwise
     * refreshes, cancels pendingJob and returns true, which ends AccountRefreshLoop's polling.
     */
    internal suspend fun refreshAccount(): Boolean {
        if (!coordinator.checkAccountUpdate(authToken)) {
            return false
        }
        coordinator.refreshAccount()
        pendingJob?.cancel()
        pendingJob = null
        return true
    }

    /**
     * Checks only that '@' and '.' both occur somewhere: "a.b@c" passes and "user@host" fails,
     * with no order or position required.
     */
    internal fun isValidEmail(value: String): Boolean {
        return value.contains("@") && value.contains(".")
    }

    fun getLocalizedString(resId: Int, vararg formatArgs: Any): String {
        return context.getString(resId, *formatArgs)
    }

    fun setStatusMessage(message: String) {
        coordinator.state.update { it.copy(statusMessage = message) }
    }

    private fun errorMessageFor(action: String, errorCode: String?): String? {
        return when (AuthErrorParser.parse(action, errorCode)) {
            AccountError.INVALID_CODE -> getLocalizedString(R.string.error_invalid_code)
            AccountError.CODE_EXPIRED -> getLocalizedString(R.string.error_code_expired)
            AccountError.AUTH_FAILED -> getLocalizedString(R.string.error_auth_failed)
            null -> null
        }
    }

    /**
     * Checks run in a fixed order on the combined snapshot: a known profile without an active
     * subscription switches to the PROFILE tab and shows the paywall; a CONNECTED or CONNECTING
     * tunnel launches ClearDataJob; otherwise, unless the account is loading, the disclosure must
     * be accepted before VpnService.prepare is asked. A null profile skips the first check, and
     * while loading nothing happens.
     */
    fun prepareVpn(context: Context) {
        val userProfile = uiStateFlow.value.dashboard.userProfile
        if (userProfile != null && !userProfile.subscriptionActive) {
            coordinator.setSection(ProfileTab.PROFILE)
            _showPaywallState.value = true
            return
        }
        val status = uiStateFlow.value.dashboard.tunnel.status
        if (status == TunnelState.CONNECTED || status == TunnelState.CONNECTING) {
            viewModelScope.launch { ClearDataJob(this@MainViewModel).run() }
        } else if (!uiStateFlow.value.dashboard.isLoading) {
            // Acceptance lives in prefs kosher_vpn_compliance, key vpn_disclosure_accepted,
            // default false; without it only the disclosure is shown and no permission is
            // requested.
            val prefs = context.getSharedPreferences("kosher_vpn_compliance", Context.MODE_PRIVATE)
            val isAccepted = prefs.getBoolean("vpn_disclosure_accepted", false)
            if (!isAccepted) {
                showDisclosureState.value = true
            } else {
                val packageName = context.packageName
                val opPackageName = context.opPackageName
                val myUid = Process.myUid()
                val logMsg = "Preparing VPN permission | packageName=$packageName | opPackageName=$opPackageName | uid=$myUid"
                android.util.Log.d(logTag, logMsg)
                // AppLog.sink is optional, and anything it throws is swallowed so logging cannot
                // stop the permission flow.
                try { AppLog.sink?.invoke(logTag, logMsg, null) } catch (_: Throwable) {}
                // prepare returns null when the app already holds VPN consent, so the telemetry
                // job starts directly; a returned intent is stored for the UI to launch.
                val prepareIntent = VpnService.prepare(context)
                if (prepareIntent == null) {
                    viewModelScope.launch { ConnectionTelemetryJob(this@MainViewModel).run() }
                } else {
                    vpnIntentState.value = prepareIntent
                }
            }
        }
    }

    /**
     * Sets isLoadingApps before launching SplitTunnelLoadJob so the page shows loading at once;
     * setSplitTunnelEnabled calls it when split tunnelling is turned on.
     */
    fun connectTunnel(context: Context) {
        connectionInfoState.update { it.copy(isLoadingApps = true) }
        viewModelScope.launch { SplitTunnelLoadJob(this@MainViewModel, context).run() }
    }

    /**
     * Hides the expiry reminder while opening the payment plans, so the two are not shown
     * together; openPaymentPlans uses this too.
     */
    fun showPermissionRequest() {
        expiryReminderDays.value = null
        _showPermissionState.value = true
    }

    /** The password rules of a new password, as the form shows them; null when it may be used. */
    @JvmName("passwordErrorMessageFor")
    internal fun errorMessageFor(password: String, confirmPassword: String): String? =
        when (passwordStrength(password, confirmPassword)) {
            // The when has no else branch, so each PasswordStrength value must be listed here or
            // the code will not compile.
            PasswordStrength.TOO_SHORT -> getLocalizedString(R.string.password_too_short)
            PasswordStrength.TOO_WEAK -> getLocalizedString(R.string.password_too_weak)
            PasswordStrength.MISMATCH -> getLocalizedString(R.string.password_mismatch)
            null -> null
        }

    // Auth form

    fun onAuthEmailChanged(value: String) = messageState.update { it.copy(email = value, inlineMessage = null) }

    /**
     * Each field edit also clears inlineMessage, so a shown error disappears as soon as the user
     * types.
     */
    fun onAuthPasswordChanged(value: String) = messageState.update { it.copy(password = value, inlineMessage = null) }

    fun onAuthConfirmPasswordChanged(value: String) = messageState.update { it.copy(confirmPassword = value, inlineMessage = null) }

    fun onAuthCodeChanged(value: String) = messageState.update { it.copy(code = value, inlineMessage = null) }

    /**
     * Switching forms clears passwords, code and message but keeps the e-mail, so an address typed
     * on one form carries over; codePurpose records which form asked for a code, for
     * backFromVerify.
     */
    private fun openAuth(screen: AuthMode, purpose: AppScreen) = messageState.update {
        it.copy(screen = screen, codePurpose = purpose, password = "", confirmPassword = "", code = "", inlineMessage = null, visible = true)
    }

    fun openLogin() = openAuth(AuthMode.LOGIN, AppScreen.LOGIN)

    fun openRegister() = openAuth(AuthMode.REGISTER, AppScreen.REGISTER)

    fun openResetPassword() = openAuth(AuthMode.RESET_PASSWORD, AppScreen.RESET_PASSWORD)

    /** Back from the code step to the form the code was asked from. */
    fun backFromVerify() = messageState.update {
        // Maps the recorded purpose one-to-one back to its form and clears only the code.
        val screen = when (it.codePurpose) {
            AppScreen.LOGIN -> AuthMode.LOGIN
            AppScreen.REGISTER -> AuthMode.REGISTER
            AppScreen.RESET_PASSWORD -> AuthMode.RESET_PASSWORD
        }
        it.copy(screen = screen, code = "", inlineMessage = null)
    }

    /**
     * Only hides the form, so the e-mail stays for the next open, unlike clearMessage.
     */
    fun closeLogin() = messageState.update { it.copy(visible = false, inlineMessage = null) }

    /** Password login by e-mail or username (KtorApiClient.login); success closes the form. */
    fun loginWithPassword() {
        // The form is read before launching, so later edits do not affect this request; the e-mail
        // is trimmed, the password is sent as typed, and the form is reset only when login returns
        // true.
        val form = messageState.value
        viewModelScope.launch { if (coordinator.login(form.email.trim(), form.password)) clearMessage() }
    }

    fun requestLoginCode() {
        viewModelScope.launch { VerifyLogin(this@MainViewModel) }
    }

    fun requestRegisterCode() {
        viewModelScope.launch { LoginSubmitJob(this@MainViewModel).run() }
    }

    fun requestPasswordResetCode() {
        viewModelScope.launch { VerifyPasswordReset(this@MainViewModel) }
    }

    fun verifyEmailCode() {
        viewModelScope.launch { SignUpJob(this@MainViewModel).run() }
    }

    /** Telegram sign-in: the bot link goes to the UI to open, then the confirmation is polled. */
    fun onTelegramSignIn() {
        // The job gets a callback that posts the bot link to pendingUrlState; the UI opens it and
        // then calls onPendingUrlOpened.
        viewModelScope.launch { TelegramSignInJob(this@MainViewModel) { url -> pendingUrlState.value = url }.run() }
    }

    /** The consent page's redirect: its state must be the nonce kept for it, else it is ignored. */
    fun onGoogleRedirect(data: Uri) {
        // The id token comes in the fragment (response_type=id_token) or, from some pages, the query.
        val params = Uri.parse("?" + (data.fragment ?: data.query ?: ""))
        // Prefixing "?" lets Uri parse the fragment as a query: a fragment id_token=t&state=n
        // becomes ?id_token=t&state=n, readable with getQueryParameter.
        val idToken = params.getQueryParameter("id_token")
        val state = params.getQueryParameter("state")
        // A missing or blank token, a missing state, or a state unlike PendingAuthStore.nonce all
        // stop here with nothing sent.
        if (idToken.isNullOrBlank() || state == null || state != PendingAuthStore.nonce) {
            AppLog.d(logTag, "Google redirect ignored: state does not match")
            return
        }
        // The nonce is cleared before login, so a second delivery of the same redirect fails the
        // check above.
        PendingAuthStore.nonce = null
        viewModelScope.launch { if (coordinator.loginWithGoogle(idToken)) clearMessage() }
    }

    /** The UI has opened [UiState.pendingUrl]. */
    fun onPendingUrlOpened() {
        // A StateFlow ignores a write equal to its current value, so clearing to null lets the
        // same link be posted and opened again later.
        pendingUrlState.value = null
    }

    // Profile, settings, account

    fun refresh() {
        viewModelScope.launch { UpdateAccount(this@MainViewModel) }
    }

    fun onLogout() {
        viewModelScope.launch { SessionResetter(this@MainViewModel).run() }
    }

    fun openProfileSettings() { _showProfileSettings.value = true }

    fun closeProfileSettings() { _showProfileSettings.value = false }

    /**
     * Open and close both replace the form with a fresh SettingsState, so earlier entries never
     * survive a reopen.
     */
    fun openChangePassword() { settingsState.value = SettingsState(visible = true) }

    fun closeChangePassword() { settingsState.value = SettingsState() }

    fun onChangePasswordChanged(value: String) = settingsState.update { it.copy(password = value, inlineMessage = null) }

    fun onChangePasswordConfirmChanged(value: String) = settingsState.update { it.copy(confirmPassword = value, inlineMessage = null) }

    fun submitChangePassword() {
        viewModelScope.launch { PasswordResetJob(this@MainViewModel).run() }
    }

    fun openDeleteAccountConfirmation() { _showDeleteAccountConfirmation.value = true }

    fun dismissDeleteAccountConfirmation() { _showDeleteAccountConfirmation.value = false }

    /**
     * The confirmation closes before the request; the auth form and profile settings are reset
     * only when deleteAccount returns true, otherwise the settings page stays open.
     */
    fun confirmDeleteAccount() {
        _showDeleteAccountConfirmation.value = false
        viewModelScope.launch {
            if (coordinator.deleteAccount()) {
                clearMessage()
                _showProfileSettings.value = false
            }
        }
    }

    /** Saves the language in prefs kosher_vpn_language and shows the screen in it. */
    fun setAppLanguage(language: AppLanguage) {
        // apply writes the preference in the background while the flow changes at once; the tag is
        // read back at construction by _languageState.
        context.getSharedPreferences("kosher_vpn_language", Context.MODE_PRIVATE).edit()
            .putString("language_tag", language.tag).apply()
        _languageState.value = language
    }

    fun onSectionSelected(tab: ProfileTab) = coordinator.setSection(tab)

    fun onServerSelected(id: String) = coordinator.selectServer(id)

    // Subscription

    fun openPaymentPlans() = showPermissionRequest()

    fun dismissPaymentPlans() { _showPermissionState.value = false }

    fun payForPlan(planId: String) {
        // The plans sheet closes before the invoice request; the e-mail comes from
        // coordinator.state's profile and is an empty string when the profile or its e-mail is
        // missing.
        _showPermissionState.value = false
        viewModelScope.launch {
            CreatePaymentInvoice(this@MainViewModel, planId, coordinator.state.value.userProfile?.email.orEmpty())
        }
    }

    fun dismissInactiveSubscriptionSheet() {
        _showPaywallState.value = false
        subscriptionPromptVisible.value = false
        promptDismissedUserId = coordinator.state.value.session?.userId
    }

    fun dismissExpiryReminder() { expiryReminderDays.value = null }

    // VPN

    fun dismissVpnDisclosure() { showDisclosureState.value = false }

    /** The system VPN consent came back: granted starts the connection. */
    fun onVpnPermissionResult(result: ActivityResult) {
        // The intent is cleared first whatever the outcome, so the UI does not launch consent
        // again; only RESULT_OK goes on, and a refusal ends here.
        vpnIntentState.value = null
        if (result.resultCode == Activity.RESULT_OK) {
            // Consent asked from the reserve-channel sheet (isFirstLaunch) goes on to the reserve channel.
            if (isFirstLaunch) viewModelScope.launch { isFirstLaunch = false; AccountRefresher(this@MainViewModel) }
            else viewModelScope.launch { ConnectionTelemetryJob(this@MainViewModel).run() }
        }
    }

    fun onWhitelistClick() { _screenState.value = ScreenState(true) }

    fun dismissWhitelistSheet() { _screenState.value = ScreenState(false) }

    fun closeSplitTunnel() = connectionInfoState.update { it.copy(isOpen = false) }

    // Support, diagnostics and split-tunnel pages

    fun openSupport() { supportState.value = SupportState(visible = true) }

    fun closeSupport() { supportState.value = SupportState() }

    fun openNetworkDiagnostics() {
        // Opening diagnostics also clears the connecting flag.
        _isConnectingState.value = false
        _isRefreshing.value = true
    }

    fun closeNetworkDiagnostics() { _isRefreshing.value = false }

    /** Copies the diagnostics report to the clipboard. */
    fun exportNetworkDiagnostics(context: Context) {
        context.getSystemService(ClipboardManager::class.java)
            .setPrimaryClip(ClipData.newPlainText("diagnostics", NetworkDiagnostics.exportText()))
        Toast.makeText(context, context.getString(R.string.diagnostics_exported), Toast.LENGTH_LONG).show()
    }

    /** Hands the diagnostics report to another app (mail, messenger). */
    fun shareNetworkDiagnostics(context: Context) {
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, NetworkDiagnostics.exportText())
        // The chooser has no title; FLAG_ACTIVITY_NEW_TASK lets startActivity work when the given
        // Context is not an Activity.
        context.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /** Split tunnelling on or off (prefs kosher_vpn_split_tunnel, read by PelneNoService); on loads the apps. */
    fun setSplitTunnelEnabled(enabled: Boolean, context: Context) {
        // The enabled key is written with apply while state updates at once; turning on also loads
        // the app list through connectTunnel, and turning off leaves the loaded list and
        // exclusions as they are.
        context.getSharedPreferences("kosher_vpn_split_tunnel", Context.MODE_PRIVATE).edit().putBoolean("enabled", enabled).apply()
        connectionInfoState.update { it.copy(enabled = enabled) }
        if (enabled) connectTunnel(context)
    }

    /** A chosen app bypasses the VPN; choosing it again sends it through the VPN again. */
    fun toggleSplitTunnelApp(packageName: String, context: Context) {
        // Toggles membership in the current set: with {a, b}, toggling b gives {a} and toggling c
        // gives {a, b, c}; the new set is saved under excluded_packages and then mirrored into the
        // state.
        val excluded = connectionInfoState.value.excludedPackages.let { if (packageName in it) it - packageName else it + packageName }
        context.getSharedPreferences("kosher_vpn_split_tunnel", Context.MODE_PRIVATE).edit()
            .putStringSet("excluded_packages", excluded).apply()
        connectionInfoState.update { it.copy(excludedPackages = excluded) }
    }
}
