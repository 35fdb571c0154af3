package collections;

/** Stand-in for kotlin.collections.MapsKt.mapCapacity under an invented name. */
public final class MapSizing {
    private MapSizing() {}

    public static int capacityFor(int expectedSize) {
        return kotlin.collections.MapsKt.mapCapacity(expectedSize);
    }
}
