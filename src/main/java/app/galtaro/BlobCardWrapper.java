/*
 * Repeats BlobCardKt.BlobCard with the selected flag, modifier, content and default mask captured
 * at construction, using the composer it receives. The stored change mask is ORed with 1 and
 * passed through N.c_2.X first, and the second argument is read and dropped.
 */
package app.galtaro;

import F4.B_2;

public final class BlobCardWrapper extends T4.j implements S4.e_2 {
    public final boolean $selected;
    public final Z.o_2 $modifier;
    public final S4.f_2 $content;
    public final int $$changed;
    public final int $$default;

    public BlobCardWrapper(boolean z, Z.o_2 modifier, S4.f_2 content, int i, int i2) {
        super(2);
        this.$selected = z;
        this.$modifier = modifier;
        this.$content = content;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override
    public final Object l(Object obj, Object obj2) {
        N.p_2 composer = (N.p_2) obj;
        ((Number) obj2).intValue();
        int changed = N.c_2.X(this.$$changed | 1);
        Z.o_2 modifier = this.$modifier;
        S4.f_2 content = this.$content;
        BlobCardKt.BlobCard(this.$selected, modifier, content, composer, changed, this.$$default);
        return B_2.a;
    }
}
