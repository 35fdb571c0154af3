/*
 * Builds a selectable card from the scope, composer and change mask that k receives. If the mask
 * check passes and composer.A() agrees, k calls P() and builds nothing. Otherwise it derives
 * maxWidth from the scope's constraints and sizes every layer as a fraction of it. It emits an
 * outer and an inner glow, then a clickable, bordered, gradient-filled body that opens a box node.
 * Inside the box go a shade layer and a column with the icon and the label. $selected picks most
 * sizes, alphas and colors along the way.
 */
package app.galtaro;

import F4.B_2;

import G0.J;

import G2.C_2;

import L.g0_2;
import L.r2_2;
import L.s2_2;
import L.t2_2;

import N.R0_2;
import N.S0_2;
import N.l0;

import androidx.compose.foundation.BorderModifierNodeElement;
import androidx.datastore.preferences.protobuf.p0_2;

import com.google.android.gms.internal.measurement.P_2;

import g0.L_2;
import g0.U_2;

import v0.H_2;

public final class BlobCardContent extends T4.j implements S4.f_2 {
    /**
     * $selected picks the outer glow size and every alpha and color pair below; the inner glow,
     * body and icon sizes ignore it.
     */
    public final boolean $selected;
    public final x.n_2 $interactionSource;
    public final S4.a_2 $onClick;
    public final R0_2 $progress;
    public final String $label;
    /**
     * $scale reaches only the outer glow through K5.d_2.M, while the body gets the current
     * $progress value through the same call.
     */
    public final float $scale;

    public BlobCardContent(boolean z, float f, x.n_2 interactionSource, S4.a_2 onClick, R0_2 progress, String str) {
        // Arity 3 matches the scope, composer and change mask that k casts and unpacks.
        super(3);
        this.$selected = z;
        this.$scale = f;
        this.$interactionSource = interactionSource;
        this.$onClick = onClick;
        this.$progress = progress;
        this.$label = str;
    }

