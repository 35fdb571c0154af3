package runtime;

/** Stand-in for kotlin.Result's exceptionOrNull under an invented name. */
public final class ResultHelper {
    private ResultHelper() {}

    public static Throwable exceptionOf(Object outcome) {
        return outcome instanceof ResultFailure ? ((ResultFailure) outcome).exception : null;
    }
}
