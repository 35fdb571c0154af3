package a5;

import java.util.Iterator;

/** Stand-in for kotlin.sequences.ConstrainedOnceSequence under its obfuscated name. */
public final class a_2 implements kotlin.sequences.Sequence<Object> {
    private final kotlin.sequences.Sequence<?> sequence;

    public a_2(kotlin.sequences.Sequence<?> sequence) {
        this.sequence = kotlin.sequences.SequencesKt.constrainOnce(sequence);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Iterator<Object> iterator() {
        return (Iterator<Object>) sequence.iterator();
    }
}
