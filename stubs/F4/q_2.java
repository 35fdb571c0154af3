package F4;

/** Stand-in for the obfuscated F4.q_2, the value a recheck trigger emits (only its type is read). */
public final class q_2 {
    public static final q_2 a = new q_2();

    private q_2() {}
}
