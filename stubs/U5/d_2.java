package U5;

/** Stand-in for the obfuscated U5.d_2: l is kotlin.comparisons' compareValues. */
public final class d_2 {
    private d_2() {}

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static int l(Comparable first, Comparable second) {
        return kotlin.comparisons.ComparisonsKt.compareValues(first, second);
    }
}
