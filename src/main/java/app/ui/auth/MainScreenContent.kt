/*
 * Draws the main screen from MainViewModel state and sends each user action back as a view-model
 * call. MainScreenContent first applies the chosen language to the resources. ScreenWithSheets
 * then shows one page and, separately, the sheets and dialogs that the UiState flags raise. The
 * LazyListScope builders add each page's rows to a LazyColumn. The plain functions at the end act
 * on one-shot requests in the state, such as a permission Intent or a URL to open.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package app.ui.auth

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.content.pm.PackageManager
import android.os.Build
import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import app.dashboard.DashboardState
import app.dashboard.ProfileTab
import app.dashboard.TunnelSnapshot
import app.dashboard.TunnelState
import app.diagnostics.NetworkDiagnostics
import app.diagnostics.NetworkDiagnosticsReport
import app.session.AppLanguage
import app.ui.components.AppBackground
import app.ui.components.screenPadding
import app.ui.theme.AppColors
import app.ui2.AuthMode
import app.ui2.ChangePasswordUiState
import app.ui2.LinkOpener
import app.ui2.MainScreenAction
import app.ui2.AuthUiState
import app.ui2.MainViewModel
import app.ui2.SplitTunnelUiState
import app.ui2.SupportState
import app.ui2.UiState
import com.pelneno.app.R
import com.pelneno.shared.models.ServerRegion
import com.pelneno.shared.models.SubscriptionPlan
import com.pelneno.shared.models.UserProfile
import java.util.Locale

/**
 * The screen under the theme: the support page when it is open, otherwise MainContent (login form,
 * settings, change password, diagnostics, regions or the dashboard), with the sheets and dialogs
 * the view model's state opens over it.
 */
@Composable
fun MainScreenContent(
    support: SupportState,
    dashboard: DashboardState,
    viewModel: MainViewModel,
    isConnected: Boolean,
    state: UiState,
    context: Context,
    uriHandler: UriHandler,
) {
    // Тексты экрана идут на выбранном языке (J21): его локаль становится конфигурацией ресурсов
    // экрана (её читают и окна листов и диалогов), а новая конфигурация перерисовывает тексты
    val configuration = remember(state.language) {
        // Works on a copy, so the configuration object the resources hold is not edited in place
        // before updateConfiguration applies the new one.
        val localized = Configuration(context.resources.configuration)
        // The saved tag, "ru" or "en", becomes the configuration's only locale.
        localized.setLocale(Locale.forLanguageTag(state.language.tag))
        // Besides feeding the composition local, this changes context.resources itself, so text
        // fetched straight from this context, such as the restricted-network toast's getString,
        // also follows the chosen language.
        @Suppress("DEPRECATION")
        context.resources.updateConfiguration(localized, context.resources.displayMetrics)
        // The remember is keyed on state.language only, so this block runs again when the language
        // changes, not on every recomposition.
        localized
    }
    CompositionLocalProvider(LocalConfiguration provides configuration) {
        ScreenWithSheets(support, dashboard, viewModel, isConnected, state, context, uriHandler)
    }
}

/**
 * Chooses exactly one page in a fixed order. The support page wins over everything, including an
 * open login form. The region list shows only while the form is hidden. Otherwise MainContent is
 * shown. The sheet and dialog checks after the when are independent of each other and of the page,
 * so several can be on screen at once.
 */
