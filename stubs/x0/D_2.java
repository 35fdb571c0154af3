package x0;

import java.util.Comparator;

/** Stand-in for Compose's layout node class under its obfuscated name: a0 orders two layout nodes (compareValues). */
public final class D_2 {
    private D_2() {}

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static final Comparator<Object> a0 = (first, second) -> kotlin.comparisons.ComparisonsKt.compareValues((Comparable) first, (Comparable) second);
}
