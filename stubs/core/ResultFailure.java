package core;

/** Stand-in for kotlin.Result.Failure under an invented name: a failed outcome holding its exception. */
public final class ResultFailure {
    public final Throwable exception;

    public ResultFailure(Throwable exception) {
        this.exception = exception;
    }
}