@Composable
private fun ScreenWithSheets(
    support: SupportState,
    dashboard: DashboardState,
    viewModel: MainViewModel,
    isConnected: Boolean,
    state: UiState,
    context: Context,
    uriHandler: UriHandler,
) {
    // Read once per composition; the lambdas below are rebuilt on every recomposition, so their
    // form.screen checks see the current mode.
    val form = state.loginForm
    when {
        support.visible -> AppBackground(active = isConnected) {
            // closeSupport hides the page, and the next recomposition falls through to the other
            // branches.
            SupportPage(support, viewModel::closeSupport, isConnected)
        }
        // Регионы: список с пингом, выбор (или «Назад» системы) возвращает на главный экран
        dashboard.activeSection == ProfileTab.REGIONS && !form.visible -> {
            // Composed only in this branch, so the system back button returns to HOME only while
            // the region list is showing.
            BackHandler { viewModel.onSectionSelected(ProfileTab.HOME) }
            // Servers whose latency is null are dropped from the map, so their rows show a dash.
            // Until a server is chosen, the first server in the list is highlighted. For example,
            // latencies {a=40, b=null} become {a=40}.
            ServerRegionList(
                dashboard.servers,
                state.serverLatencies.mapNotNull { (id, ping) -> ping?.let { id to it } }.toMap(),
                dashboard.selectedServerId ?: dashboard.servers.firstOrNull()?.id.orEmpty(),
                isConnected,
            ) { id ->
                viewModel.onServerSelected(id)
                // Picking a region also leaves the list: the server is set first, then the section
                // goes back to HOME.
                viewModel.onSectionSelected(ProfileTab.HOME)
            }
        }
        else -> MainContent(
            state,
            onToggleConnection = { viewModel.prepareVpn(context) },
            onOpenServers = { viewModel.onSectionSelected(ProfileTab.REGIONS) },
            // Без сессии кнопка аккаунта открывает форму входа, с сессией обновляет аккаунт и профиль
            onOpenAccount = { if (dashboard.session == null) viewModel.openLogin() else viewModel.refresh() },
            onSettingsBack = viewModel::closeProfileSettings,
            // Смена пароля и диагностика открываются вместо настроек, «Назад» ведёт на главный экран
            onOpenChangePassword = {
                viewModel.closeProfileSettings()
                viewModel.openChangePassword()
            },
            onLoginBack = { if (form.screen == AuthMode.VERIFY) viewModel.backFromVerify() else viewModel.closeLogin() },
            onEmailChange = viewModel::onAuthEmailChanged,
            onPasswordChange = viewModel::onAuthPasswordChanged,
            onLoginSubmit = {
                when (form.screen) {
                    // One submit handler serves all four modes: LOGIN signs in with the password,
                    // REGISTER and RESET_PASSWORD ask for an e-mailed code, and VERIFY sends the
                    // entered code.
                    AuthMode.LOGIN -> viewModel.loginWithPassword()
                    AuthMode.REGISTER -> viewModel.requestRegisterCode()
                    AuthMode.RESET_PASSWORD -> viewModel.requestPasswordResetCode()
                    AuthMode.VERIFY -> viewModel.verifyEmailCode()
                }
            },
            onForgotPassword = viewModel::openResetPassword,
            onSwitchLoginMode = { if (form.screen == AuthMode.LOGIN) viewModel.openRegister() else viewModel.openLogin() },
            onOpenDiagnostics = {
                viewModel.closeProfileSettings()
                viewModel.openNetworkDiagnostics()
            },
            onOpenSupport = viewModel::openSupport,
            onOpenLegal = { LinkOpener(uriHandler, 1).invoke() },
            onLogout = viewModel::onLogout,
            onSubscribe = viewModel::openPaymentPlans,
            onChangePasswordBack = viewModel::closeChangePassword,
            onPasswordInput = viewModel::onChangePasswordChanged,
            onChangePassword = { _, confirm ->
                viewModel.onChangePasswordConfirmChanged(confirm)
                viewModel.submitChangePassword()
            },
            onDeleteAccount = viewModel::openDeleteAccountConfirmation,
            onSettingToggle = { viewModel.setSplitTunnelEnabled(it, context) },
            onOpenSettings = {
                viewModel.openProfileSettings()
                MainScreenAction(viewModel, context, 3).invoke()
            },
            onDiagnosticsBack = viewModel::closeNetworkDiagnostics,
            onRunDiagnostics = { viewModel.exportNetworkDiagnostics(context) },
            onShareDiagnostics = { viewModel.shareNetworkDiagnostics(context) },
            onConfirmPasswordChange = viewModel::onAuthConfirmPasswordChanged,
            onCodeChange = viewModel::onAuthCodeChanged,
            onRequestLoginCode = viewModel::requestLoginCode,
            onTelegramSignIn = viewModel::onTelegramSignIn,
            onGoogleSignIn = { MainScreenAction(viewModel, context, 2).invoke() },
            onOpenReserveChannel = viewModel::onWhitelistClick,
            onLanguageChange = viewModel::setAppLanguage,
            onAppToggle = { viewModel.toggleSplitTunnelApp(it, context) },
            onLinkTelegram = { MainScreenAction(viewModel, context, 4).invoke() },
        )
    }

    // Листы и диалоги поверх экрана
    // Тарифы: по кнопке подписки, пейволл при подключении без подписки и напоминание неоплатившему
    if (state.showPaymentPlans || state.showPaywall || state.subscriptionPromptVisible) {
        // paywall is true for the paywall and the reminder, but not for the plain subscribe
        // button. Dismissing calls both dismiss methods, whichever flag opened the sheet.
        PaymentPlansSheet(
            dashboard.plans,
            paywall = state.showPaywall || state.subscriptionPromptVisible,
            onDismiss = { viewModel.dismissPaymentPlans(); viewModel.dismissInactiveSubscriptionSheet() },
            onPay = viewModel::payForPlan,
        )
    }
    // The sheet gets !dashboard.isLoading as its enabled flag and dismissWhitelistSheet as its
    // dismiss action.
    if (state.whitelist.isSheetOpen) {
        ConnectionActionSheet(dashboard.tunnel.status, !dashboard.isLoading, viewModel::dismissWhitelistSheet) {
            // The sheet is closed before the action runs.
            viewModel.dismissWhitelistSheet()
            MainScreenAction(viewModel, context, 1).invoke()
        }
    }
    if (state.showDisclosure) {
        // Cancelling calls dismissVpnDisclosure; accepting runs MainScreenAction with kind 7.
        SecondaryConfirmDialog(viewModel::dismissVpnDisclosure) { MainScreenAction(viewModel, context, 7).invoke() }
    }
    if (state.showDeleteAccountConfirmation) {
        ConfirmDialog(viewModel::dismissDeleteAccountConfirmation, viewModel::confirmDeleteAccount)
    }
    // A non-null day count opens the reminder with that number filled into expiry_reminder (3 days
    // puts 3 in the text); null shows no sheet.
    state.expiryReminderDays?.let { days ->
        MessageSheet(stringResource(R.string.expiry_reminder, days), viewModel::dismissExpiryReminder)
    }
}

