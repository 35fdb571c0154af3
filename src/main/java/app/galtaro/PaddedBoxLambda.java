/*
 * Wraps a content lambda in a box node padded through a_2.h by $padding, then calls that content
 * with the box scope. Unless it skips, l opens the node in these steps: applier check, Y(), then
 * m(factory) or h0(), then the policy, locals, key hash and modifier setters. The content call
 * comes next and r(true) comes last.
 */
package app.galtaro;

import F4.B_2;

import N.l0;

import com.google.android.gms.internal.measurement.P_2;

import v0.H_2;

public final class PaddedBoxLambda extends T4.j implements S4.e_2 {
    public final float $padding;
    public final S4.f_2 $content;

    public PaddedBoxLambda(float f, S4.f_2 content) {
        super(2);
        this.$padding = f;
        this.$content = content;
    }

    @Override
    public final Object l(Object obj, Object obj2) {
        N.p_2 composer = (N.p_2) obj;
        // Skip when the inputs did not change
        if ((((Number) obj2).intValue() & 11) == 2 && composer.A()) {
            composer.P();
        } else {
            Z.o_2 padded = androidx.compose.foundation.layout.a_2.h(Z.l_2.b, this.$padding);
            H_2 measurePolicy = y.o_2.e(Z.b_2.p, false);
            int keyHash = composer.P;
            l0 locals = composer.n();
            Z.o_2 materialized = Z.a_2.d(composer, padded);
            x0.j.n.getClass();
            x0.n_2 factory = x0.i_2.b;
            if (!(composer.a instanceof N.d_2)) {
                N.c_2.G();
                throw null;
            }
            composer.Y();
            if (composer.O_3) {
                composer.m(factory);
            } else {
                composer.h0();
            }
            N.c_2.T(composer, x0.i_2.e, measurePolicy);
            N.c_2.T(composer, x0.i_2.d, locals);
            x0.h_2 setKeyHash = x0.i_2.f;
            // The key hash is written only when O_3 is set or composer.K() differs from keyHash.
            if (composer.O_3 || !T4.i_2.a(composer.K(), keyHash)) {
                P_2.p(keyHash, composer, keyHash, setKeyHash);
            }
            N.c_2.T(composer, x0.i_2.c, materialized);
            androidx.compose.foundation.layout.b_2 scope = androidx.compose.foundation.layout.b_2.a;
            // The content always gets the fixed change mask 6 along with the box scope.
            Integer changed = 6;
            this.$content.k(scope, composer, changed);
            // r(true) follows the content call, so the content is emitted while the box node is
            // still open.
            composer.r(true);
        }
        return B_2.a;
    }
}
