package numbers;

/** Stand-in for a data-class hash step that R8 outlined: (acc + value) * multiplier. */
public final class IntHashes {
    private IntHashes() {}

    public static int hashField(int value, int acc, int multiplier) {
        return (acc + value) * multiplier;
    }
}
