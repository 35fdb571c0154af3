package L4;

import kotlin.coroutines.Continuation;

/**
 * Stand-in for kotlin.coroutines.jvm.internal.SuspendLambda under its obfuscated name: s is invokeSuspend,
 * p is create (arguments swapped), l is invoke. The runtime's scope and continuation are handed in as d5.E_2 / J4.d_2.
 */
public abstract class j extends kotlin.coroutines.jvm.internal.SuspendLambda implements J4.d_2 {
    public j(int arity, J4.d_2 completion) {
        super(arity, completion);
    }

    public abstract Object s(Object result);

    public abstract J4.d_2 p(J4.d_2 completion, Object value);

    public abstract Object l(Object value, Object completion);

    @Override
    protected final Object invokeSuspend(Object result) {
        return s(result);
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Continuation<kotlin.Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<kotlin.Unit>) (Object) p(J4.d_2.of(completion), d5.E_2.of(value));
    }

    public Object invoke(Object value, Object completion) {
        return l(d5.E_2.of(value), J4.d_2.of((Continuation<?>) completion));
    }
}
