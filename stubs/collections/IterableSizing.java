package collections;

/** Stand-in for kotlin.collections.CollectionsKt.collectionSizeOrDefault under an invented name. */
public final class IterableSizing {
    private IterableSizing() {}

    public static int sizeOrDefault(Iterable<?> items, int fallback) {
        return kotlin.collections.CollectionsKt.collectionSizeOrDefault(items, fallback);
    }
}
