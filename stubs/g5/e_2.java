package g5;

import kotlin.coroutines.Continuation;

/** Stand-in for kotlinx.coroutines.flow.FlowCollector under its obfuscated name: j is emit. */
public interface e_2 extends kotlinx.coroutines.flow.FlowCollector<Object> {
    Object j(Object value, J4.d_2 continuation);

    @Override
    default Object emit(Object value, Continuation<? super kotlin.Unit> continuation) {
        Object result = j(value, J4.d_2.of(continuation));
        return result == F4.B_2.a ? kotlin.Unit.INSTANCE : result;
    }
}
