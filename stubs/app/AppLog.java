package app;

/** Stand-in for kotlin.ResultKt under an invented name: throwOnFailure and createFailure. */
public final class AppLog {
    private AppLog() {}

    public static void throwOnFailure(Object outcome) {
        if (outcome instanceof core.ResultFailure) {
            core.ResultSupport.sneakyThrow(((core.ResultFailure) outcome).exception);
        }
        kotlin.ResultKt.throwOnFailure(outcome);
    }

    public static Object createFailure(Throwable error) {
        return new core.ResultFailure(error);
    }
}
