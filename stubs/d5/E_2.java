package d5;

import kotlinx.coroutines.CoroutineScope;

/** Stand-in for kotlinx.coroutines.CoroutineScope under its obfuscated name; of() hands a runtime scope in. */
public interface E_2 extends CoroutineScope {
    static Object of(Object value) {
        if (value instanceof CoroutineScope && !(value instanceof E_2)) {
            CoroutineScope scope = (CoroutineScope) value;
            return (E_2) scope::getCoroutineContext;
        }
        return value;
    }
}
