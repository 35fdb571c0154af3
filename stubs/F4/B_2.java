package F4;

/** Stand-in for kotlin.Unit under its obfuscated name: a is the one instance. */
public final class B_2 {
    public static final B_2 a = new B_2();

    private B_2() {}

    @Override
    public String toString() {
        return kotlin.Unit.INSTANCE.toString();
    }
}
