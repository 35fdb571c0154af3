package T4;

/** Stand-in for kotlin.jvm.internal.Intrinsics under its obfuscated name: a is areEqual. */
public final class i_2 {
    private i_2() {}

    public static boolean a(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }
}
