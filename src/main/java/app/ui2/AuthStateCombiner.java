/*
 * Merges a LegalDocument and three boolean flags into one OverlayPrimaryState, as a Kotlin suspend
 * lambda that takes four values plus a Continuation. invoke copies the arguments onto a fresh
 * instance and runs invokeSuspend at once. invokeSuspend reads the fields back and returns the new
 * state without ever suspending.
 */
package app.ui2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function5;

/**
 * The four fields carry the arguments from invoke to invokeSuspend. invoke builds a new instance
 * on every call, so separate calls never share these values.
 */
public final class AuthStateCombiner extends SuspendLambda implements Function5 {
    public LegalDocument document;
    public boolean primaryFlag;
    public boolean secondaryFlag;
    public boolean tertiaryFlag;

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5) {
        LegalDocument document = (LegalDocument) p1;
        boolean primaryFlag = (Boolean) p2;
        boolean secondaryFlag = (Boolean) p3;
        boolean tertiaryFlag = (Boolean) p4;
        Continuation continuation = (Continuation) p5;
        // Arity 5 matches Function5: the four values plus the continuation.
        AuthStateCombiner combiner = new AuthStateCombiner(5, continuation);
        combiner.document = document;
        combiner.primaryFlag = primaryFlag;
        combiner.secondaryFlag = secondaryFlag;
        combiner.tertiaryFlag = tertiaryFlag;
        return combiner.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Unit is passed in, so throwOnFailure finds no failure and returns normally.
        ResultKt.throwOnFailure(result);
        LegalDocument document = this.document;
        boolean primaryFlag = this.primaryFlag;
        boolean secondaryFlag = this.secondaryFlag;
        boolean tertiaryFlag = this.tertiaryFlag;
        return new OverlayPrimaryState(document, primaryFlag, secondaryFlag, tertiaryFlag);
    }

    public AuthStateCombiner(int arity, Continuation continuation) {
        super(arity, continuation);
    }
}