    @Override
    public final Object k(Object obj, Object obj2, Object obj3) {
        androidx.compose.foundation.layout.c_2 scope = (androidx.compose.foundation.layout.c_2) obj;
        N.p_2 composer = (N.p_2) obj2;
        int changed = ((Number) obj3).intValue();
        T4.i_2.e(scope, "$this$BoxWithConstraints");
        // Skip when the scope and inputs did not change
        if ((((changed & 0xe) == 0 ? changed | (composer.g(scope) ? 4 : 2) : changed) & 0x5b) == 18 && composer.A()) {
            composer.P();
        } else {
            long constraints = scope.b;
            float maxWidth;
            // maxWidth is the base for every size below, and it is positive infinity when this
            // check fails. With maxWidth 200 the outer glow is 187.5 when selected and 172.5
            // otherwise, the inner glow 160, the body 137.5 and the icon 37.5.
            if (S0.a_2.d(constraints)) {
                int maxWidthPx = S0.a_2.h(constraints);
                maxWidth = scope.a.o0(maxWidthPx);
            } else {
                maxWidth = Float.POSITIVE_INFINITY;
            }
            Z.l_2 companion = Z.l_2.b;
            boolean selected = this.$selected;
            Z.o_2 outerGlow = K5.d_2.M(androidx.compose.foundation.layout.d_2.h(companion, (selected ? 0.9375F : 0.8625F) * maxWidth), this.$scale);
            long glowColor = K3.a_2.h;
            float outerAlpha = selected ? 0.28F : 0.1F;
            g0.w_2[] outerColors = new g0.w_2[2];
            long outerStart = g0.w_2.b(outerAlpha, glowColor);
            outerColors[0] = new g0.w_2(outerStart);
            // endColor ends the outer, inner and shade gradients, so all three finish on g0.w_2.f.
            long endColor = g0.w_2.f;
            outerColors[1] = new g0.w_2(endColor);
            L_2 outerBrush = C_2.r(G4.l_2.o0(outerColors), 0L, 0.0F, 14);
            D.d_2 shape = D.e_2.a;
            // The outer glow is emitted first and the inner glow second, both ahead of the
            // clickable body and outside its box node.
            y.o_2.a(androidx.compose.foundation.a_2.a(outerGlow, outerBrush, shape, 4), composer, 0);
            Z.o_2 innerGlow = androidx.compose.foundation.layout.d_2.h(companion, maxWidth * 0.8F);
            long innerColor = K3.a_2.j;
            float innerAlpha = selected ? 0.18F : 0.08F;
            g0.w_2[] innerColors = new g0.w_2[2];
            long innerStart = g0.w_2.b(innerAlpha, innerColor);
            innerColors[0] = new g0.w_2(innerStart);
            innerColors[1] = new g0.w_2(endColor);
            y.o_2.a(androidx.compose.foundation.a_2.a(innerGlow, C_2.r(G4.l_2.o0(innerColors), 0L, 0.0F, 14), shape, 4), composer, 0);
            Z.o_2 body = x2.g.p(K5.d_2.M(androidx.compose.foundation.layout.d_2.h(companion, 0.6875F * maxWidth),
                    ((Number) this.$progress.getValue()).floatValue()), shape);
            float borderWidth = 2;
            long borderColor;
            if (selected) {
                borderColor = g0.w_2.b(0.92F, glowColor);
            } else {
                borderColor = g0.w_2.b(0.8F, K3.a_2.f);
            }
            U_2 borderBrush = new U_2(borderColor);
            // The border, body clip and both glows share shape D.e_2.a, so their outlines match.
            Z.o_2 bordered = body.i(new BorderModifierNodeElement(borderWidth, borderBrush, shape));
            long fillColor;
            float fillAlpha;
            if (selected) {
                fillColor = K3.a_2.i;
                fillAlpha = 0.32F;
            } else {
                fillColor = K3.a_2.f;
                fillAlpha = 0.24F;
            }
            long fillStart = g0.w_2.b(fillAlpha, fillColor);
            // The fill has three stops: the tinted start once and K3.a_2.a twice.
            g0.w_2[] fillColors = new g0.w_2[3];
            fillColors[0] = new g0.w_2(fillStart);
            long fillEnd = K3.a_2.a;
            fillColors[1] = new g0.w_2(fillEnd);
            fillColors[2] = new g0.w_2(fillEnd);
            // Only $interactionSource and $onClick feed the click handling, so selection changes
            // the looks but not the click behaviour.
            Z.o_2 clickable = androidx.compose.foundation.a_2.d(androidx.compose.foundation.a_2.a(bordered,
                    C_2.r(G4.l_2.o0(fillColors), 0L, 0.0F, 14), null, 6), this.$interactionSource, null, false, null, this.$onClick, 28);
            // The box node opens in these steps: applier check, Y(), then m(factory) when O_3 is
            // set or h0() otherwise, then the policy, locals, key hash and modifier setters. The
            // column below repeats the steps with the same factory and setters.
            H_2 boxPolicy = y.o_2.e(Z.b_2.t, false);
            int boxKeyHash = composer.P;
            l0 boxLocals = composer.n();
            Z.o_2 boxModifier = Z.a_2.d(composer, clickable);
            x0.j.n.getClass();
            x0.n_2 factory = x0.i_2.b;
            // hasApplier is read once and reused for the column's check.
            boolean hasApplier = composer.a instanceof N.d_2;
            if (!hasApplier) {
                N.c_2.G();
                throw null;
            }
            composer.Y();
            if (composer.O_3) {
                composer.m(factory);
            } else {
                composer.h0();
            }
            x0.h_2 setMeasurePolicy = x0.i_2.e;
            N.c_2.T(composer, setMeasurePolicy, boxPolicy);
            x0.h_2 setLocals = x0.i_2.d;
            N.c_2.T(composer, setLocals, boxLocals);
            x0.h_2 setKeyHash = x0.i_2.f;
            // The key hash is written only when O_3 is set or composer.K() differs from
            // boxKeyHash.
            if (composer.O_3 || !T4.i_2.a(composer.K(), boxKeyHash)) {
                P_2.p(boxKeyHash, composer, boxKeyHash, setKeyHash);
            }
            x0.h_2 setModifier = x0.i_2.c;
            N.c_2.T(composer, setModifier, boxModifier);
            // The shade is emitted inside the box before the column: a C_2.s gradient from
            // g0.w_2.c at alpha 0.08 to endColor.
            Z.o_2 shade = x2.g.p(androidx.compose.foundation.layout.d_2.c, shape);
            g0.w_2[] shadeColors = new g0.w_2[2];
            long shadeStart = g0.w_2.b(0.08F, g0.w_2.c);
            shadeColors[0] = new g0.w_2(shadeStart);
            shadeColors[1] = new g0.w_2(endColor);
            y.o_2.a(androidx.compose.foundation.a_2.a(shade, C_2.s(G4.l_2.o0(shadeColors)), null, 6), composer, 0);
            Z.e_2 alignment = Z.b_2.C;
            y.u_2 columnPolicy = y.s_2.a(y.j.e, alignment, composer, 54);
            int columnKeyHash = composer.P;
            l0 columnLocals = composer.n();
            Z.o_2 columnModifier = Z.a_2.d(composer, companion);
            if (!hasApplier) {
                N.c_2.G();
                throw null;
            }
            composer.Y();
            if (composer.O_3) {
                composer.m(factory);
            } else {
                composer.h0();
            }
            N.c_2.T(composer, setMeasurePolicy, columnPolicy);
            N.c_2.T(composer, setLocals, columnLocals);
            if (composer.O_3 || !T4.i_2.a(composer.K(), columnKeyHash)) {
                P_2.p(columnKeyHash, composer, columnKeyHash, setKeyHash);
            }
            N.c_2.T(composer, setModifier, columnModifier);
            m0.d_2 icon = O2.b_2.A();
            long iconTint = selected ? glowColor : K3.a_2.k;
            Z.o_2 iconModifier = androidx.compose.foundation.layout.d_2.h(companion, 0.1875F * maxWidth);
            String label = this.$label;
            // label goes to g0_2.a together with the icon and later to r2_2.b; iconTint follows
            // glowColor only when selected.
            g0_2.a(icon, label, iconModifier, iconTint, composer, 0, 0);
            y.c_2.b(composer, androidx.compose.foundation.layout.d_2.c(companion, 14));
            long textColor = K3.a_2.k;
            S0_2 typographyLocal = t2_2.a;
            J baseStyle = ((s2_2) composer.l(typographyLocal)).h;
            // Long labels get a smaller text size
            composer.U(844024725);
            // The cutoff is strictly over 18 characters. An 18-character label keeps the
            // typography's size and line height, while a 19-character one gets 15 and 18 from
            // p0_2.K.
            long fontSize = label.length() > 18 ? p0_2.K(15) : ((s2_2) composer.l(typographyLocal)).h.a.b;
            composer.r(false);
            composer.U(844028503);
            long lineHeight = label.length() > 18 ? p0_2.K(18) : ((s2_2) composer.l(typographyLocal)).h.b.c;
            composer.r(false);
            // textStyle is built from baseStyle through J.a with the chosen fontSize and
            // lineHeight.
            J textStyle = J.a(baseStyle, 0L, fontSize, null, null, 0L, lineHeight, null, null, 16646141);
            r2_2.b(label, null, textColor, 0L, null, L0.k_2.u, null, 0L, null, new R0.i_2(3), 0L, 2, false, 2, 0, null, textStyle, composer,
                    196992, 3120, 54746);
            // These two r(true) calls match the two node openings in reverse, column first and
            // then box.
            composer.r(true);
            composer.r(true);
        }
        return B_2.a;
    }
}