// Заголовок страницы с кнопкой «Назад»
private fun LazyListScope.pageHeader(title: Int, onBack: () -> Unit) {
    // The header is an ordinary lazy item, so it scrolls away with the page instead of staying
    // pinned.
    item {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // title is a string resource id, resolved here in the current configuration.
            TextButton(onClick = onBack) { Text(stringResource(R.string.action_back), color = AppColors.Accent) }
            Text(stringResource(title), color = AppColors.OnSurface, style = MaterialTheme.typography.titleLarge)
        }
    }
}

// Строка-кнопка на странице: текст на карточке, нажатие вызывает onClick
private fun LazyListScope.actionItem(text: Int, onClick: () -> Unit, color: Color = AppColors.OnSurface) {
    // Adds one card per call, and tapping anywhere on the card runs onClick. The text colour
    // defaults to OnSurface; the delete-account row passes Danger.
    item {
        PressableCard(AppColors.Surface, onClick) {
            Text(stringResource(text), color = color, modifier = Modifier.fillMaxWidth().padding(16.dp))
        }
    }
}

/**
 * State is hoisted: the field shows only value, so onValueChange must write the new text back or
 * typing has no visible effect. secret masks only the display, through
 * PasswordVisualTransformation, while value stays plain text. keyboardType picks the soft
 * keyboard, for example Email for the address field.
 */
@Composable
private fun FormField(
    value: String,
    onValueChange: (String) -> Unit,
    label: Int,
    secret: Boolean = false,
    keyboardType: KeyboardType = KeyboardType.Text,
) {
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        label = { Text(stringResource(label)) },
        singleLine = true,
        visualTransformation = if (secret) PasswordVisualTransformation() else androidx.compose.ui.text.input.VisualTransformation.None,
        keyboardOptions = KeyboardOptions(keyboardType = keyboardType),
        modifier = Modifier.fillMaxWidth(),
    )
}

/**
 * Both the text and the confirm label depend on connected. enabled gates only the confirm button,
 * so the close button works even while loading.
 */
@Composable
fun ConnectionActionSheetBody(status: TunnelState, enabled: Boolean, onDismiss: () -> Unit, onConfirm: () -> Unit) {
    // При поднятом туннеле резервный канал только обновляет статус, иначе подключает через него
    val connected = status == TunnelState.CONNECTED
    Column(Modifier.padding(horizontal = screenPadding(), vertical = 12.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text(stringResource(R.string.reserve_channel_title), style = MaterialTheme.typography.titleMedium)
        Text(
            stringResource(if (connected) R.string.reserve_channel_connected else R.string.reserve_channel_text),
            color = AppColors.TextMuted,
        )
        Button(onClick = onConfirm, enabled = enabled, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(if (connected) R.string.reserve_channel_refresh else R.string.reserve_channel_connect))
        }
        TextButton(onClick = onDismiss, modifier = Modifier.fillMaxWidth()) { Text(stringResource(R.string.action_close)) }
    }
}

/**
 * The OK button only calls onDismiss; the sheet offers no other action.
 */
