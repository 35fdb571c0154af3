package T4;

/**
 * Stand-in for kotlin.jvm.internal.Intrinsics under its obfuscated name: a is areEqual, b checkNotNull,
 * d checkNotNullExpressionValue, e checkNotNullParameter.
 */
public final class i_2 {
    private i_2() {}

    public static boolean a(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }

    public static void b(Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNull(value);
    }

    public static void d(Object value, String expression) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void e(Object value, String name) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name);
    }
}
