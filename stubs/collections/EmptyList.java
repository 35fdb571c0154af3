package collections;

import java.util.List;

/** Stand-in for kotlin.collections.EmptyList under an invented name: INSTANCE is Kotlin's empty list. */
public final class EmptyList {
    public static final List<Object> INSTANCE = kotlin.collections.CollectionsKt.emptyList();

    private EmptyList() {}
}
