/*
 * Runs one of several parameterless main-screen actions, picked by variant, each time invoke is
 * called. The branches read and write MainViewModel state flows and SharedPreferences, or start
 * coroutines in the view model's scope, using the Context and view model captured at construction.
 * The two VPN-toggle branches share one gate. An active tunnel only triggers a refresh. Otherwise
 * the disclosure must be accepted and VpnService permission granted before an account load starts.
 * The default branch records that acceptance and then prepares the VPN.
 */
package app.ui2;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.net.VpnService;
import android.util.Log;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Set;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.lifecycle.ViewModelKt;
import app.auth.PendingAuthStore;
import app.dashboard.TunnelState;
import app.logging.AppLog;
import app.util.ByteFormatter;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

public final class MainScreenAction extends Lambda implements Function0 {
    /**
     * Picks the branch of invoke: values 0 to 6 have their own case, and any other value runs the
     * disclosure-accepted branch.
     */
    public final int variant;
    public final MainViewModel viewModel;
    public final Context context;

    /**
     * General constructor for every variant; the two-argument constructor below is a shorthand for
     * variant 2.
     */
    public MainScreenAction(MainViewModel mainViewModel, Context context, int variant) {
        super(0);
        this.variant = variant;
        this.viewModel = mainViewModel;
        this.context = context;
    }