@Composable
fun MessageSheetBody(message: String, onDismiss: () -> Unit) {
    Column(Modifier.padding(horizontal = screenPadding(), vertical = 12.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text(message)
        Button(onClick = onDismiss, modifier = Modifier.fillMaxWidth()) { Text(stringResource(R.string.action_ok)) }
    }
}

/**
 * A scrolling column holding the brand row, connection status, connect button, region card,
 * optional traffic stats, subscription card and status message. Connection state comes from
 * tunnel.status alone.
 */
@Composable
fun DashboardHeaderContent(
    dashboard: DashboardState,
    subscriptionActive: Boolean,
    onServerClick: () -> Unit,
    directlyConnected: Boolean,
    viaCdn: Boolean,
    tunnel: TunnelSnapshot,
    accent: State<Color>,
    statusText: String,
    onConnectClick: () -> Unit,
    state: UiState,
    onSettingsClick: () -> Unit,
    onSubscribeClick: () -> Unit,
    selectedServer: ServerRegion?,
    locationText: String,
    onAccountClick: () -> Unit,
) {
    // True only in the two transitional states; it decides whether the status dot pulses.
    val busy = tunnel.status == TunnelState.CONNECTING || tunnel.status == TunnelState.DISCONNECTING
    // CONNECTING counts as up, so the button already reads Disconnect during a connect attempt.
    // For example, CONNECTING gives busy = true and up = true, while DISCONNECTING gives busy =
    // true and up = false.
    val up = tunnel.status == TunnelState.CONNECTED || tunnel.status == TunnelState.CONNECTING
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(start = screenPadding(), top = 12.dp, end = screenPadding(), bottom = 20.dp),
        verticalArrangement = Arrangement.spacedBy(14.dp),
    ) {
        item {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // weight(1f) takes the free width and pushes the account and settings buttons to
                // the end of the row.
                Text(dashboard.brandName, color = AppColors.OnSurface, style = MaterialTheme.typography.titleLarge, modifier = Modifier.weight(1f))
                // Без сессии кнопка аккаунта открывает форму входа
                TextButton(onClick = onAccountClick) {
                    Text(dashboard.session?.displayName ?: stringResource(R.string.action_sign_in), color = AppColors.Accent)
                }
                TextButton(onClick = onSettingsClick) { Text(stringResource(R.string.settings_title), color = AppColors.Accent) }
            }
        }
        item {
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // Точка мигает, пока туннель поднимается или опускается (её анимация бесконечна,
                // поэтому в покое её нет)
                if (busy) StatusDot(accent.value, pulsing = true)
                // accent is read through State here, so a colour change recomposes this text and
                // the button below.
                Text(statusText, color = accent.value, style = MaterialTheme.typography.titleMedium)
            }
        }
        item {
            // Enabled when nothing is loading, or whenever the tunnel is up or connecting, so a
            // running or starting connection can always be stopped even while data loads.
            Button(
                onClick = onConnectClick,
                enabled = !dashboard.isLoading || up,
                colors = ButtonDefaults.buttonColors(containerColor = accent.value),
                modifier = Modifier.fillMaxWidth().height(56.dp),
            ) {
                // The label follows up, not busy, so DISCONNECTING already shows Connect.
                Text(stringResource(if (up) R.string.action_disconnect else R.string.action_connect))
            }
        }
        item {
            // Tapping anywhere on the card calls onServerClick; locationText comes ready-made from
            // the caller.
            PressableCard(AppColors.Surface, onServerClick) {
                Column(Modifier.fillMaxWidth().padding(16.dp)) {
                    Text(stringResource(R.string.region_title), color = AppColors.TextMuted, style = MaterialTheme.typography.labelSmall)
                    Text(locationText, color = AppColors.OnSurface)
                }
            }
        }
        // Traffic stats appear only once the tunnel is CONNECTED, not while it is connecting.
        if (tunnel.status == TunnelState.CONNECTED) {
            item {
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly, verticalAlignment = Alignment.CenterVertically) {
                    StatItem(stringResource(R.string.stat_ip), tunnel.publicIp, AppColors.OnSurface)
                    StatDivider()
                    // Byte counters go through formatBytes, so 1,572,864 received bytes read 1.5
                    // MB.
                    StatItem(stringResource(R.string.stat_received), formatBytes(tunnel.trafficStats.bytesIn), AppColors.OnSurface)
                    StatDivider()
                    StatItem(stringResource(R.string.stat_sent), formatBytes(tunnel.trafficStats.bytesOut), AppColors.OnSurface)
                }
            }
        }
        item {
            // SubscriptionCard draws nothing until a profile is loaded.
            SubscriptionCard(dashboard.userProfile, subscriptionActive, onSubscribeClick)
        }
        item {
            Text(dashboard.statusMessage, color = AppColors.TextMuted, style = MaterialTheme.typography.bodySmall)
        }
    }
}

/**
 * Returns before drawing when there is no profile, so a signed-out user sees no card. When active,
 * it shows the plan name and days left, with a missing day count shown as 0. Both button labels
 * call the same onSubscribeClick.
 */
@Composable
private fun SubscriptionCard(profile: UserProfile?, active: Boolean, onSubscribeClick: () -> Unit) {
    if (profile == null) return
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(
            if (active) stringResource(R.string.subscription_active, profile.planName, profile.subscriptionDaysLeft ?: 0)
            else stringResource(R.string.subscription_inactive),
            color = if (active) AppColors.Success else AppColors.Warning,
        )
        OutlinedButton(onClick = onSubscribeClick, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(if (active) R.string.action_extend else R.string.action_subscribe))
        }
    }
}

/**
 * Uses binary units with one decimal, chosen by the largest power of 1024 the value reaches:
 * 1,572,864 bytes gives 1.5 MB, and 1,023 bytes stays "1023 B". format uses the JVM default
 * locale, so the decimal separator can be a comma.
 */
private fun formatBytes(bytes: Long): String = when {
    bytes >= 1L shl 30 -> "%.1f GB".format(bytes / (1L shl 30).toDouble())
    bytes >= 1L shl 20 -> "%.1f MB".format(bytes / (1L shl 20).toDouble())
    bytes >= 1L shl 10 -> "%.1f KB".format(bytes / (1L shl 10).toDouble())
    else -> "$bytes B"
}

