package core;

/** Stand-in for kotlin.Result.Failure under an invented name: a failed outcome holding its exception. */
public final class FailureResult {
    public final Throwable exception;

    public FailureResult(Throwable exception) {
        this.exception = exception;
    }
}
