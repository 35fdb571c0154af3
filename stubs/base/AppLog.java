package base;

/** Stand-in for kotlin.ResultKt under an invented name: throwOnFailure, and failure = createFailure. */
public final class AppLog {
    private AppLog() {}

    public static void throwOnFailure(Object outcome) {
        if (outcome instanceof core.FailureResult) {
            core.ResultSupport.sneakyThrow(((core.FailureResult) outcome).exception);
        }
        kotlin.ResultKt.throwOnFailure(outcome);
    }

    public static Object failure(Throwable error) {
        return new core.FailureResult(error);
    }
}
