package com.google.android.gms.internal.measurement;

/**
 * Stand-in for the data-class hash steps that R8 moved into this class: (acc + hash(value)) * multiplier;
 * m starts a string builder with five parts.
 */
public final class P_2 {
    private P_2() {}

    public static int e(int acc, int multiplier, long value) {
        return (acc + Long.hashCode(value)) * multiplier;
    }

    public static int f(int acc, int multiplier, boolean value) {
        return (acc + Boolean.hashCode(value)) * multiplier;
    }

    public static int g(Object value, int acc, int multiplier) {
        return (acc + (value == null ? 0 : value.hashCode())) * multiplier;
    }

    public static StringBuilder m(String a, String b, String c, String d, String e) {
        return new StringBuilder(a).append(b).append(c).append(d).append(e);
    }
}
