package strings;

/** Stand-in for kotlin.text.StringsKt under an invented name. */
public final class StringChecks {
    private StringChecks() {}

    public static boolean isBlank(CharSequence text) {
        return kotlin.text.StringsKt.isBlank(text);
    }
}
