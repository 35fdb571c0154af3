package G4;

import java.util.Comparator;
import java.util.List;

/** Stand-in for kotlin.collections.CollectionsKt under its obfuscated name: H0 is minOrNull, P0 is sortedWith, X0 is toSet. */
public final class k_2 {
    private k_2() {}

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Comparable H0(Iterable values) {
        return kotlin.collections.CollectionsKt.minOrNull((Iterable<Comparable<Object>>) values);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static List P0(Iterable values, Comparator comparator) {
        return kotlin.collections.CollectionsKt.sortedWith(values, comparator);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static java.util.Set X0(Iterable values) {
        return kotlin.collections.CollectionsKt.toSet(values);
    }
}