@Composable
fun ChoiceChipLabel(text: String, selected: Boolean) {
    // A selected chip gets a check mark before its text; the text itself is unchanged.
    Text(if (selected) "✓ $text" else text)
}

/** Строки страницы поддержки: ссылки из ресурса по порядку видов LinkOpener. */
fun LazyListScope.supportItems(
    links: List<String>,
    onBack: () -> Unit,
    support: SupportState,
    connected: Boolean,
    uriHandler: UriHandler,
) {
    pageHeader(R.string.support_title, onBack)
    item { Text(stringResource(R.string.support_text), color = AppColors.TextMuted) }
    // Only the position decides which link opens. The label is display text, and index goes to
    // LinkOpener as its kind, so the links must stay in LinkOpener's order.
    itemsIndexed(links) { index, label ->
        PressableCard(AppColors.Surface, { LinkOpener(uriHandler, index).invoke() }) {
            Text(label, color = AppColors.OnSurface, modifier = Modifier.fillMaxWidth().padding(16.dp))
        }
    }
}

@Composable
fun ServerPickerSheetBody(servers: List<ServerRegion>, onDismiss: () -> Unit, onSelect: (ServerRegion) -> Unit) {
    // One card per server, in list order. Tapping hands the whole ServerRegion to onSelect, and
    // the close button only dismisses.
    Column(Modifier.padding(horizontal = screenPadding(), vertical = 12.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(stringResource(R.string.region_title), style = MaterialTheme.typography.titleMedium)
        servers.forEach { server ->
            PressableCard(AppColors.Surface, { onSelect(server) }) {
                Text("${server.flagEmoji} ${server.country}, ${server.city}", modifier = Modifier.fillMaxWidth().padding(14.dp))
            }
        }
        TextButton(onClick = onDismiss, modifier = Modifier.fillMaxWidth()) { Text(stringResource(R.string.action_close)) }
    }
}

@Composable
fun DashboardContent(
    userProfile: UserProfile?,
    onOpenAccount: () -> Unit,
    isConnected: Boolean,
    onToggleConnection: () -> Unit,
    onSubscribe: () -> Unit,
    state: UiState,
    onOpenSettings: () -> Unit,
    onOpenServers: () -> Unit,
    uriHandler: UriHandler,
    onOpenReserveChannel: () -> Unit,
) {
    Column(Modifier.fillMaxSize()) {
        // The header takes all the height that is left over, which keeps the reserve-channel
        // button at the bottom.
        Box(Modifier.weight(1f)) {
            DashboardHeader(state, onToggleConnection, onOpenServers, onOpenAccount, onOpenSettings, onSubscribe)
        }
        // Резервный канал — для сетей, где обычное подключение не проходит
        if (userProfile != null) {
            TextButton(onClick = onOpenReserveChannel, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.reserve_channel_title), color = AppColors.Accent)
            }
        }
    }
}

/**
 * Rows keep the order of regions. The row whose id equals selected is tinted, and tapping a row
 * passes its region id to onSelect.
 */
@Composable
fun ServerRegionListContent(regions: List<ServerRegion>, pings: Map<String, Int>, selected: String, onSelect: (String) -> Unit) {
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(start = screenPadding(), top = 12.dp, end = screenPadding(), bottom = 20.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        item { Text(stringResource(R.string.region_title), color = AppColors.OnSurface, style = MaterialTheme.typography.titleLarge) }
        items(regions) { region ->
            val color = if (region.id == selected) AppColors.Accent.copy(alpha = 0.2f) else AppColors.Surface
            PressableCard(color, { onSelect(region.id) }) {
                Row(Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
                    Text("${region.flagEmoji} ${region.country}, ${region.city}", color = AppColors.OnSurface, modifier = Modifier.weight(1f))
                    // Пинг неизвестен, пока замер не дал ответа
                    Text(pings[region.id]?.let { stringResource(R.string.ping_ms, it) } ?: "—", color = AppColors.TextMuted)
                }
            }
        }
    }
}

@Composable
fun StatValue(value: String, color: Color) {
    // Shows one line at most; longer text is clipped, not wrapped.
    Text(value, color = color, maxLines = 1, style = MaterialTheme.typography.titleSmall)
}

/**
 * quantityText is shown as given. Continue is enabled only when allowed and not loading, while
 * managing devices and cancelling stay available.
 */
@Composable
fun DeviceLimitSheetBody(
    count: Int,
    loading: Boolean,
    quantityText: String,
    allowed: Boolean,
    onConfirm: () -> Unit,
    onManageDevices: () -> Unit,
    onDismiss: () -> Unit,
) {
    Column(Modifier.padding(horizontal = screenPadding(), vertical = 12.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text(quantityText)
        Button(onClick = onConfirm, enabled = allowed && !loading, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.action_continue))
        }
        OutlinedButton(onClick = onManageDevices, modifier = Modifier.fillMaxWidth()) { Text(stringResource(R.string.devices_manage)) }
        TextButton(onClick = onDismiss, modifier = Modifier.fillMaxWidth()) { Text(stringResource(R.string.action_cancel)) }
    }
}

