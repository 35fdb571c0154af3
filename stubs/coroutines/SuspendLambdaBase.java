package coroutines;

import kotlin.coroutines.Continuation;

/**
 * Stand-in for kotlin.coroutines.jvm.internal.SuspendLambda under an invented name: create takes the continuation
 * first. The runtime's scope and continuation are handed in as scope.CoroutineScopeContext / continuations.ContinuationHandle.
 */
public abstract class SuspendLambdaBase extends kotlin.coroutines.jvm.internal.SuspendLambda implements continuations.ContinuationHandle {
    public SuspendLambdaBase(int arity, continuations.ContinuationHandle completion) {
        super(arity, completion);
    }

    public abstract continuations.ContinuationHandle create(continuations.ContinuationHandle completion, Object value);

    @Override
    @SuppressWarnings("unchecked")
    public final Continuation<kotlin.Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<kotlin.Unit>) (Object) create(continuations.ContinuationHandle.of(completion), scope.CoroutineScopeContext.of(value));
    }
}
