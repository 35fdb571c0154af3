/*
 * Builds one of two nested layouts, chosen by variant. Variant 0 comes from the constructor that
 * ends with the int. It lays out a full-width column with a title, a message whose substituted
 * text gets its own span style, an optional extra line, and three full-width buttons wired to
 * onClick, onDismiss and onRetry. Variant 1 comes from the constructor that starts with the int.
 * It wraps a fresh variant-0 instance holding the same fields in AppCard, then calls y.c_2.b. Both
 * variants compare count with 1 to choose between K3.a_2.n and K3.a_2.h.
 */
package app.ui2;

import L.r2_2;
import L.s2_2;
import L.t2_2;

import java.util.ArrayList;

public final class CardSheetContent extends T4.j implements S4.f_2 {

    /** Вид вмісту: 0 — вміст картки, інше — нижній аркуш з цією карткою. */
    public final int variant;
    /**
     * Chooses colors only. At 1 or below, including 0 and negative values, the highlight and the
     * card accent use K3.a_2.n. Above 1 they use K3.a_2.h.
     */
    public final int count;
    /** Обраний варіант тексту заголовка й повідомлення. */
    public final boolean selected;
    /**
     * Used as the format argument of the message, then searched for inside the formatted result.
     * That match is the span that gets the highlight style.
     */
    public final java.lang.String text;
    /** Якщо false, показується додатковий рядок попередження. */
    public final boolean showWarning;
    /** Колбек основної кнопки. */
    public final S4.a_2 onClick;
    /** Колбек контурної кнопки. */
    public final S4.a_2 onDismiss;
    /** Колбек текстової кнопки. */
    public final S4.a_2 onRetry;

    /**
     * Sets variant 0, so k renders the card body directly. Here the int comes last.
     */
    public CardSheetContent(boolean z, java.lang.String str, boolean z2, S4.a_2 onClick, S4.a_2 onDismiss, S4.a_2 onRetry, int i) {
        super(3);
        this.variant = 0;
        this.selected = z;
        this.text = str;
        this.showWarning = z2;
        this.onClick = onClick;
        this.onDismiss = onDismiss;
        this.onRetry = onRetry;
        this.count = i;
    }

    /**
     * Sets variant 1, so k renders AppCard and builds its body through the other constructor with
     * the same fields.
     */
    public CardSheetContent(int i, boolean z, java.lang.String str, boolean z2, S4.a_2 onClick, S4.a_2 onDismiss, S4.a_2 onRetry) {
        super(3);
        this.variant = 1;
        this.count = i;
        this.selected = z;
        this.text = str;
        this.showWarning = z2;
        this.onClick = onClick;
        this.onDismiss = onDismiss;
        this.onRetry = onRetry;
    }