// Второй диалог подтверждения: согласие на использование VPN
@Composable
fun SecondaryConfirmDialogConfirmButton(onConfirm: () -> Unit) {
    // Accepting only calls onConfirm; the caller decides what accepting does.
    TextButton(onClick = onConfirm) { Text(stringResource(R.string.disclosure_accept)) }
}

@Composable
fun SecondaryConfirmDialogDismissButton(onDismiss: () -> Unit) {
    TextButton(onClick = onDismiss) { Text(stringResource(R.string.action_cancel)) }
}

@Composable
fun SecondaryConfirmDialogTitle() {
    Text(stringResource(R.string.disclosure_title))
}

@Composable
fun SecondaryConfirmDialogText() {
    Text(stringResource(R.string.disclosure_text))
}

// Первый диалог подтверждения: удаление аккаунта
@Composable
fun ConfirmDialogConfirmButton(onConfirm: () -> Unit) {
    // The confirm label is drawn in the danger colour; the cancel button beside it is not.
    TextButton(onClick = onConfirm) { Text(stringResource(R.string.delete_account_confirm), color = AppColors.Danger) }
}

@Composable
fun ConfirmDialogDismissButton(onDismiss: () -> Unit) {
    TextButton(onClick = onDismiss) { Text(stringResource(R.string.action_cancel)) }
}

@Composable
fun ConfirmDialogTitle() {
    Text(stringResource(R.string.delete_account_title))
}

@Composable
fun ConfirmDialogText() {
    Text(stringResource(R.string.delete_account_text))
}

/**
 * The auth form: LOGIN (password, or a code by e-mail, Telegram, Google), REGISTER and
 * RESET_PASSWORD (new password twice), and VERIFY, which takes the e-mailed code and finishes each.
 */
fun LazyListScope.loginFormItems(
    onBack: () -> Unit,
    form: AuthUiState,
    onEmailChange: (String) -> Unit,
    onSubmit: () -> Unit,
    onPasswordChange: (String) -> Unit,
    onForgotPassword: () -> Unit,
    message: String?,
    loading: Boolean,
    onSwitchMode: () -> Unit,
    onConfirmPasswordChange: (String) -> Unit,
    onCodeChange: (String) -> Unit,
    onRequestLoginCode: () -> Unit,
    onTelegramSignIn: () -> Unit,
    onGoogleSignIn: () -> Unit,
) {
    // This when is exhaustive over AuthMode with no else, so a new mode will not compile until it
    // gets a title here. The submit-label when further down would instead fall back to the
    // get-code text.
    val title = when (form.screen) {
        AuthMode.LOGIN -> R.string.login_title
        AuthMode.REGISTER -> R.string.register_title
        AuthMode.RESET_PASSWORD -> R.string.reset_title
        AuthMode.VERIFY -> R.string.verify_title
    }
    pageHeader(title, onBack)
    // VERIFY shows the e-mail address only inside its text, plus the code field; the other modes
    // edit e-mail and password.
    if (form.screen == AuthMode.VERIFY) {
        item { Text(stringResource(R.string.verify_text, form.email), color = AppColors.TextMuted) }
        item { FormField(form.code, onCodeChange, R.string.field_code) }
    } else {
        item { FormField(form.email, onEmailChange, R.string.field_email, keyboardType = KeyboardType.Email) }
        item {
            // LOGIN asks for the current password; REGISTER and RESET_PASSWORD label the same
            // field as the new password.
            FormField(
                form.password, onPasswordChange,
                if (form.screen == AuthMode.LOGIN) R.string.field_password else R.string.field_new_password,
                secret = true,
            )
        }
        // The repeat field appears for REGISTER and RESET_PASSWORD only.
        if (form.screen != AuthMode.LOGIN) {
            item { FormField(form.confirmPassword, onConfirmPasswordChange, R.string.field_confirm_password, secret = true) }
        }
    }
    // Сообщение формы важнее общего статуса
    (form.inlineMessage ?: message)?.let { text ->
        item { Text(text, color = AppColors.Warning) }
    }
    // LOGIN signs in and VERIFY confirms, while REGISTER and RESET_PASSWORD request a code.
    val submit = when (form.screen) {
        AuthMode.LOGIN -> R.string.action_sign_in
        AuthMode.VERIFY -> R.string.action_confirm
        else -> R.string.action_get_code
    }
    // Disabled while loading, so taps during a running request are ignored.
    item {
        Button(onClick = onSubmit, enabled = !loading, modifier = Modifier.fillMaxWidth()) { Text(stringResource(submit)) }
    }
    // The code, Telegram and Google sign-ins and the forgot-password link exist on LOGIN only.
    if (form.screen == AuthMode.LOGIN) {
        item {
            OutlinedButton(onClick = onRequestLoginCode, enabled = !loading, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.action_login_code))
            }
        }
        item {
            OutlinedButton(onClick = onTelegramSignIn, enabled = !loading, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.action_telegram))
            }
        }
        item {
            OutlinedButton(onClick = onGoogleSignIn, enabled = !loading, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.action_google))
            }
        }
        item { TextButton(onClick = onForgotPassword) { Text(stringResource(R.string.action_forgot_password), color = AppColors.Accent) } }
    }
    // VERIFY has no mode switch; leaving it goes through the header's back button.
    if (form.screen != AuthMode.VERIFY) {
        item {
            TextButton(onClick = onSwitchMode) {
                Text(
                    stringResource(if (form.screen == AuthMode.LOGIN) R.string.action_to_register else R.string.action_to_login),
                    color = AppColors.Accent,
                )
            }
        }
    }
}

