package G4;

import java.util.AbstractSet;
import java.util.Collections;
import java.util.Iterator;

/** Stand-in for kotlin.collections.EmptySet under its obfuscated name: p is the one empty set. */
public final class v_2<E> extends AbstractSet<E> {
    public static final v_2 p = new v_2();

    private v_2() {}

    @Override
    public Iterator<E> iterator() {
        return Collections.emptyIterator();
    }

    @Override
    public int size() {
        return 0;
    }
}
