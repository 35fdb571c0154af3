/*
 * Sends the pending snackbarMessage from the UiState to the message store, then passes null to the
 * view model's errorState. With no message, it returns at once and touches neither. p also stores
 * its second argument in L$0, which s reads.
 */
package app.ui2;

public final class ShowMessageEffect extends L4.j implements S4.e_2 {

    public Object L$0;
    public final N.R0_2 $state;
    public final y0.X_2 $store;
    public final MainViewModel $viewModel;

    public ShowMessageEffect(MainViewModel mainViewModel0, N.R0_2 state0, y0.X_2 messageStore0, J4.d_2 continuation0) {
        super(2, continuation0);
        this.$viewModel = mainViewModel0;
        this.$state = state0;
        this.$store = messageStore0;
    }

    @Override
    public final Object l(Object object0, Object object1) {
        d5.E_2 coroutineScopeContext0 = (d5.E_2)object0;
        return ((ShowMessageEffect)this.p(((J4.d_2)object1), coroutineScopeContext0)).s(F4.B_2.a);
    }

    @Override
    public final J4.d_2 p(J4.d_2 continuation0, Object object0) {
        ShowMessageEffect showMessageEffect0 = new ShowMessageEffect(this.$viewModel, this.$state, this.$store, continuation0);
        showMessageEffect0.L$0 = object0;
        return showMessageEffect0;
    }

    @Override
    public final Object s(Object object0) {
        K4.a_2 coroutineSingletons0 = K4.a_2.COROUTINE_SUSPENDED;
        a.a_2.Q(object0);
        d5.E_2 coroutineScopeContext0 = (d5.E_2)this.L$0;
        String s = ((UiState)this.$state.getValue()).snackbarMessage;
        F4.B_2 unitValue0 = F4.B_2.a;
        if(s == null) {
            return unitValue0;
        }
        // A Throwable from store.a goes to a.a_2.q instead of ending s. So the errorState reset
        // below still runs, unless that call itself throws.
        try {
            this.$store.a(s);
        }
        catch(Throwable throwable0) {
            a.a_2.q(throwable0);
        }
        this.$viewModel.errorState.l(null);
        return unitValue0;
    }
}
