/*
 * Packs six unrelated callbacks into one class. The mode field selects the behaviour, and the
 * untyped source, state and extra fields are cast to whatever that mode expects, so objects of the
 * wrong type fail with ClassCastException only when invoke runs. Modes 0 to 3 and the default are
 * composable bodies that take a composer and change flags, skip when allowed, and otherwise draw a
 * connection panel, a server section, a background box, an animated transition or a hosted layout.
 * Mode 4 instead takes two floats, forwards scroll movement to a scroll session and accumulates
 * what that session consumed.
 */
package app.ui2;

import android.content.Context;

import app.account.Dimensions;
import app.account.DrawLambda;
import app.dashboard.DashboardState;
import app.dashboard.TunnelState;
import app.sync.ComposerOps;
import app.sync.LocalsMap;
import app.sync.MutableValue;
import app.sync.NodeApplier;
import app.sync.ObservableState;
import app.sync.SkipUpdater;
import app.sync.UiComposer;
import app.ui.auth.MainPanels;
import app.ui.screen.ReferenceLambda;
import app.ui.screen.ScopedLambda;
import core.UnitValue;
import functions.Action1;
import functions.Action2;
import graphics.PackedColor;
import helpers.ComposeHelpers;
import lambdas.ComposableBlock;
import lambdas.ComposableBlocks;
import lang.Checks;
import lang.FloatHolder;
import lang.LambdaBase;
import layout.BoxKit;
import layout.MeasureRule;
import layout.PaddingSpec;
import measure.LayoutKit;
import node.KeyHashSetter;
import node.NodeFactory;
import node.NodeSetters;
import node.UiNode;
import scrolling.ScrollLogic;
import scrolling.ScrollSession;
import subcompose.HostLayouts;
import subcompose.HostSlot;
import subcompose.HostState;
import transitions.TransitionScope;
import transitions.Transitions;
import ui.Alignments;
import ui.ModifierRoot;
import ui.UiModifier;

public final class ContentComposable extends LambdaBase implements Action2 {

    /**
     * Chooses the branch in invoke; any value outside 0 to 4 falls to the default hosted-layout
     * branch.
     */
    public final int mode;
    public final Object state;
    public final Object source;
    public final Object extra;

    /**
     * General constructor whose three objects must match the types the chosen mode casts them to.
     */
    public ContentComposable(Object source, Object extra, Object state, int mode) {
        super(2);
        this.mode = mode;
        this.source = source;
        this.extra = extra;
        this.state = state;
    }

