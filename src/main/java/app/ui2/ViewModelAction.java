/*
 * Runs one of a set of MainViewModel actions, picked by variant, as a parameterless function.
 * Every branch casts q to MainViewModel. A branch then does one of four things: it calls l on a
 * state holder, rebuilds a state value in a loop that rereads it until k returns true, passes a
 * task object with the view model scope to d5.G_2.w, or shows a toast. invoke returns Unit when a
 * branch completes.
 */
package app.ui2;

import android.content.Context;
import android.widget.Toast;

import androidx.lifecycle.ViewModelKt;
import app.util.ToastUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ViewModelAction extends T4.g implements Function0 {
    // Selects which view-model action this reference runs.
    public final int variant;

    /**
     * The first six arguments go to the base constructor in a different order (arity, flags,
     * owner, receiver, name, signature); only variant is kept in this class.
     */
    public ViewModelAction(int arity, Object receiver, Class owner, String name, String signature, int flags, int variant) {
        super(arity, flags, owner, receiver, name, signature);
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        // Variants 0 to 28 have their own case, and any other value falls to the default branch,
        // which shows the same toast as case 28.
        switch (this.variant) {
            case 0:
                ((MainViewModel) this.q).dialogState.l(null);
                break;
            case 1:
                ((MainViewModel) this.q).alertState.l(null);
                break;
            case 2:
                ((MainViewModel) this.q).showPermissionRequest();
                break;
            case 3: {
                // Each pass rereads screenState and offers a new WhitelistUiState(false); the
                // previous value is compared by k but never copied into the new one.
                g5.b0_2 screenState = ((MainViewModel) this.q).screenState;
                Object current;
                do {
                    current = screenState.getValue();
                } while (!screenState.k(current, new WhitelistUiState(false)));
                break;
            }
            case 4:
                ((MainViewModel) this.q).showPermissionState.l(Boolean.FALSE);
                break;
            case 5: {
                g5.b0_2 authState = ((MainViewModel) this.q).authState;
                Object current;
                AuthUiState state;
                // confirmPasswordVisible is negated from the value read in the same pass, so a
                // retry after k returns false flips the freshly read value.
                do {
                    current = authState.getValue();
                    state = (AuthUiState) current;
                } while (!authState.k(current, AuthUiState.copy(state, null, null, null, null, null, null, false,
                        !state.confirmPasswordVisible, null, 383)));
                break;
            }
            case 6: {
                MainViewModel viewModel = (MainViewModel) this.q;
                d5.G_2.w(ViewModelKt.getViewModelScope(viewModel), null, null, new ValidateRegionTask(viewModel, null), 3);
                break;
            }
            case 7: {
                MainViewModel viewModel = (MainViewModel) this.q;
                d5.G_2.w(ViewModelKt.getViewModelScope(viewModel), null, null, new SubmitLoginCodeTask(viewModel, null), 3);
                break;
            }
            case 8: {
                MainViewModel viewModel = (MainViewModel) this.q;
                d5.G_2.w(ViewModelKt.getViewModelScope(viewModel), null, null, new SubmitLoginTask(viewModel, null), 3);
                break;
            }
            case 9: {
                MainViewModel viewModel = (MainViewModel) this.q;
                d5.G_2.w(ViewModelKt.getViewModelScope(viewModel), null, null, new SubmitPasswordResetTask(viewModel, null), 3);
                break;
            }
            case 10: {
                MainViewModel viewModel = (MainViewModel) this.q;
                d5.G_2.w(ViewModelKt.getViewModelScope(viewModel), null, null, new SubmitRegisterTask(viewModel, null), 3);
                break;
            }
            case 11:
                ((MainViewModel) this.q).dialogState.l(LegalDocument.PRIVACY_POLICY);
                break;
            case 12: {
                g5.b0_2 authState = ((MainViewModel) this.q).authState;
                Object current;
                // Cases 12, 13 and 14 set screen and mode to the same target and pass "" as the
                // sixth copy argument; case 14 also passes "" as the fourth and fifth.
                while (!authState.k(current = authState.getValue(), AuthUiState.copy((AuthUiState) current,
                        AuthScreen.LOGIN, AuthMode.LOGIN, null, null, null, "", false, false, null, 220))) {
                }
                break;
            }
            case 13: {
                g5.b0_2 authState = ((MainViewModel) this.q).authState;
                Object current;
                while (!authState.k(current = authState.getValue(), AuthUiState.copy((AuthUiState) current,
                        AuthScreen.REGISTER, AuthMode.REGISTER, null, null, null, "", false, false, null, 220))) {
                }
                break;
            }
            case 14: {
                g5.b0_2 authState = ((MainViewModel) this.q).authState;
                Object current;
                while (!authState.k(current = authState.getValue(), AuthUiState.copy((AuthUiState) current,
                        AuthScreen.RESET_PASSWORD, AuthMode.RESET_PASSWORD, null, "", "", "", false, false, null, 196))) {
                }
                break;
            }
            case 15: {
                // Returns to the screen that matches the current auth mode.
                g5.b0_2 authState = ((MainViewModel) this.q).authState;
                Object current;
                AuthUiState state;
                AuthScreen screen;
                do {
                    current = authState.getValue();
                    state = (AuthUiState) current;
                    // Traced: ordinal 0 gives LOGIN, 1 gives REGISTER and 2 gives RESET_PASSWORD,
                    // and any other ordinal throws B1.p_2 before k is called.
                    int ordinal = state.authMode.ordinal();
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                throw new B1.p_2();
                            }
                            screen = AuthScreen.RESET_PASSWORD;
                        } else {
                            screen = AuthScreen.REGISTER;
                        }
                    } else {
                        screen = AuthScreen.LOGIN;
                    }
                } while (!authState.k(current, AuthUiState.copy(state, screen, null, null, null, null, "", false, false,
                        null, 222)));
                break;
            }
            case 16: {
                g5.b0_2 authState = ((MainViewModel) this.q).authState;
                Object current;
                AuthUiState state;
                // passwordVisible is toggled with the same reread-and-retry loop as case 5.
                do {
                    current = authState.getValue();
                    state = (AuthUiState) current;
                } while (!authState.k(current, AuthUiState.copy(state, null, null, null, null, null, null,
                        !state.passwordVisible, false, null, 447)));
                break;
            }
            case 17: {
                g5.b0_2 passwordChangeState = ((MainViewModel) this.q).passwordChangeState;
                Object current;
                PasswordChangeUiState state;
                // The visibility flag is flipped from the state read in the same pass and retried
                // until k accepts it. Case 18 does the same for confirmPasswordVisible.
                do {
                    current = passwordChangeState.getValue();
                    state = (PasswordChangeUiState) current;
                } while (!passwordChangeState.k(current, PasswordChangeUiState.copy(state, null, null, null,
                        !state.passwordVisible, false, null, 55)));
                break;
            }
            case 18: {
                g5.b0_2 passwordChangeState = ((MainViewModel) this.q).passwordChangeState;
                Object current;
                PasswordChangeUiState state;
                do {
                    current = passwordChangeState.getValue();
                    state = (PasswordChangeUiState) current;
                } while (!passwordChangeState.k(current, PasswordChangeUiState.copy(state, null, null, null, false,
                        !state.confirmPasswordVisible, null, 47)));
                break;
            }
            case 19: {
                MainViewModel viewModel = (MainViewModel) this.q;
                d5.G_2.w(ViewModelKt.getViewModelScope(viewModel), null, null, new SubmitPasswordChangeTask(viewModel, null), 3);
                break;
            }
            // Has the same effect as case 11.
            case 20:
                ((MainViewModel) this.q).dialogState.l(LegalDocument.PRIVACY_POLICY);
                break;
            case 21:
                ((MainViewModel) this.q).isLoading.l(Boolean.TRUE);
                break;
            case 22: {
                MainViewModel viewModel = (MainViewModel) this.q;
                d5.G_2.w(ViewModelKt.getViewModelScope(viewModel), null, null, new UpdateAccountTask(viewModel, null), 3);
                break;
            }
            case 23: {
                MainViewModel viewModel = (MainViewModel) this.q;
                d5.G_2.w(ViewModelKt.getViewModelScope(viewModel), null, null, new LogoutTask(viewModel, null), 3);
                break;
            }
            case 24: {
                // Rebuilds the split-tunnel state with false for the first two copy arguments, the
                // two that case 3 of MainScreenAction sets to true and to the saved enabled flag.
                g5.b0_2 splitTunnelState = ((MainViewModel) this.q).connectionInfoState;
                Object current;
                while (!splitTunnelState.k(current = splitTunnelState.getValue(),
                        SplitTunnelUiState.copy((SplitTunnelUiState) current, false, false, null, null, false, 30))) {
                }
                break;
            }
            case 25: {
                g5.b0_2 isBusy = ((MainViewModel) this.q).isBusy;
                Object current;
                // Negates isBusy; the current value is read inside the condition, so each retry
                // negates the latest value rather than the one that failed.
                while (!isBusy.k(current = isBusy.getValue(), !(Boolean) current)) {
                }
                break;
            }
            // Sets isConnectingState to false before setting isRefreshing to true; case 27 resets
            // only isRefreshing.
            case 26:
                ((MainViewModel) this.q).isConnectingState.l(Boolean.FALSE);
                ((MainViewModel) this.q).isRefreshing.l(Boolean.TRUE);
                break;
            case 27:
                ((MainViewModel) this.q).isRefreshing.l(Boolean.FALSE);
                break;
            case 28: {
                MainViewModel viewModel = (MainViewModel) this.q;
                ToastUtils toastUtils = ToastUtils.INSTANCE;
                Context context = viewModel.context;
                String message = context.getString(2131755242);
                // Duration 1 is Toast.LENGTH_LONG; the string resource is resolved through the
                // view model's context, not a UI context.
                Toast.makeText(context, message, 1).show();
                break;
            }
            default: {
                MainViewModel viewModel = (MainViewModel) this.q;
                ToastUtils toastUtils = ToastUtils.INSTANCE;
                Context context = viewModel.context;
                Toast.makeText(context, context.getString(2131755242), 1).show();
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