/** The lines of a diagnostics report, in the order the page shows them: those of the copied report */
val NetworkDiagnosticsReport?.details: List<String>
    get() = if (this == null) emptyList() else NetworkDiagnostics.exportText(this).trimEnd().lines()

/**
 * Shows a header, the run and share buttons, then the report one line per lazy item. details is
 * empty when there is no report, which keeps Share disabled until one exists; Run is always
 * enabled.
 */
fun LazyListScope.diagnosticsItems(
    details: List<String>,
    onBack: () -> Unit,
    onRun: () -> Unit,
    onShare: () -> Unit,
    connected: Boolean,
) {
    pageHeader(R.string.diagnostics_title, onBack)
    item {
        Button(onClick = onRun, modifier = Modifier.fillMaxWidth()) { Text(stringResource(R.string.diagnostics_run)) }
    }
    item {
        OutlinedButton(onClick = onShare, enabled = details.isNotEmpty(), modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.diagnostics_share))
        }
    }
    // Each line is its own item, so a long report is composed only as it scrolls into view.
    items(details) { line ->
        Text(line, color = AppColors.TextMuted, style = MaterialTheme.typography.bodySmall)
    }
}

/**
 * The settings page: account actions, language, split tunnelling (the toggle, then the app list:
 * a chosen app bypasses the VPN) and the links to the other pages.
 */
fun LazyListScope.settingsItems(
    busy: Boolean,
    onBack: () -> Unit,
    onOpenChangePassword: () -> Unit,
    onOpenDiagnostics: () -> Unit,
    onOpenLegal: () -> Unit,
    settings: SplitTunnelUiState,
    onDeleteAccount: () -> Unit,
    onOpenSupport: () -> Unit,
    onLogout: () -> Unit,
    connected: Boolean,
    onSettingToggle: (Boolean) -> Unit,
    language: AppLanguage,
    onLanguageChange: (AppLanguage) -> Unit,
    onAppToggle: (String) -> Unit,
    onLinkTelegram: () -> Unit,
    signedIn: Boolean,
) {
    // The page runs in this order: header, language, the split-tunnel switch and app list, account
    // rows, then the common links, with logout and delete last.
    pageHeader(R.string.settings_title, onBack)
    item { Text(stringResource(R.string.language_title), color = AppColors.TextMuted) }
    item {
        Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
            // The language names are literal text, not resources, so each stays in its own
            // language whichever one is selected.
            ChoiceChip("Русский", language == AppLanguage.RUSSIAN, { onLanguageChange(AppLanguage.RUSSIAN) })
            ChoiceChip("English", language == AppLanguage.ENGLISH, { onLanguageChange(AppLanguage.ENGLISH) })
        }
    }
    item {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(stringResource(R.string.split_tunnel_title), color = AppColors.OnSurface, modifier = Modifier.weight(1f))
            // The switch shows settings.enabled and moves only when that state changes after
            // onSettingToggle.
            Switch(checked = settings.enabled, onCheckedChange = onSettingToggle)
        }
    }
    if (settings.enabled) {
        // busy adds a loading line above the app list; apps already known are still listed under
        // it.
        if (busy) {
            item { Text(stringResource(R.string.split_tunnel_loading), color = AppColors.TextMuted) }
        }
        // A chip is selected when its package is in excludedPackages. Tapping passes the package
        // name to onAppToggle, whatever the chip's current state.
        items(settings.apps) { app ->
            ChoiceChip(app.label, app.packageName in settings.excludedPackages, { onAppToggle(app.packageName) }, Modifier.fillMaxWidth())
        }
    }
    // Changing the password and linking Telegram are offered only to a signed-in user.
    if (signedIn) {
        actionItem(R.string.change_password_title, onOpenChangePassword)
        actionItem(R.string.telegram_link, onLinkTelegram)
    }
    // Diagnostics, support and legal are listed for everyone, signed in or not.
    actionItem(R.string.diagnostics_title, onOpenDiagnostics)
    actionItem(R.string.support_title, onOpenSupport)
    actionItem(R.string.legal_title, onOpenLegal)
    if (signedIn) {
        actionItem(R.string.action_logout, onLogout)
        actionItem(R.string.delete_account_title, onDeleteAccount, AppColors.Danger)
    }
}