    /**
     * Fixed to mode 1, the server section branch, which reads the dashboard state, the view model
     * and the observed UI state from these arguments.
     */
    public ContentComposable(DashboardState dashboardState, MainViewModel mainViewModel, MutableValue uiState) {
        super(2);
        this.mode = 1;
        this.state = dashboardState;
        this.source = mainViewModel;
        this.extra = uiState;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // Never reassigned; mode 1 passes it as the connected flag when the tunnel is connected.
        boolean connected = true;
        Object extra = this.extra;
        Object state = this.state;
        Object source = this.source;
        UnitValue unit = UnitValue.INSTANCE;
        switch (this.mode) {
            case 0: {
                UiComposer composer = (UiComposer) first;
                // Skips only when the flags masked with 11 leave exactly 2 and the composer
                // permits skipping. Otherwise the panel is rebuilt from the current UiState.
                if ((((Number) second).intValue() & 11) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    MainViewModel viewModel = (MainViewModel) source;
                    Context context = (Context) state;
                    // The UiState is read from the MutableValue on every composition, so the panel
                    // follows its latest value. The callbacks wrap the view model, and their
                    // integer arguments pick which view-model action each one runs.
                    MainPanels.ConnectionPanel(
                            ((UiState) ((MutableValue) extra).getValue()),
                            new MainScreenAction(viewModel, context, 5),
                            new ViewModelReference(0, viewModel, MainViewModel.class, "openPaymentPlans",
                                    "openPaymentPlans()V", 0, 5),
                            new ViewModelReference(0, viewModel, MainViewModel.class, "onWhitelistClick",
                                    "onWhitelistClick()V", 0, 6),
                            new MainScreenAction(viewModel, context, 6),
                            new NavigationAction(viewModel, 0),
                            composer,
                            8);
                }
                return unit;
            }
            case 1: {
                UiComposer composer = (UiComposer) first;
                if ((((Number) second).intValue() & 11) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Latencies come from the observed UiState, while the servers and the
                    // selection come from the dashboard state, so the two sources are updated
                    // separately.
                    MainPanels.LogSection(
                            ((DashboardState) state).getServers(),
                            ((UiState) ((MutableValue) extra).getValue()).serverLatencies,
                            ((DashboardState) state).getSelectedServerId(),
                            ((DashboardState) state).getTunnel().getStatus() != TunnelState.CONNECTED
                                    ? false : connected,
                            new ReferenceLambda(1, (MainViewModel) source, MainViewModel.class,
                                    "onServerSelected", "onServerSelected(Ljava/lang/String;)V", 0, 10),
                            composer,
                            72);
                }
                return unit;
            }
            case 2: {
                UiComposer composer = (UiComposer) first;
                if ((((Number) second).intValue() & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Box tagged "Container" with a background drawn behind the given content
                    UiModifier containerModifier = androidx.compose.ui.layout.LayoutIdKt.layoutId(ModifierRoot.EMPTY, "Container");
                    // The colour is read from the observable state during composition and handed
                    // to the draw lambda together with the padding spec from extra.
                    long color = ((PackedColor) ((ObservableState) source).getValue()).value;
                    float baseSize = Dimensions.baseSize;
                    UiModifier backgroundModifier = androidx.compose.ui.draw.a_2.c(containerModifier,
                            new DrawLambda(1, color, (PaddingSpec) extra));
                    composer.startReplaceableGroup(733328855);
                    MeasureRule measureRule = BoxKit.rememberBoxPolicy(Alignments.CONTENT, true, composer, 48);
                    composer.startReplaceableGroup(-1323940314);
                    int keyHash = composer.compoundKeyHash;
                    LocalsMap locals = composer.currentLocals();
                    UiNode.Companion.getClass();
                    NodeFactory factory = NodeSetters.constructor;
                    ComposableBlock materialized = LayoutKit.materializerOf(backgroundModifier);
                    // Node creation only proceeds with a NodeApplier; any other applier stops
                    // here.
                    if (!(composer.applier instanceof NodeApplier)) {
                        ComposerOps.invalidApplier();
                        throw null;
                    }
                    composer.startReusableNode();
                    // A new node is created on first insertion. On recomposition the existing node
                    // is reused and only its setters run.
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    ComposerOps.update(composer, NodeSetters.setMeasurePolicy, measureRule);
                    ComposerOps.update(composer, NodeSetters.setLocals, locals);
                    KeyHashSetter setKeyHash = NodeSetters.setKeyHash;
                    // The key hash is written only on insertion or when it differs from the
                    // remembered value, which avoids redundant node updates.
                    if (composer.inserting || !Checks.areEqual(composer.rememberedValue(), keyHash)) {
                        com.google.android.gms.internal.measurement.P_2.p(keyHash, composer, keyHash, setKeyHash);
                    }
                    ComposeHelpers.invokeMaterialized(0, materialized, new SkipUpdater(composer), composer, 2058660585);
                    // The content runs with change flags 0, so it receives no information about
                    // which of its inputs changed.
                    Integer changed = 0;
                    ((Action2) state).invoke(composer, changed);
                    // These four closes must balance the groups opened earlier in this branch.
                    // Dropping or reordering one would leave the composer's group stack
                    // inconsistent.
                    composer.endGroup(false);
                    composer.endGroup(true);
                    composer.endGroup(false);
                    composer.endGroup(false);
                }
                return unit;
            }
            case 3: {
                UiComposer composer = (UiComposer) first;
                if ((((Number) second).intValue() & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    TransitionScope scope;
                    // The content block is keyed by a fixed id so the composer can keep it across
                    // recompositions. It runs the captured action within the transition scope.
                    ComposableBlock content = ComposableBlocks.create(1156688164, composer,
                            new ScopedLambda((Action1) state, 12, scope = (TransitionScope) source));
                    Transitions.animate(
                            scope,
                            (UiModifier) extra,
                            content,
                            composer,
                            384,
                            0);
                }
                return unit;
            }
            case 4: {
                // The first argument is the new absolute scroll position.
                float position = ((Number) first).floatValue();
                ((Number) second).floatValue();
                FloatHolder previous = (FloatHolder) source;
                float last = previous.value;
                ScrollLogic logic = (ScrollLogic) extra;
                // The movement since the last call is converted to an offset after any reversal
                // the logic applies.
                long offset = logic.toOffset(logic.reverseIfNeeded(position - last));
                ScrollLogic sessionLogic = ((ScrollSession) state).logic;
                // dispatch returns the amount the session consumed, which is converted back and
                // reversed again so it is expressed in the caller's direction.
                float consumed = logic.reverseIfNeeded(logic.toFloat(ScrollLogic.dispatch(sessionLogic, sessionLogic.scope, offset, 1)));
                // Advances by the consumed amount, not the requested one. For example, with no
                // reversal, a previous value of 10 and a position of 25 request 15; if the session
                // consumes only 6, the next call measures from 16.
                previous.value = consumed + previous.value;
                return unit;
            }
            default: {
                UiComposer composer = (UiComposer) first;
                if ((((Number) second).intValue() & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Lays out the hosted content for the given state and slot, with the state
                    // field supplying the content.
                    HostLayouts.layout((HostState) source, (HostSlot) extra, (Action2) state, composer, 0);
                }
                return unit;
            }
        }
    }
}
