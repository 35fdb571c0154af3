package coroutine;

import kotlin.coroutines.Continuation;

/**
 * Stand-in for kotlin.coroutines.jvm.internal.SuspendLambda under an invented name: create takes the continuation
 * first. The runtime's scope and continuation are handed in as async.CoroutineScopeContext / continuation.ContinuationHandle.
 */
public abstract class SuspendBlock extends kotlin.coroutines.jvm.internal.SuspendLambda implements continuation.ContinuationHandle {
    public SuspendBlock(int arity, continuation.ContinuationHandle completion) {
        super(arity, completion);
    }

    public abstract continuation.ContinuationHandle create(continuation.ContinuationHandle completion, Object value);

    @Override
    @SuppressWarnings("unchecked")
    public final Continuation<kotlin.Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<kotlin.Unit>) (Object) create(continuation.ContinuationHandle.of(completion), async.CoroutineScopeContext.of(value));
    }
}
