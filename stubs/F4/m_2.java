package F4;

/** Stand-in for kotlin.Result.Failure under its obfuscated name: a failed outcome holding its exception. */
public final class m_2 {
    public final Throwable exception;

    public m_2(Throwable exception) {
        this.exception = exception;
    }
}
