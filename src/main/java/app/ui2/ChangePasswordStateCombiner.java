/*
 * Combines two booleans, the AppLanguage and a ChangePasswordUiState into one
 * OverlaySecondaryState, as a Kotlin suspend lambda that takes four values plus a Continuation.
 * invoke stores the arguments on a new instance and then calls invokeSuspend with Unit.
 * invokeSuspend copies the fields into the state in the order they arrived and returns it
 * directly, never suspending.
 */
package app.ui2;

import app.session.AppLanguage;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function5;

public final class ChangePasswordStateCombiner extends SuspendLambda implements Function5 {
    public boolean showLanguageSelector;
    public boolean showVpnDisclosure;
    public AppLanguage appLanguage;
    public ChangePasswordUiState changePassword;

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5) {
        boolean showLanguageSelector = (Boolean) p1;
        boolean showVpnDisclosure = (Boolean) p2;
        AppLanguage appLanguage = (AppLanguage) p3;
        ChangePasswordUiState changePassword = (ChangePasswordUiState) p4;
        Continuation continuation = (Continuation) p5;
        // A new instance per call keeps each invocation's values separate. The fields must be set
        // before invokeSuspend reads them, which is why invokeSuspend is called last.
        ChangePasswordStateCombiner combiner = new ChangePasswordStateCombiner(5, continuation);
        combiner.showLanguageSelector = showLanguageSelector;
        combiner.showVpnDisclosure = showVpnDisclosure;
        combiner.appLanguage = appLanguage;
        combiner.changePassword = changePassword;
        return combiner.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Unit carries no failure, so throwOnFailure returns and the state is always built.
        ResultKt.throwOnFailure(result);
        boolean showLanguageSelector = this.showLanguageSelector;
        boolean showVpnDisclosure = this.showVpnDisclosure;
        AppLanguage appLanguage = this.appLanguage;
        ChangePasswordUiState changePassword = this.changePassword;
        return new OverlaySecondaryState(showLanguageSelector, showVpnDisclosure, appLanguage, changePassword);
    }

    public ChangePasswordStateCombiner(int arity, Continuation continuation) {
        super(arity, continuation);
    }
}
