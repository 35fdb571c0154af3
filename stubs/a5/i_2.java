package a5;

/** Stand-in for kotlin.sequences.SequencesKt under its obfuscated name: s0 is constrainOnce. */
public final class i_2 {
    private i_2() {}

    public static a_2 s0(kotlin.sequences.Sequence<?> sequence) {
        return new a_2(sequence);
    }
}
