package p0;

import java.io.Closeable;

/** Stand-in for kotlin.io.CloseableKt.closeFinally under its obfuscated name. */
public final class c_2 {
    private c_2() {}

    public static void p(Closeable closeable, Throwable cause) {
        kotlin.io.CloseableKt.closeFinally(closeable, cause);
    }
}
