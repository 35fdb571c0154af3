package G4;

import java.io.BufferedReader;
import java.util.Iterator;

/** Stand-in for the obfuscated merged lambda G4.r_2; kind 1 is the line sequence of a reader (kotlin.io lineSequence). */
public final class r_2 implements kotlin.sequences.Sequence<String> {
    private final BufferedReader reader;

    public r_2(int kind, BufferedReader reader) {
        this.reader = reader;
    }

    @Override
    public Iterator<String> iterator() {
        return kotlin.io.TextStreamsKt.lineSequence(reader).iterator();
    }
}
