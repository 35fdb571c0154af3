package common;

/** Stand-in for kotlin.ResultKt under an invented name: throwOnFailure and createFailure. */
public final class AppLog {
    private AppLog() {}

    public static void throwOnFailure(Object outcome) {
        if (outcome instanceof runtime.ResultFailure) {
            core.ResultSupport.sneakyThrow(((runtime.ResultFailure) outcome).exception);
        }
        kotlin.ResultKt.throwOnFailure(outcome);
    }

    public static Object createFailure(Throwable error) {
        return new runtime.ResultFailure(error);
    }
}
