/*
 * Holds the arguments of one composable call and repeats that call with them when l is invoked,
 * picking the target by kind. Kind 0 calls K5.l_2.w with label and content cast to String. Kind 1
 * calls L.g0_2.a with content as m0.d_2. Any other value calls L.g0_2.b with content as m0.A_2.
 */
package app.ui2;

public final class ComposableCall extends T4.j implements S4.e_2 {

    /** Яку composable-функцію викликати. */
    public final int kind;
    /** Вміст, переданий до composable-функції. */
    public final java.lang.Object content;
    /** Текст або опис вмісту. */
    public final java.lang.String label;
    /** Модифікатор. */
    public final Z.o_2 modifier;
    /** Колір. */
    public final long color;
    /** Маска змін composable. */
    public final int changed;
    /** Маска default-параметрів. */
    public final int defaultMask;

    /**
     * kind comes last here. content must have the type that the chosen branch casts it to, or l
     * throws ClassCastException.
     */
    public ComposableCall(java.lang.Object obj, java.lang.String str, Z.o_2 modifier, long j, int i, int i2, int i3) {
        super(2);
        this.kind = i3;
        this.content = obj;
        this.label = str;
        this.modifier = modifier;
        this.color = j;
        this.changed = i;
        this.defaultMask = i2;
    }

    /**
     * Fixes kind at 0 and takes label first, so content holds the second string for K5.l_2.w.
     */
    public ComposableCall(java.lang.String str, java.lang.String str2, long j, Z.o_2 modifier, int i, int i2) {
        super(2);
        this.kind = 0;
        this.label = str;
        this.content = str2;
        this.color = j;
        this.modifier = modifier;
        this.changed = i;
        this.defaultMask = i2;
    }

    @Override
    public final java.lang.Object l(java.lang.Object obj, java.lang.Object obj2) {
        F4.B_2 unit = F4.B_2.a;

        switch (this.kind) {
            case 0: {
                N.p_2 composer = (N.p_2) obj;
                ((java.lang.Number) obj2).intValue();
                // Each branch passes changed with its lowest bit set through N.c_2.X, so changed 6
                // becomes 7 before the call. defaultMask is passed as is.
                K5.l_2.w(this.label, (java.lang.String) this.content, this.color, this.modifier, composer, N.c_2.X(this.changed | 1), this.defaultMask);
                return unit;
            }
            case 1: {
                N.p_2 composer = (N.p_2) obj;
                ((java.lang.Number) obj2).intValue();
                L.g0_2.a((m0.d_2) this.content, this.label, this.modifier, this.color, composer, N.c_2.X(this.changed | 1), this.defaultMask);
                return unit;
            }
            default: {
                N.p_2 composer = (N.p_2) obj;
                ((java.lang.Number) obj2).intValue();
                L.g0_2.b((m0.A_2) this.content, this.label, this.modifier, this.color, composer, N.c_2.X(this.changed | 1), this.defaultMask);
                return unit;
            }
        }
    }
}
