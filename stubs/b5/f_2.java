package b5;

/** Stand-in for kotlin.text.StringsKt under its obfuscated name: J0 is isBlank. */
public final class f_2 {
    private f_2() {}

    public static boolean J0(CharSequence text) {
        return kotlin.text.StringsKt.isBlank(text);
    }
}
