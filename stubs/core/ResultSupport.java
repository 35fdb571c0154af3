package core;

/** Stand-in for kotlin.Result's exceptionOrNull under an invented name. */
public final class ResultSupport {
    private ResultSupport() {}

    public static Throwable exceptionOrNull(Object outcome) {
        return outcome instanceof FailureResult ? ((FailureResult) outcome).exception : null;
    }

    @SuppressWarnings("unchecked")
    public static <T extends Throwable> void sneakyThrow(Throwable error) throws T {
        throw (T) error;
    }
}
