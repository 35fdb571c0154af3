/*
 * Draws the string it is handed as one text element in the stored color, with the style read from
 * composer.l(t2_2.a).h and font weight L0.k_2.t. h returns F4.B_2.a on its only path.
 */
package app.ui2;

import L.r2_2;
import L.s2_2;
import L.t2_2;

public final class AnimatedTextContent extends T4.j implements S4.g {

    /** Колір тексту. */
    public final long color;

    public AnimatedTextContent(long j) {
        super(4);
        this.color = j;
    }

    /** Рендерить показаний текст. */
    @Override
    public final java.lang.Object h(java.lang.Object obj, java.lang.Object obj2, java.lang.Object obj3, java.lang.Object obj4) {
        s.i_2 scope = (s.i_2) obj;
        java.lang.String str = (java.lang.String) obj2;
        N.p_2 composer = (N.p_2) obj3;
        int intValue = ((java.lang.Number) obj4).intValue();
        T4.i_2.e(scope, "$this$AnimatedContent");
        T4.i_2.e(str, "shown");
        G0.J style = ((s2_2) composer.l(t2_2.a)).h;
        L0.k_2 fontWeight = L0.k_2.t;
        // The mask passed on keeps bits 1 to 3 of intValue >> 3 and ORs in 196608. For intValue 48
        // it is (6 & 14) | 196608 = 196614.
        r2_2.b(str, null, this.color, 0L, null, fontWeight, null, 0L, null, null, 0L, 0, false, 1, 0, null, style, composer, (intValue >> 3) & 14 | 196608, 3072, 57306);
        return F4.B_2.a;
    }
}
