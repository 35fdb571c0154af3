package coroutines;

import kotlin.coroutines.Continuation;

/**
 * Stand-in for kotlin.coroutines.jvm.internal.SuspendLambda under an invented name: create takes the continuation
 * first. The runtime's scope and continuation are handed in as scope.CoroutineScopeContext / callbacks.Resumable.
 */
public abstract class SuspendBlock extends kotlin.coroutines.jvm.internal.SuspendLambda implements callbacks.Resumable {
    public SuspendBlock(int arity, callbacks.Resumable completion) {
        super(arity, completion);
    }

    public abstract callbacks.Resumable create(callbacks.Resumable completion, Object value);

    @Override
    @SuppressWarnings("unchecked")
    public final Continuation<kotlin.Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<kotlin.Unit>) (Object) create(callbacks.Resumable.of(completion), scope.CoroutineScopeContext.of(value));
    }
}