    /**
     * Fixes variant to 2, the sign-in branch, and takes its arguments in the opposite order from
     * the general constructor.
     */
    public MainScreenAction(Context context, MainViewModel mainViewModel) {
        super(0);
        this.variant = 2;
        this.context = context;
        this.viewModel = mainViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            // Clears the current alert before launching ConnectVpnBeforeOpen, so the alert is
            // already null when the coroutine starts; case 4 launches the same job without
            // clearing it.
            case 0: {
                MainViewModel viewModel = this.viewModel;
                Context context = this.context;
                viewModel.alertState.setValue(null);
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ConnectVpnBeforeOpen(viewModel, context, null));
                return Unit.INSTANCE;
            }
            case 1: {
                MainViewModel viewModel = this.viewModel;
                Context context = this.context;
                StateFlow<UiState> uiStateFlow = viewModel.uiStateFlow;
                TunnelState status = uiStateFlow.getValue().state.getTunnel().getStatus();
                // Connected and connecting both count as active, so a tap while the tunnel is
                // coming up only launches StatusRefresher and skips the permission steps below.
                if (status == TunnelState.CONNECTED || status == TunnelState.CONNECTING) {
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StatusRefresher(viewModel, null));
                } else if (!uiStateFlow.getValue().state.isLoading()) {
                    // Until vpn_disclosure_accepted is true in the compliance preferences, only
                    // showDisclosureState is raised; the default branch of this class is the one
                    // that later writes the flag.
                    if (!context.getSharedPreferences("kosher_vpn_compliance", Context.MODE_PRIVATE).getBoolean("vpn_disclosure_accepted", false)) {
                        viewModel.showDisclosureState.setValue(Boolean.TRUE);
                    } else {
                        // VpnService.prepare returns an Intent when the user still has to grant
                        // VPN permission and null when it is already granted.
                        Intent prepareIntent = VpnService.prepare(context);
                        if (prepareIntent != null) {
                            // The permission activity is not started here; the intent is published
                            // through vpnIntentState for the UI to launch, after isFirstLaunch is
                            // marked.
                            viewModel.isFirstLaunch = true;
                            viewModel.vpnIntentState.setValue(prepareIntent);
                        } else {
                            // Permission is already held, so AccountRefresher is launched in
                            // viewModelScope and is cancelled when the view model is cleared.
                            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AccountRefresher(viewModel, null));
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 2: {
                // Opens Google sign-in in a custom tab, falling back to a plain browser intent.
                Context context = this.context;
                boolean opened = false;
                // When the client id is blank, the flow only logs and opened stays false, so the
                // failure message below is shown.
                if (StringsKt.isBlank("YOUR_GOOGLE_WEB_CLIENT_ID.apps.googleusercontent.com")) {
                    Log.d("GoogleSignIn", "Google sign-in unavailable: web client id is not set in the build");
                    // Each message goes to logcat and, when AppLog.sink is set, to that sink as
                    // well; any Throwable from the sink is passed to AppLog.handleSinkError, so a
                    // failing sink cannot abort the sign-in flow.
                    try {
                        Function3 logSink = AppLog.sink;
                        if (logSink != null) {
                            logSink.invoke("GoogleSignIn", "Google sign-in unavailable: web client id is not set in the build", null);
                        }
                    } catch (Throwable error) {
                        AppLog.handleSinkError(error);
                    }
                } else {
                    // Draws 24 bytes from SecureRandom and joins them with an empty separator,
                    // prefix and postfix and a limit of -1, each byte formatted by ByteFormatter,
                    // to build the nonce.
                    SecureRandom secureRandom = new SecureRandom();
                    byte[] bytes = new byte[24];
                    secureRandom.nextBytes(bytes);
                    String nonce = ArraysKt.joinToString(bytes, "", "", "", -1, "...", ByteFormatter.INSTANCE);
                    // The nonce is stored in PendingAuthStore before the page opens, and the same
                    // value is sent as both the nonce and the state parameter.
                    PendingAuthStore.nonce = nonce;
                    // The base endpoint can be replaced through the pelneno.google.auth.url system
                    // property. The request asks for an id_token with the openid, email and
                    // profile scopes, and prompt=select_account makes the account chooser appear.
                    final Uri signInUri = Uri.parse(System.getProperty("pelneno.google.auth.url", "https://accounts.google.com/o/oauth2/v2/auth")).buildUpon().appendQueryParameter("client_id", "YOUR_GOOGLE_WEB_CLIENT_ID.apps.googleusercontent.com").appendQueryParameter("redirect_uri", "https://vpn-backend.example/auth/google/callback").appendQueryParameter("response_type", "id_token").appendQueryParameter("scope", "openid email profile").appendQueryParameter("nonce", nonce).appendQueryParameter("state", nonce).appendQueryParameter("prompt", "select_account").build();
                    Log.d("GoogleSignIn", "Opening Google sign-in page");
                    try {
                        Function3 logSink = AppLog.sink;
                        if (logSink != null) {
                            logSink.invoke("GoogleSignIn", "Opening Google sign-in page", null);
                        }
                    } catch (Throwable error) {
                        AppLog.handleSinkError(error);
                    }
                    // A Custom Tab is tried first; on ActivityNotFoundException a plain
                    // ACTION_VIEW intent is tried, and only a second failure leaves opened false.
                    try {
                        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                        builder.setShowTitle(true);
                        CustomTabsIntent customTabsIntent = builder.build();
                        customTabsIntent.intent.setData(signInUri);
                        // startAnimationBundle carries the tab's animation options; opened is set
                        // only after startActivity returns without throwing.
                        context.startActivity(customTabsIntent.intent, customTabsIntent.startAnimationBundle);
                        opened = true;
                    } catch (ActivityNotFoundException e) {
                        try {
                            context.startActivity(new Intent(Intent.ACTION_VIEW, signInUri));
                            opened = true;
                        } catch (ActivityNotFoundException e2) {
                            Log.d("GoogleSignIn", "No browser available to open the sign-in page");
                            try {
                                Function3 logSink = AppLog.sink;
                                if (logSink != null) {
                                    logSink.invoke("GoogleSignIn", "No browser available to open the sign-in page", null);
                                }
                            } catch (Throwable error) {
                                AppLog.handleSinkError(error);
                            }
                        }
                    }
                }
                // Reached with opened false either when the client id is blank or when no
                // activity can open the page.
                if (!opened) {
                    // The status message is set only on failure; a page that opens leaves the
                    // current message unchanged.
                    this.viewModel.setStatusMessage("Не удалось открыть страницу входа Google");
                }
                return Unit.INSTANCE;
            }
            case 3: {
                MainViewModel viewModel = this.viewModel;
                Context context = this.context;
                // enabled is read once, but excluded_packages is reread on every retry. A null set
                // becomes the empty set, and blank entries are dropped.
                boolean enabled = context.getSharedPreferences("kosher_vpn_split_tunnel", Context.MODE_PRIVATE).getBoolean("enabled", false);
                // connectionInfoState is the flow that holds the SplitTunnelUiState.
                MutableStateFlow<SplitTunnelUiState> splitTunnelState = viewModel.connectionInfoState;
                while (true) {
                    SplitTunnelUiState value = splitTunnelState.getValue();
                    SharedPreferences sharedPreferences = context.getSharedPreferences("kosher_vpn_split_tunnel", Context.MODE_PRIVATE);
                    Set<String> emptySet = SetsKt.emptySet();
                    Set<String> savedExcluded = sharedPreferences.getStringSet("excluded_packages", emptySet);
                    Set excluded;
                    if (savedExcluded != null) {
                        ArrayList<String> nonBlank = new ArrayList<>();
                        for (String packageName : savedExcluded) {
                            if (!StringsKt.isBlank(packageName)) {
                                nonBlank.add(packageName);
                            }
                        }
                        excluded = CollectionsKt.toSet(nonBlank);
                    } else {
                        excluded = emptySet;
                    }
                    // The loop ends only once compareAndSet accepts the copy built from the value read
                    // in this pass.
                    if (splitTunnelState.compareAndSet(value, SplitTunnelUiState.copy(value, true, enabled, null, excluded, false, 20))) {
                        break;
                    }
                }
                // connectTunnel runs only when split tunnelling is enabled, and only after the new
                // state has been stored.
                if (enabled) {
                    viewModel.connectTunnel(context);
                }
                return Unit.INSTANCE;
            }
            case 4: {
                MainViewModel viewModel = this.viewModel;
                Context context = this.context;
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ConnectVpnBeforeOpen(viewModel, context, null));
                return Unit.INSTANCE;
            }
            case 5:
                // Calls prepareVpn directly, with no tunnel-status, loading or disclosure check.
                this.viewModel.prepareVpn(this.context);
                return Unit.INSTANCE;
            // Uses the same gate as case 1, but an active tunnel launches RefreshJob and granted
            // permission launches LoadJob instead.
            case 6: {
                MainViewModel viewModel = this.viewModel;
                Context context = this.context;
                StateFlow<UiState> uiStateFlow = viewModel.uiStateFlow;
                TunnelState status = uiStateFlow.getValue().state.getTunnel().getStatus();
                if (status == TunnelState.CONNECTED || status == TunnelState.CONNECTING) {
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RefreshJob(viewModel, null));
                } else if (!uiStateFlow.getValue().state.isLoading()) {
                    if (!context.getSharedPreferences("kosher_vpn_compliance", Context.MODE_PRIVATE).getBoolean("vpn_disclosure_accepted", false)) {
                        viewModel.showDisclosureState.setValue(Boolean.TRUE);
                    } else {
                        Intent prepareIntent = VpnService.prepare(context);
                        if (prepareIntent != null) {
                            viewModel.isFirstLaunch = true;
                            viewModel.vpnIntentState.setValue(prepareIntent);
                        } else {
                            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadJob(viewModel, null));
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                MainViewModel viewModel = this.viewModel;
                Context context = this.context;
                // apply writes to disk asynchronously but updates the in-memory preferences at
                // once, so a later read in case 1 or case 6 already sees true. The disclosure is
                // then hidden and prepareVpn runs.
                context.getSharedPreferences("kosher_vpn_compliance", Context.MODE_PRIVATE).edit().putBoolean("vpn_disclosure_accepted", true).apply();
                viewModel.showDisclosureState.setValue(Boolean.FALSE);
                viewModel.prepareVpn(context);
                return Unit.INSTANCE;
            }
        }
    }
}
