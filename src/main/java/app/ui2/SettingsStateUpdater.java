/*
 * Merges four inputs into a new OverlayUiState. o receives the current state, a split-tunnel
 * state, an Integer, a Boolean and a continuation. It stores the first four in a fresh instance's
 * fields and runs s on that instance with F4.B_2.a. s copies every other part of the current state
 * and replaces only the last three values.
 */
package app.ui2;

public final class SettingsStateUpdater extends L4.j implements S4.h_2 {

    /** Поточний стан UI. */
    public app.ui2.OverlayUiState state;
    /** Стан сплит-тунелю. */
    public app.ui2.SplitTunnelUiState splitTunnel;
    /** Лічильник, що переноситься в новий стан. */
    public java.lang.Integer count;
    /** Прапорець, що переноситься в новий стан. */
    public boolean enabled;

    public SettingsStateUpdater(int arity, J4.d_2 continuation) {
        super(arity, continuation);
    }

    @Override
    public final java.lang.Object o(java.lang.Object obj, java.lang.Object obj2, java.lang.Object obj3, java.lang.Object obj4, java.lang.Object obj5) {
        app.ui2.OverlayUiState overlayUiState = (app.ui2.OverlayUiState) obj;
        app.ui2.SplitTunnelUiState splitTunnelUiState = (app.ui2.SplitTunnelUiState) obj2;
        java.lang.Integer num = (java.lang.Integer) obj3;
        boolean bool = ((java.lang.Boolean) obj4).booleanValue();
        J4.d_2 continuation = (J4.d_2) obj5;
        // A new instance per call keeps each invocation's four values apart. The receiving
        // instance's own fields are left as they are.
        app.ui2.SettingsStateUpdater updater = new app.ui2.SettingsStateUpdater(5, continuation);
        updater.state = overlayUiState;
        updater.splitTunnel = splitTunnelUiState;
        updater.count = num;
        updater.enabled = bool;
        return updater.s(F4.B_2.a);
    }

    /** Складає новий стан UI з оновленими сплит-тунелем, лічильником і прапорцем. */
    @java.lang.Override
    public final java.lang.Object s(java.lang.Object obj) {
        K4.a_2 suspended = K4.a_2.COROUTINE_SUSPENDED;
        // a.a_2.Q runs on the incoming value before any field is read.
        a.a_2.Q(obj);
        app.ui2.OverlayUiState overlayUiState = this.state;
        app.ui2.SplitTunnelUiState splitTunnelUiState = this.splitTunnel;
        java.lang.Integer num = this.count;
        boolean bool = this.enabled;
        app.ui2.LegalDocument legalDocument = overlayUiState.legalDocument;
        app.session.AppLanguage appLanguage = overlayUiState.appLanguage;
        // appLanguage, changePassword and the split-tunnel value are each passed to T4.i_2.e with
        // their names before the new state is built.
        T4.i_2.e(appLanguage, "appLanguage");
        app.ui2.SettingsState settingsState = overlayUiState.changePassword;
        T4.i_2.e(settingsState, "changePassword");
        T4.i_2.e(splitTunnelUiState, "splitTunnel");
        // Arguments follow the constructor order: the eight copied values first, then splitTunnel,
        // count and enabled. count is passed on as a boxed Integer without unboxing.
        return new app.ui2.OverlayUiState(legalDocument, overlayUiState.b, overlayUiState.c, overlayUiState.d, overlayUiState.e, overlayUiState.f, appLanguage, settingsState, splitTunnelUiState, num, bool);
    }
}
