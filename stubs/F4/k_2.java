package F4;

/** Stand-in for kotlin.Pair under its obfuscated name: p is first, q is second. */
public final class k_2 {
    public final Object p;
    public final Object q;

    public k_2(Object p, Object q) {
        this.p = p;
        this.q = q;
    }
}
