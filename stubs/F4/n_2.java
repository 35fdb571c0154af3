package F4;

/** Stand-in for kotlin.Result's exceptionOrNull under its obfuscated name. */
public final class n_2 {
    private n_2() {}

    public static Throwable a(Object outcome) {
        return outcome instanceof m_2 ? ((m_2) outcome).exception : null;
    }
}
