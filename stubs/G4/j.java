package G4;

import kotlin.jvm.functions.Function1;

/** Stand-in for kotlin.collections.ArraysKt under its obfuscated name: G0 is joinToString over bytes (a null prefix or postfix is the default ""). */
public final class j {
    private j() {}

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static String G0(byte[] bytes, CharSequence separator, CharSequence prefix, CharSequence postfix, Function1 transform, int mask) {
        return kotlin.collections.ArraysKt.joinToString(bytes, separator, prefix == null ? "" : prefix, postfix == null ? "" : postfix, -1, "...", transform);
    }
}