    @Override
    public final java.lang.Object k(java.lang.Object obj, java.lang.Object obj2, java.lang.Object obj3) {
        F4.B_2 unit = F4.B_2.a;
        Z.l_2 companion = Z.l_2.b;
        int count = this.count;

        switch (this.variant) {
            case 0: {
                y.r_2 columnScope = (y.r_2) obj;
                N.p_2 composer = (N.p_2) obj2;
                int intValue = ((java.lang.Number) obj3).intValue();
                T4.i_2.e(columnScope, "$this$GlassCard");
                // The body runs unless intValue & 81 equals 16 and composer.A() returns true; in
                // that case composer.P() runs instead. For example, 18 gives 16 and reaches the
                // composer.A() check, while 0 gives 0 and renders.
                if ((intValue & 81) != 16 || !composer.A()) {
                    Z.o_2 columnModifier = androidx.compose.foundation.layout.d_2.b(companion, 1.0f);
                    y.b_2 arrangement = y.j.a;
                    y.u_2 measurePolicy = y.s_2.a(new y.g(14), Z.b_2.B, composer, 6);
                    int compositeKey = composer.P;
                    N.l0 localMap = composer.n();
                    Z.o_2 materialized = Z.a_2.d(composer, columnModifier);
                    x0.j.n.getClass();
                    x0.n_2 factory = x0.i_2.b;
                    // Nothing below runs unless composer.a is an N.d_2. Otherwise N.c_2.G() is
                    // called and the method exits by throwing.
                    if (!(composer.a instanceof N.d_2)) {
                        N.c_2.G();
                        throw null;
                    }
                    composer.Y();
                    // When composer.O_3 is true, the factory is passed to composer.m; otherwise
                    // composer.h0() runs. The same flag below forces the composite key to be
                    // written.
                    if (composer.O_3) {
                        composer.m(factory);
                    } else {
                        composer.h0();
                    }
                    // The four values gathered before composer.Y() are written here, each under
                    // its own x0.i_2 key: e for the measure policy, d for the local map, f for the
                    // composite key and c for the modifier.
                    N.c_2.T(composer, x0.i_2.e, measurePolicy);
                    N.c_2.T(composer, x0.i_2.d, localMap);
                    x0.h_2 setCompositeKey = x0.i_2.f;
                    // The key is written when composer.O_3 is set or when composer.K() differs
                    // from compositeKey boxed as an Integer, so a matching key is not written
                    // again.
                    if (composer.O_3 || !T4.i_2.a(composer.K(), java.lang.Integer.valueOf(compositeKey))) {
                        com.google.android.gms.internal.measurement.P_2.p(compositeKey, composer, compositeKey, setCompositeKey);
                    }
                    N.c_2.T(composer, x0.i_2.c, materialized);
                    boolean selected = this.selected;
                    // selected switches both this title and the message resource below between two
                    // paired ids.
                    int titleRes = selected ? 2131755135 : 2131755134;
                    java.lang.String title = O2.b_2.K(titleRes, composer);
                    long textColor = K3.a_2.k;
                    N.S0_2 typography = t2_2.a;
                    G0.J titleStyle = ((s2_2) composer.l(typography)).f;
                    L0.k_2 fontWeight = L0.k_2.v;
                    r2_2.b(title, null, textColor, 0L, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 196608, 0, 65498);
                    int messageRes = selected ? 2131755130 : 2131755129;
                    java.lang.String str = this.text;
                    // The message is formatted with text as its only argument. The result is then
                    // searched for that same text to find where the styled span begins.
                    java.lang.String message = O2.b_2.L(messageRes, new java.lang.Object[]{str}, composer);
                    G0.c_2 builder = new G0.c_2();
                    int start = b5.f_2.H0(message, str, 0, false, 6);
                    StringBuilder stringBuilder = builder.p;
                    // If text is not found, start is negative and the whole message is appended
                    // with no span style.
                    if (start < 0) {
                        stringBuilder.append(message);
                    } else {
                        // Виділяє підставлений текст у повідомленні окремим стилем
                        java.lang.String substring = message.substring(0, start);
                        T4.i_2.d(substring, "substring(...)");
                        stringBuilder.append(substring);
                        G0.B_2 highlight = new G0.B_2(count <= 1 ? K3.a_2.n : K3.a_2.h, 0L, fontWeight, null, null, null, null, 0L, null, null, null, 0L, null, null, 65530);
                        // The range starts at the builder's current length, which equals the
                        // prefix length. It is pushed on builder.t and recorded in builder.q
                        // before text is appended, and its index in builder.t is kept for the call
                        // in finally.
                        G0.b_2 range = new G0.b_2(highlight, stringBuilder.length(), 0, 12);
                        ArrayList styleStack = builder.t;
                        styleStack.add(range);
                        builder.q.add(range);
                        int styleIndex = styleStack.size() - 1;
                        StringBuilder appended;
                        try {
                            appended = stringBuilder.append(str);
                        } finally {
                            // builder.c gets that index on every path out of the try, including
                            // when the append throws.
                            builder.c(styleIndex);
                        }
                        // The suffix begins right after the matched text. For message "Sent to abc
                        // now", text "abc" and start 8, the prefix is "Sent to ", the styled part
                        // is "abc", and the suffix starts at 8 + 3 = 11, giving " now".
                        java.lang.String substring2 = message.substring(str.length() + start);
                        T4.i_2.d(substring2, "substring(...)");
                        appended.append(substring2);
                    }
                    // The value from builder.d() is drawn with r2_2.c in color K3.a_2.l with the
                    // typography's k style.
                    r2_2.c(builder.d(), null, K3.a_2.l, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, ((s2_2) composer.l(typography)).k, composer, 0, 0, 131066);
                    // The conditional line sits between composer.U with this fixed key and
                    // composer.r(false), so the calls around it stay paired whether or not the
                    // line is drawn.
                    composer.U(-1923683287);
                    if (!this.showWarning) {
                        r2_2.b(O2.b_2.K(2131755132, composer), null, K3.a_2.m, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((s2_2) composer.l(typography)).l, composer, 0, 0, 65530);
                    }
                    composer.r(false);
                    Z.o_2 primaryModifier = androidx.compose.foundation.layout.d_2.b(companion, 1.0f);
                    y.M_2 contentPadding = L.J.a;
                    long accent = K3.a_2.h;
                    L.I_2 buttonColors = L.J.a(accent, K3.a_2.a, 0L, 0L, composer, 12);
                    // One radius of 18 is shared by the filled and outlined button shapes; the
                    // text button gets no shape argument.
                    float cornerRadius = 18;
                    D.d_2 primaryShape = D.e_2.a(cornerRadius);
                    V.a_2 primaryLabel = CardSheetSingletons.lambda1;
                    L.Y_2.a(this.onClick, primaryModifier, false, primaryShape, buttonColors, null, null, null, null, primaryLabel, composer, 805306416, 484);
                    Z.o_2 outlinedModifier = androidx.compose.foundation.layout.d_2.b(companion, 1.0f);
                    D.d_2 outlinedShape = D.e_2.a(cornerRadius);
                    // The outlined border has width 1 and a color from g0.w_2.b(0.6f, accent).
                    // This is the same accent passed first to L.J.a for the primary button colors.
                    u.v_2 border = H2.b_2.a(1, g0.w_2.b(0.6f, accent));
                    V.a_2 outlinedLabel = CardSheetSingletons.lambda2;
                    L.Y_2.g(this.onDismiss, outlinedModifier, false, outlinedShape, null, null, border, null, null, outlinedLabel, composer, 805306416, 436);
                    Z.o_2 textButtonModifier = androidx.compose.foundation.layout.d_2.b(companion, 1.0f);
                    V.a_2 textButtonLabel = CardSheetSingletons.lambda3;
                    L.Y_2.i(this.onRetry, textButtonModifier, false, null, null, null, null, null, null, textButtonLabel, composer, 805306416, 508);
                    // Pairs with composer.Y() above; every child call of the column must stay
                    // between the two.
                    composer.r(true);
                } else {
                    composer.P();
                }
                return unit;
            }
            default: {
                y.v_2 sheetScope = (y.v_2) obj;
                N.p_2 composer = (N.p_2) obj2;
                int intValue = ((java.lang.Number) obj3).intValue();
                T4.i_2.e(sheetScope, "$this$ModalBottomSheet");
                if ((intValue & 81) != 16 || !composer.A()) {
                    // Same rule as the variant-0 highlight: count 1 gives K3.a_2.n and count 3
                    // gives K3.a_2.h.
                    long accent = count <= 1 ? K3.a_2.n : K3.a_2.h;
                    Z.o_2 sheetModifier = androidx.compose.foundation.layout.d_2.b(companion, 1.0f);
                    float padding = 20;
                    // Values 20 and 8 shape the card's modifier, and 20 is reused for the modifier
                    // given to y.c_2.b after the card.
                    Z.o_2 paddedModifier = androidx.compose.foundation.layout.a_2.i(sheetModifier, padding, 8);
                    S4.a_2 onRetry = this.onRetry;
                    int cardCount = this.count;
                    // The body is a new variant-0 instance built from this instance's fields and
                    // wrapped by V.b_2.c with a fixed key. count therefore reaches both AppCard's
                    // accent and the body's highlight.
                    app.ui.components.AppCardKt.AppCard(paddedModifier, null, true, 0.0f, accent,
                            V.b_2.c(134669827, composer, new CardSheetContent(this.selected, this.text, this.showWarning, this.onClick, this.onDismiss, onRetry, cardCount)), composer, 196998, 10);
                    y.c_2.b(composer, androidx.compose.foundation.layout.d_2.c(companion, padding));
                } else {
                    composer.P();
                }
                return unit;
            }
        }
    }
}
