package E0;

/** Stand-in for a Compose semantics node under its obfuscated name: c is its layout node, g its id. */
public final class n_2 {
    public final Object c;
    public final int g;

    public n_2(Object c, int g) {
        this.c = c;
        this.g = g;
    }
}
