package support;

/** Stand-in for data-class helpers that R8 outlined: one hash step, and the end of toString. */
public final class DataClassHelpers {
    private DataClassHelpers() {}

    public static int hashField(int acc, int multiplier, Object value) {
        return (acc + (value == null ? 0 : value.hashCode())) * multiplier;
    }

    public static String closeToString(StringBuilder builder, Object value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}
