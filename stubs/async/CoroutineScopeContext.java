package async;

import kotlinx.coroutines.CoroutineScope;

/** Stand-in for kotlinx.coroutines.CoroutineScope under an invented name; of() hands a runtime scope in. */
public interface CoroutineScopeContext extends CoroutineScope {
    static Object of(Object value) {
        if (value instanceof CoroutineScope && !(value instanceof CoroutineScopeContext)) {
            CoroutineScope scope = (CoroutineScope) value;
            return (CoroutineScopeContext) scope::getCoroutineContext;
        }
        return value;
    }
}
