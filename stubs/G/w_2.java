package G;

/** Stand-in for a custom-tabs intent under an obfuscated name: p is the intent, q its start options. */
public final class w_2 {
    public final Object p;
    public final Object q;

    public w_2(Object intent, Object options) {
        this.p = intent;
        this.q = options;
    }
}
