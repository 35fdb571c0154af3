/*
 * One composable lambda class with two bodies, chosen by kind: 0 is set by the first constructor
 * and 1 by the second. Kind 0 renders the main screen and picks one of three layouts. A legal
 * document is shown when session info exists, the auth screen when the dashboard has no session,
 * and otherwise a scaffold with a bottom bar and dashboard content. After that it overlays each
 * dialog or sheet whose MainUiState flag is set. Kind 1 builds a profile section of six action
 * items. The eight Object fields are shared by both kinds and are cast to a different type in each
 * branch, so a field's meaning depends on kind.
 */
package app.ui2;

import android.content.Context;

import androidx.compose.foundation.layout.FillElement;

import com.pelneno.shared.models.SubscriptionPlan;
import com.pelneno.shared.models.UserProfile;

import java.util.List;
import java.util.WeakHashMap;

import app.ui.AppUiLambda;
import callbacks.LauncherCallback;
import collections.ArrayLists;
import app.ui2.ContentComposable;
import common.ViewModelStringAction;
import components.AuthComponents;
import components.MainDialogs;
import composable.ComposableBlock;
import composable.ComposableBlocks;
import core.Unit;
import errors.NoMatchingBranchException;
import functions.NoArgAction;
import functions.ThreeArgFunction;
import glyphs.Ipv6Icon;
import graphics.Colors;
import graphics.SolidFill;
import groups.GroupedStrings;
import iconset.LanguageIcon;
import icons.RefreshIcon;
import jvm.Checks;
import jvm.LambdaBase;
import layout.BoxLayout;
import layout.Insets;
import layout.InsetsHolder;
import layout.InsetsPadding;
import material.ProgressIndicators;
import material.Scaffolds;
import measure.LayoutPolicy;
import node.HashSetter;
import node.NodeFactory;
import node.NodeSetters;
import paths.PathSteps;
import platform.ActivityLauncher;
import app.galtaro.ProfileActionItem;
import resources.UiResources;
import runtime.Applier;
import runtime.Composables;
import runtime.LocalMap;
import app.sync.ObservableState;
import runtime.UiComposer;
import runtime.ValueState;
import sections.ActionSection;
import app.session.AppLanguage;
import app.dashboard.DashboardState;
import state.TunnelStatus;
import text.Strings;
import theme.AppColors;
import ui.AlignmentBias;
import ui.Alignments;
import ui.EmptyModifier;
import ui.ModifierMaterializer;
import ui.UiModifier;
import vector.VectorBuilder;
import vector.VectorDefaults;
import vector.VectorImage;

public final class AuthScreenContent extends LambdaBase implements ThreeArgFunction {
    /**
     * 0 selects the main-screen body and 1 the profile section; invoke sends every value other
     * than 0 to the profile branch.
     */
    public final int kind;
    /**
     * These fields carry different types per kind. For example, userState holds a DashboardState
     * for kind 0 but the IPv6 action for kind 1, so every read must cast to the type its branch's
     * constructor stored.
     */
    public final Object firstAction;
    public final Object userState;
    public final Object viewModel;
    public final Object uiState;
    public final Object context;
    public final Object appContext;
    public final Object launcher;
    public final boolean enabled;

    /**
     * context feeds the MainScreenAction on the auth screen, while context2 is stored as
     * appContext and used for the scaffold content and the dialog actions. The flag z is passed to
     * the legal document screen.
     */
    public AuthScreenContent(SessionInfo sessionInfo, DashboardState dashboardState, MainViewModel mainViewModel, boolean z, ObservableState observableState, Context context, ActivityLauncher activityLauncher, Context context2) {
        super(3);
        this.kind = 0;
        this.firstAction = sessionInfo;
        this.userState = dashboardState;
        this.viewModel = mainViewModel;
        this.enabled = z;
        this.uiState = observableState;
        this.context = context;
        this.launcher = activityLauncher;
        this.appContext = context2;
    }

