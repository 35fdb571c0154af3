package a;

/**
 * Stand-in for the obfuscated merged class a.a_2: Q is kotlin.ResultKt.throwOnFailure, q is createFailure,
 * c is the app's log hook (hands on to app.logging.AppLog.sink).
 */
public final class a_2 {
    private a_2() {}

    @SuppressWarnings("unchecked")
    public static final S4.f_2 c = (tag, message, error) -> {
        @SuppressWarnings("rawtypes")
        kotlin.jvm.functions.Function3 sink = app.logging.AppLog.sink;
        if (sink != null) {
            sink.invoke((String) tag, (String) message, (Throwable) error);
        }
        return F4.B_2.a;
    };

    public static void Q(Object outcome) {
        if (outcome instanceof F4.m_2) {
            sneakyThrow(((F4.m_2) outcome).exception);
        }
        kotlin.ResultKt.throwOnFailure(outcome);
    }

    public static Object q(Throwable error) {
        return new F4.m_2(error);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void sneakyThrow(Throwable error) throws T {
        throw (T) error;
    }
}