fun LazyListScope.changePasswordItems(
    form: ChangePasswordUiState,
    onBack: () -> Unit,
    connected: Boolean,
    onInput: (String) -> Unit,
    onSubmit: (String, String) -> Unit,
) {
    pageHeader(R.string.change_password_title, onBack)
    // remember takes form.confirmPassword only when the item first composes. Later state changes
    // do not reset it, and it starts over if the item leaves composition.
    item {
        // Повтор пароля живёт только в форме и уходит вместе с паролем при отправке
        var confirm by remember { mutableStateOf(form.confirmPassword) }
        Column(verticalArrangement = Arrangement.spacedBy(14.dp)) {
            // Unlike the repeat, the new password goes to the model on every keystroke through
            // onInput.
            FormField(form.password, onInput, R.string.field_new_password, secret = true)
            FormField(confirm, { confirm = it }, R.string.field_confirm_password, secret = true)
            // The model's inline message shows between the fields and the save button.
            form.inlineMessage?.let { Text(it, color = AppColors.Warning) }
            // Sends both values; ScreenWithSheets keeps only the repeat, because the password is
            // already in the model.
            Button(onClick = { onSubmit(form.password, confirm) }, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.action_save))
            }
        }
    }
}

@Composable
fun PaymentPlansSheet(plans: List<SubscriptionPlan>, paywall: Boolean, onDismiss: () -> Unit, onPay: (String) -> Unit) {
    // The sheet opens fully expanded, never half-way. Swiping it away or tapping outside calls
    // onDismiss, just as the close button does.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        containerColor = AppColors.Surface,
        contentColor = AppColors.OnSurface,
    ) {
        Column(Modifier.padding(horizontal = screenPadding(), vertical = 12.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
            Text(stringResource(R.string.plans_title), style = MaterialTheme.typography.titleMedium)
            // Пейволл: подписка не активна, подключение только после оплаты
            if (paywall) Text(stringResource(R.string.subscription_inactive), color = AppColors.Warning)
            // One pay button per plan, in list order; onPay receives the plan's id.
            plans.forEach { plan ->
                Button(onClick = { onPay(plan.id) }, modifier = Modifier.fillMaxWidth()) {
                    // The label fills the plan's name and price into plan_pay.
                    Text(stringResource(R.string.plan_pay, plan.name, plan.price))
                }
            }
            TextButton(onClick = onDismiss, modifier = Modifier.fillMaxWidth()) { Text(stringResource(R.string.action_close)) }
        }
    }
}

// Запускает системный запрос разрешения VPN, когда модель опубликовала его Intent
fun launchPermissionRequest(launcher: ManagedActivityResultLauncher<Intent, ActivityResult>, viewModel: MainViewModel, state: UiState) {
    // Does nothing until the model publishes an Intent. It does not clear permissionIntent, so
    // every call made while the Intent is set launches the request again.
    val intent = state.permissionIntent ?: return
    launcher.launch(intent)
}

// Открывает адрес, который модель попросила открыть (страница оплаты, бот Telegram, вход Google)
fun openPendingUrl(viewModel: MainViewModel, state: UiState, uriHandler: UriHandler) {
    val url = state.pendingUrl ?: return
    // Any exception from openUri is swallowed, and onPendingUrlOpened below still runs, so a URL
    // that failed to open is not retried.
    runCatching { uriHandler.openUri(url) }
    viewModel.onPendingUrlOpened()
}

// После входа просит разрешение на уведомления (Android 13+), если его ещё нет
fun onSessionUserChanged(dashboard: DashboardState, context: Context, launcher: ManagedActivityResultLauncher<String, Boolean>) {
    // Nothing to do when signed out, or below API 33, where POST_NOTIFICATIONS is not a runtime
    // permission.
    if (dashboard.session == null || Build.VERSION.SDK_INT < 33) return
    // Checking first means a user who already granted the permission is not asked again.
    if (context.checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
        launcher.launch(Manifest.permission.POST_NOTIFICATIONS)
    }
}

// Показывает новое сообщение статуса; сообщение по умолчанию не показывается
fun showStatusMessage(dashboard: DashboardState, context: Context) {
    // Compared with the message a fresh DashboardState carries: equal text means nothing new, so
    // the default status never shows a toast.
    if (dashboard.statusMessage == DashboardState().statusMessage) return
    Toast.makeText(context, dashboard.statusMessage, Toast.LENGTH_SHORT).show()
}

// В сети с ограничениями (белые списки) предлагает резервный канал
fun showRestrictedNetworkNotice(dashboard: DashboardState, context: Context, viewModel: MainViewModel) {
    if (!dashboard.restrictedNetworkNotice) return
    Toast.makeText(context, context.getString(R.string.restricted_network_notice), Toast.LENGTH_LONG).show()
    // After the long toast it calls onWhitelistClick, the same call ScreenWithSheets wires to the
    // reserve-channel button. This function does not reset restrictedNetworkNotice itself.
    viewModel.onWhitelistClick()
}