    /**
     * Each action lands in a field named for kind 0: languageAction in context, openBillingAction
     * in appContext and openSettingsAction in launcher. isRtl is stored in enabled and handed to
     * the section.
     */
    public AuthScreenContent(NoArgAction logoutAction, NoArgAction saveIpv6Action, NoArgAction keepLocalNoticeAction, AppLanguage selectedLanguage, NoArgAction languageAction, NoArgAction openBillingAction, NoArgAction openSettingsAction, boolean isRtl) {
        super(3);
        this.kind = 1;
        this.firstAction = logoutAction;
        this.userState = saveIpv6Action;
        this.viewModel = keepLocalNoticeAction;
        this.uiState = selectedLanguage;
        this.context = languageAction;
        this.appContext = openBillingAction;
        this.launcher = openSettingsAction;
        this.enabled = isRtl;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0: {
                UiComposer composer2 = (UiComposer) obj2;
                int intValue2 = ((Number) obj3).intValue();
                // When this flags test passes and the composer reports skipping, the body is
                // skipped; otherwise it is recomposed in full.
                if ((intValue2 & 81) == 16 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    AlignmentBias overlayAlignment = Alignments.overlayAlignment;
                    androidx.compose.foundation.layout.b_2 boxScope = androidx.compose.foundation.layout.b_2.a;
                    AlignmentBias boxAlignment = Alignments.boxAlignment;
                    EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
                    SessionInfo sessionInfo = (SessionInfo) this.firstAction;
                    Context context = (Context) this.appContext;
                    DashboardState dashboardState = (DashboardState) this.userState;
                    // observableState is read through getValue() each time a flag is checked
                    // below, rather than once at the start.
                    ValueState observableState = (ValueState) this.uiState;
                    // The order of precedence is: session info first, then a missing dashboard
                    // session, then the logged-in scaffold. For example, a non-null sessionInfo
                    // shows the legal document even when a dashboard session exists.
                    if (sessionInfo != null) {
                        composer2.startReplaceableGroup(698180190);
                        FillElement fillElement = androidx.compose.foundation.layout.d_2.c;
                        WeakHashMap weakHashMap = InsetsHolder.viewMap;
                        // The box fills its parent and is padded by the current safe insets before
                        // being materialized for the node.
                        UiModifier paddedModifier = androidx.compose.foundation.layout.a_2.j(InsetsPadding.windowInsetsPadding(fillElement, Insets.current(composer2).safeInsets), 20, 0.0f, 2);
                        LayoutPolicy measurePolicy = BoxLayout.rememberMeasurePolicy(boxAlignment, false);
                        int keyHash = composer2.compoundKeyHash;
                        LocalMap localMap = composer2.currentCompositionLocalMap();
                        UiModifier materializedModifier = ModifierMaterializer.materialize(composer2, paddedModifier);
                        NodeFactory nodeFactory = NodeSetters.nodeConstructor;
                        // Emits the box layout node that hosts the content.
                        if (!(composer2.applier instanceof Applier)) {
                            Composables.invalidApplier();
                            throw null;
                        }
                        composer2.startReusableNode();
                        // On first composition a new layout node is created from the factory; on
                        // recomposition the existing node is reused and only its properties are
                        // updated.
                        if (composer2.inserting) {
                            composer2.createNode(nodeFactory);
                        } else {
                            composer2.useNode();
                        }
                        Composables.update(composer2, NodeSetters.setMeasurePolicy, measurePolicy);
                        Composables.update(composer2, NodeSetters.setLocalMap, localMap);
                        HashSetter hashSetter = NodeSetters.setCompositeKeyHash;
                        // The key hash is written only when inserting or when the remembered value
                        // differs from the current hash, which avoids rewriting an unchanged node.
                        if (composer2.inserting || !Checks.areEqual(composer2.rememberedValue(), keyHash)) {
                            com.google.android.gms.internal.measurement.P_2.p(keyHash, composer2, keyHash, hashSetter);
                        }
                        Composables.update(composer2, NodeSetters.setModifier, materializedModifier);
                        // Closing the document calls closeLegalDocument on the view model, which
                        // is expected to clear sessionInfo so that a later pass takes another
                        // branch.
                        MainDialogs.LegalDocumentScreen(sessionInfo, new ViewModelAction(0, (MainViewModel) this.viewModel, MainViewModel.class, "closeLegalDocument", "closeLegalDocument()V", 0, 0), this.enabled, composer2, 0);
                        // The loading spinner is centred over the content at size 24 and shown
                        // only while the dashboard is loading.
                        composer2.startReplaceableGroup(1257671311);
                        if (dashboardState.isLoading()) {
                            ProgressIndicators.CircularProgressIndicator(androidx.compose.foundation.layout.a_2.h(boxScope.a(emptyModifier, overlayAlignment), 24), AppColors.accent, 0.0f, 0L, 0, composer2, 0, 28);
                        }
                        // The three end calls close, in order, the spinner group, the layout node
                        // (hence true) and the branch's replaceable group; changing the order
                        // would unbalance the composer.
                        composer2.end(false);
                        composer2.end(true);
                        composer2.end(false);
                    } else if (dashboardState.getSession() == null) {
                        composer2.startReplaceableGroup(699134804);
                        FillElement fillElement2 = androidx.compose.foundation.layout.d_2.c;
                        WeakHashMap weakHashMap2 = InsetsHolder.viewMap;
                        UiModifier insetModifier = InsetsPadding.windowInsetsPadding(fillElement2, Insets.current(composer2).safeInsets);
                        LayoutPolicy measurePolicy2 = BoxLayout.rememberMeasurePolicy(boxAlignment, false);
                        int keyHash2 = composer2.compoundKeyHash;
                        LocalMap localMap2 = composer2.currentCompositionLocalMap();
                        UiModifier materializedModifier2 = ModifierMaterializer.materialize(composer2, insetModifier);
                        NodeFactory nodeFactory2 = NodeSetters.nodeConstructor;
                        // Emits the box layout node that hosts the content.
                        if (!(composer2.applier instanceof Applier)) {
                            Composables.invalidApplier();
                            throw null;
                        }
                        composer2.startReusableNode();
                        if (composer2.inserting) {
                            composer2.createNode(nodeFactory2);
                        } else {
                            composer2.useNode();
                        }
                        Composables.update(composer2, NodeSetters.setMeasurePolicy, measurePolicy2);
                        Composables.update(composer2, NodeSetters.setLocalMap, localMap2);
                        HashSetter hashSetter2 = NodeSetters.setCompositeKeyHash;
                        if (composer2.inserting || !Checks.areEqual(composer2.rememberedValue(), keyHash2)) {
                            com.google.android.gms.internal.measurement.P_2.p(keyHash2, composer2, keyHash2, hashSetter2);
                        }
                        Composables.update(composer2, NodeSetters.setModifier, materializedModifier2);
                        // The auth screen gets the current MainUiState snapshot; each text field
                        // change is routed through a bound view model method that takes one
                        // String.
                        MainUiState mainUiState = (MainUiState) observableState.getValue();
                        MainViewModel mainViewModel = (MainViewModel) this.viewModel;
                        ViewModelStringAction viewModelStringAction = new ViewModelStringAction(1, mainViewModel, MainViewModel.class, "onAuthEmailChanged", "onAuthEmailChanged(Ljava/lang/String;)V", 0, 2);
                        ViewModelStringAction viewModelStringAction2 = new ViewModelStringAction(1, mainViewModel, MainViewModel.class, "onAuthPasswordChanged", "onAuthPasswordChanged(Ljava/lang/String;)V", 0, 3);
                        ViewModelStringAction viewModelStringAction3 = new ViewModelStringAction(1, mainViewModel, MainViewModel.class, "onAuthConfirmPasswordChanged", "onAuthConfirmPasswordChanged(Ljava/lang/String;)V", 0, 4);
                        ViewModelStringAction viewModelStringAction4 = new ViewModelStringAction(1, mainViewModel, MainViewModel.class, "onAuthCodeChanged", "onAuthCodeChanged(Ljava/lang/String;)V", 0, 5);
                        // Every button and link on the auth screen is bound to a no-argument view
                        // model method by name. Google sign-in goes through a LauncherCallback
                        // that wraps the activity launcher. The trailing ints in each action are
                        // identifiers passed to the action classes.
                        AuthComponents.AuthScreen(mainUiState, viewModelStringAction, viewModelStringAction2, viewModelStringAction3, viewModelStringAction4, new ViewModelAction(0, mainViewModel, MainViewModel.class, "openLogin", "openLogin()V", 0, 12), new ViewModelAction(0, mainViewModel, MainViewModel.class, "openRegister", "openRegister()V", 0, 13), new ViewModelAction(0, mainViewModel, MainViewModel.class, "openResetPassword", "openResetPassword()V", 0, 14), new ViewModelAction(0, mainViewModel, MainViewModel.class, "backFromVerify", "backFromVerify()V", 0, 15), new ViewModelAction(0, mainViewModel, MainViewModel.class, "togglePasswordVisibility", "togglePasswordVisibility()V", 0, 16), new ViewModelAction(0, mainViewModel, MainViewModel.class, "toggleConfirmPasswordVisibility", "toggleConfirmPasswordVisibility()V", 0, 5), new ViewModelAction(0, mainViewModel, MainViewModel.class, "loginWithPassword", "loginWithPassword()V", 0, 6), new ViewModelAction(0, mainViewModel, MainViewModel.class, "requestLoginCode", "requestLoginCode()V", 0, 7), new ViewModelAction(0, mainViewModel, MainViewModel.class, "requestRegisterCode", "requestRegisterCode()V", 0, 8), new ViewModelAction(0, mainViewModel, MainViewModel.class, "requestPasswordResetCode", "requestPasswordResetCode()V", 0, 9), new ViewModelAction(0, mainViewModel, MainViewModel.class, "verifyEmailCode", "verifyEmailCode()V", 0, 10), new ViewModelAction(0, mainViewModel, MainViewModel.class, "openPrivacyPolicy", "openPrivacyPolicy()V", 0, 11), new MainScreenAction((Context) this.context, mainViewModel), new LauncherCallback(mainViewModel, 6, (ActivityLauncher) this.launcher), !Strings.isBlank("YOUR_GOOGLE_CLIENT_ID"), composer2, 8, 0);
                        composer2.startReplaceableGroup(1257757967);
                        if (dashboardState.isLoading()) {
                            ProgressIndicators.CircularProgressIndicator(androidx.compose.foundation.layout.a_2.h(boxScope.a(emptyModifier, overlayAlignment), 24), AppColors.accent, 0.0f, 0L, 0, composer2, 0, 28);
                        }
                        composer2.end(false);
                        // As in the legal branch, these close the spinner group, the box node and
                        // the branch group, in that order.
                        composer2.end(true);
                        composer2.end(false);
                    } else {
                        // The logged-in layout is a scaffold with a transparent container and the
                        // app content colour, padded by the safe insets.
                        composer2.startReplaceableGroup(701943249);
                        long containerColor = Colors.transparent;
                        long contentColor = AppColors.content;
                        WeakHashMap weakHashMap3 = InsetsHolder.viewMap;
                        InsetsHolder insetsHolder = Insets.current(composer2);
                        MainViewModel mainViewModel2 = (MainViewModel) this.viewModel;
                        // Both blocks are remembered under fixed keys, so their lambdas persist
                        // across recompositions while capturing the dashboard state, view model,
                        // observable state and context.
                        ComposableBlock bottomBarContent = ComposableBlocks.remember(-460968372, composer2, new AppUiLambda(dashboardState, 4, mainViewModel2));
                        ComposableBlock screenContent = ComposableBlocks.remember(1866149954, composer2, new ContentComposable(dashboardState, mainViewModel2, observableState, context, 4));
                        Scaffolds.Scaffold(null, null, bottomBarContent, null, null, 0, containerColor, contentColor, insetsHolder.safeInsets, screenContent, composer2, 806879616, 59);
                        composer2.end(false);
                    }
                    // The overlays follow the three-way branch, so they can appear on top of any
                    // of the three layouts. Each conditional dialog sits in its own replaceable
                    // group.
                    composer2.startReplaceableGroup(-1639698196);
                    if (((MainUiState) observableState.getValue()).showDeleteAccountConfirmation) {
                        MainViewModel mainViewModel7 = (MainViewModel) this.viewModel;
                        MainDialogs.DeleteAccountDialog(new ViewModelCallback(0, mainViewModel7, MainViewModel.class, "dismissDeleteAccountConfirmation", "dismissDeleteAccountConfirmation()V", 0, 7), new ViewModelCallback(0, mainViewModel7, MainViewModel.class, "confirmDeleteAccount", "confirmDeleteAccount()V", 0, 8), composer2, 0);
                    }
                    composer2.end(false);
                    composer2.startReplaceableGroup(-1639690453);
                    if (((MainUiState) observableState.getValue()).showInactiveSubscriptionSheet) {
                        UserProfile userProfile = dashboardState.getUserProfile();
                        // Without a loaded profile the sheet receives a null email.
                        MainDialogs.InactiveSubscriptionSheet(userProfile != null ? userProfile.getEmail() : null, new ViewModelCallback(0, (MainViewModel) this.viewModel, MainViewModel.class, "dismissInactiveSubscriptionSheet", "dismissInactiveSubscriptionSheet()V", 0, 9), composer2, 0);
                    }
                    composer2.end(false);
                    composer2.startReplaceableGroup(-1639682753);
                    if (((MainUiState) observableState.getValue()).showVpnDisclosure) {
                        MainViewModel mainViewModel3 = (MainViewModel) this.viewModel;
                        MainDialogs.VpnDisclosureDialog(new ViewModelCallback(0, mainViewModel3, MainViewModel.class, "dismissVpnDisclosure", "dismissVpnDisclosure()V", 0, 10), new MainScreenAction(mainViewModel3, context, 7), composer2, 0);
                    }
                    composer2.end(false);
                    // A null value means no reminder. Otherwise its int value is the day count,
                    // and the trial and Telegram flags default to false when no profile is loaded.
                    Number number = ((MainUiState) observableState.getValue()).expiryReminderDays;
                    composer2.startReplaceableGroup(-1639674346);
                    if (number != null) {
                        int daysLeft = number.intValue();
                        UserProfile userProfile2 = dashboardState.getUserProfile();
                        boolean isTrial = userProfile2 != null && userProfile2.getSubscriptionIsTrial();
                        UserProfile userProfile3 = dashboardState.getUserProfile();
                        boolean telegramLinked = userProfile3 != null && userProfile3.getTelegramLinked();
                        MainViewModel mainViewModel4 = (MainViewModel) this.viewModel;
                        MainDialogs.ExpiryReminderDialog(daysLeft, isTrial, telegramLinked, new ViewModelAction(0, mainViewModel4, MainViewModel.class, "dismissExpiryReminder", "dismissExpiryReminder()V", 0, 1), new ViewModelAction(0, mainViewModel4, MainViewModel.class, "openPaymentPlans", "openPaymentPlans()V", 0, 2), new MainScreenAction(mainViewModel4, context, 0), composer2, 0);
                    }
                    composer2.end(false);
                    composer2.startReplaceableGroup(-1639659233);
                    // The sheet receives the current tunnel status and the CDN flag from the VPN
                    // state, along with a dismiss action and a context-bound screen action.
                    if (((MainUiState) observableState.getValue()).whitelistSheet.visible) {
                        TunnelStatus tunnelStatus = ((MainUiState) observableState.getValue()).vpnState.getTunnel().getStatus();
                        boolean connectedViaCdn = ((MainUiState) observableState.getValue()).vpnState.getConnectedViaCdn();
                        MainViewModel mainViewModel5 = (MainViewModel) this.viewModel;
                        MainDialogs.WhitelistSheet(tunnelStatus, connectedViaCdn, new ViewModelAction(0, mainViewModel5, MainViewModel.class, "dismissWhitelistSheet", "dismissWhitelistSheet()V", 0, 3), new MainScreenAction(mainViewModel5, context, 1), composer2, 0);
                    }
                    composer2.end(false);
                    // Plans come from the dashboard state. Choosing one calls payForPlan with a
                    // String argument, and dismissing calls dismissPaymentPlans.
                    if (((MainUiState) observableState.getValue()).showPaymentPlans) {
                        List<SubscriptionPlan> plans = dashboardState.getPlans();
                        MainViewModel mainViewModel6 = (MainViewModel) this.viewModel;
                        MainDialogs.PaymentPlansSheet(plans, new ViewModelAction(0, mainViewModel6, MainViewModel.class, "dismissPaymentPlans", "dismissPaymentPlans()V", 0, 4), new ViewModelStringAction(1, mainViewModel6, MainViewModel.class, "payForPlan", "payForPlan(Ljava/lang/String;)V", 0, 1), composer2, 8);
                    }
                }
                break;
            }
            default: {
                // Profile section branch: builds six action items, each with a label, an icon and
                // one of the actions stored by the second constructor.
                UiComposer composer = (UiComposer) obj2;
                int intValue = ((Number) obj3).intValue();
                if ((intValue & 81) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    String title = UiResources.stringResource(2131755091, composer);
                    long titleColor = AppColors.accent;
                    ProfileActionItem logoutItem = new ProfileActionItem(UiResources.stringResource(2131755296, composer), AuthComponents.logoutIcon(), (NoArgAction) this.firstAction);
                    ProfileActionItem ipv6Item = new ProfileActionItem(UiResources.stringResource(2131755301, composer), Ipv6Icon.icon(), (NoArgAction) this.userState);
                    String keepLocalLabel = UiResources.stringResource(2131755302, composer);
                    // The refresh icon is built once into a shared static. Later compositions find
                    // it non-null and reuse it instead of rebuilding the path.
                    VectorImage refreshIcon = RefreshIcon.cached;
                    // Builds the refresh icon once and caches it.
                    if (refreshIcon == null) {
                        VectorBuilder builder = new VectorBuilder("Rounded.Refresh");
                        int fillType = VectorDefaults.fillType;
                        long black = Colors.black;
                        SolidFill fill = new SolidFill(black);
                        // One filled path, drawn in black, forms the whole rounded refresh glyph;
                        // the coordinates are absolute or relative according to each call.
                        PathSteps path = new PathSteps(2);
                        path.moveTo(17.65f, 6.35f);
                        path.curveToRelative(-1.63f, -1.63f, -3.94f, -2.57f, -6.48f, -2.31f);
                        path.curveToRelative(-3.67f, 0.37f, -6.69f, 3.35f, -7.1f, 7.02f);
                        path.curveTo(3.52f, 15.91f, 7.27f, 20.0f, 12.0f, 20.0f);
                        path.curveToRelative(3.19f, 0.0f, 5.93f, -1.87f, 7.21f, -4.56f);
                        path.curveToRelative(0.32f, -0.67f, -0.16f, -1.44f, -0.9f, -1.44f);
                        path.curveToRelative(-0.37f, 0.0f, -0.72f, 0.2f, -0.88f, 0.53f);
                        path.curveToRelative(-1.13f, 2.43f, -3.84f, 3.97f, -6.8f, 3.31f);
                        path.curveToRelative(-2.22f, -0.49f, -4.01f, -2.3f, -4.48f, -4.52f);
                        path.curveTo(5.31f, 9.44f, 8.26f, 6.0f, 12.0f, 6.0f);
                        path.curveToRelative(1.66f, 0.0f, 3.14f, 0.69f, 4.22f, 1.78f);
                        path.lineToRelative(-1.51f, 1.51f);
                        path.curveToRelative(-0.63f, 0.63f, -0.19f, 1.71f, 0.7f, 1.71f);
                        path.horizontalLineTo(19.0f);
                        path.curveToRelative(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f);
                        path.verticalLineTo(6.41f);
                        path.curveToRelative(0.0f, -0.89f, -1.08f, -1.34f, -1.71f, -0.71f);
                        path.lineToRelative(-0.64f, 0.65f);
                        path.close();
                        VectorBuilder.addPath(builder, path.nodes, fill);
                        refreshIcon = builder.build();
                        RefreshIcon.cached = refreshIcon;
                    }
                    // The keep-local item runs the action stored in the viewModel field.
                    ProfileActionItem keepLocalItem = new ProfileActionItem(keepLocalLabel, refreshIcon, (NoArgAction) this.viewModel);
                    composer.startReplaceableGroup(1683449130);
                    // Language names are chosen by enum ordinal: 0 takes one resource and 1
                    // another. Any other ordinal closes an empty group and then throws
                    // NoMatchingBranchException, so a third enum constant would fail at
                    // composition until it gets its own branch.
                    int ordinal = ((AppLanguage) this.uiState).ordinal();
                    String languageName;
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            composer.startReplaceableGroup(327441507);
                            composer.end(false);
                            throw new NoMatchingBranchException();
                        }
                        languageName = GroupedStrings.groupedString(composer, 330814922, 2131755095, composer, false);
                    } else {
                        languageName = GroupedStrings.groupedString(composer, 330812650, 2131755116, composer, false);
                    }
                    composer.end(false);
                    // The chosen language name is substituted into a formatted label, and the item
                    // runs the language action stored in context.
                    ProfileActionItem languageItem = new ProfileActionItem(UiResources.formattedStringResource(2131755299, new Object[]{languageName}, composer), LanguageIcon.icon(), (NoArgAction) this.context);
                    String billingLabel = UiResources.stringResource(2131755297, composer);
                    VectorImage billingIcon = UiResources.alertIcon();
                    long dangerColor = AppColors.danger;
                    // Billing and settings both use the alert icon and the danger colour, unlike
                    // the first four items, which use the default colour.
                    ProfileActionItem billingItem = new ProfileActionItem(billingLabel, billingIcon, dangerColor, (NoArgAction) this.appContext);
                    // The array order sets the display order: logout, IPv6, keep local, language,
                    // billing, settings.
                    ProfileActionItem[] items = new ProfileActionItem[6];
                    String settingsLabel = UiResources.stringResource(2131755300, composer);
                    VectorImage settingsIcon = UiResources.alertIcon();
                    ProfileActionItem settingsItem = new ProfileActionItem(settingsLabel, settingsIcon, dangerColor, (NoArgAction) this.launcher);
                    items[0] = logoutItem;
                    items[1] = ipv6Item;
                    items[2] = keepLocalItem;
                    items[3] = languageItem;
                    items[4] = billingItem;
                    items[5] = settingsItem;
                    // The section title is drawn in the accent colour, and the isRtl flag stored
                    // in enabled is passed to the section.
                    ActionSection.Section(title, ArrayLists.asList(items), this.enabled, titleColor, null, composer, 0, 16);
                }
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
