/*
 * Launches a pending intent. s reads launchIntent from the current UiState and, if one is present,
 * hands it to the launcher and then passes null to the view model's vpnIntentState. l builds a
 * fresh copy through p with the same launcher, view model and state holder, and runs s on it.
 */
package app.ui2;

import android.content.Intent;

public final class IntentLaunchEffect extends L4.j implements S4.e_2 {

    public final d.e_2 $launcher;
    public final N.R0_2 $state;
    public final MainViewModel $viewModel;

    public IntentLaunchEffect(d.e_2 activityResultLauncher0, MainViewModel mainViewModel0, N.R0_2 state0, J4.d_2 continuation0) {
        super(2, continuation0);
        this.$launcher = activityResultLauncher0;
        this.$viewModel = mainViewModel0;
        this.$state = state0;
    }

    @Override
    public final Object l(Object object0, Object object1) {
        d5.E_2 coroutineScopeContext0 = (d5.E_2)object0;
        return ((IntentLaunchEffect)this.p(((J4.d_2)object1), coroutineScopeContext0)).s(F4.B_2.a);
    }

    @Override
    public final J4.d_2 p(J4.d_2 continuation0, Object object0) {
        return new IntentLaunchEffect(this.$launcher, this.$viewModel, this.$state, continuation0);
    }

    @Override
    public final Object s(Object object0) {
        K4.a_2 coroutineSingletons0 = K4.a_2.COROUTINE_SUSPENDED;
        a.a_2.Q(object0);
        Intent intent0 = ((UiState)this.$state.getValue()).launchIntent;
        F4.B_2 unitValue0 = F4.B_2.a;
        if(intent0 == null) {
            return unitValue0;
        }
        // The launch happens before the reset. A null intent skips both steps, so the state is
        // left as it is.
        this.$launcher.D(intent0);
        this.$viewModel.vpnIntentState.l(null);
        return unitValue0;
    }
}
