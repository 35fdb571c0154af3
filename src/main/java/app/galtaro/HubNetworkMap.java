/*
 * Draws an animated network picture behind caller-supplied content. hubNetworkMap drives four
 * looping 0-to-1 values from one transition, then paints a three-colour Palette gradient and a
 * cached ScreenContentLambda draw block onto the caller's modifier. It emits one layout node with
 * that modifier and calls content inside it. The static fields hold fixed picture data: three
 * points, three MapSpot entries and six TwinkleDot entries, with every p0_2.e argument between 0
 * and 1. quadraticBezier is a standalone helper that blends three such points.
 */
package app.galtaro;

import G0.D_2;

import G2.C_2;

import app.theme.Palette;
import app.ui2.ScreenContentLambda;

import N.l0;

import androidx.datastore.preferences.protobuf.p0_2;

import com.google.android.gms.internal.measurement.P_2;

import java.util.List;

import t.F_2;
import t.I_2;
import t.k0_2;
import t.z_2;

import v0.H_2;

public abstract class HubNetworkMap {
    public static final long CENTER = p0_2.e(0.5F, 0.42F);
    public static final long TOP_LEFT_POINT = p0_2.e(0.162F, 0.207F);
    public static final long BOTTOM_RIGHT_POINT = p0_2.e(0.838F, 0.843F);
    public static final List SPOTS;
    public static final List TWINKLE_DOTS;

    static {
        SPOTS = G4.l_2.o0(new MapSpot[]{
                new MapSpot(0.29F, 0.19F, p0_2.e(0.75F, 0.22F)),
                new MapSpot(0.24F, 0.25F, p0_2.e(0.15F, 0.55F)),
                new MapSpot(0.32F, 0.18F, p0_2.e(0.7F, 0.85F))
        });
        // Each dot has a start phase, a period from 1900 to 3400 ms, a position and an accent; the
        // accents cycle primary, secondary, tertiary, so each one is used twice.
        TWINKLE_DOTS = G4.l_2.o0(new TwinkleDot[]{
                new TwinkleDot(0.0F, 1900, p0_2.e(0.788F, 0.13F), Palette.ACCENT_PRIMARY),
                new TwinkleDot(0.4F, 2600, p0_2.e(0.885F, 0.278F), Palette.ACCENT_SECONDARY),
                new TwinkleDot(0.15F, 2300, p0_2.e(0.077F, 0.889F), Palette.ACCENT_TERTIARY),
                new TwinkleDot(0.6F, 3400, p0_2.e(0.365F, 0.926F), Palette.ACCENT_PRIMARY),
                new TwinkleDot(0.75F, 2100, p0_2.e(0.115F, 0.333F), Palette.ACCENT_SECONDARY),
                new TwinkleDot(0.3F, 2900, p0_2.e(0.058F, 0.111F), Palette.ACCENT_TERTIARY)
        });
    }

    /**
     * Анимированная карта сети на градиентном фоне; [content] рисуется поверх в слое Box.
     *
     * @param animate анимировать ли узлы.
     */
    public static final void hubNetworkMap(
            boolean animate,
            Z.o_2 modifier,
            S4.f_2 content,
            N.p_2 composer,
            int changed,
            int defaults) {
        int dirty;
        T4.i_2.e(content, "content");
        composer.W(2019131148);
        // Each parameter owns three bits of changed and dirty: animate 14, modifier 112, content
        // 896. A set defaults bit writes 6, 48 or 384. Otherwise, if the caller left that group at
        // zero, composer.h, g or i chooses the higher code (4, 32, 256) or the lower one (2, 16,
        // 128).
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            dirty = changed | (composer.h(animate) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= composer.g(modifier) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 896) == 0) {
            dirty |= composer.i(content) ? 256 : 128;
        }
        // Mask 731 keeps the lower two bits of each group plus bit 0. The result is 146 only when
        // every group holds its lower code (2+16+128) and bit 0 is clear. Only then, and only if
        // composer.A() is also true, does the body give way to composer.P().
        if ((dirty & 731) != 146 || !composer.A()) {
            if ((defaults & 2) != 0) {
                // Bit 2 of defaults marks modifier as omitted; the restart object built at the end
                // also receives this replacement.
                modifier = Z.l_2.b;
            }
            I_2 transition = t.d_2.l("network_map", composer, 0);
            // All four values run from 0 to 1 on the same transition under distinct labels, with
            // 2200, 3000, 3600 and 6000 as their first spec arguments. Only pulse uses z_2.a.
            F_2 pulse = t.d_2.d(transition, 0.0f, 1.0f, t.d_2.k(t.d_2.n(2200, 0, z_2.a, 2), 1, 4), "hub_pulse", composer, 29112, 0);
            D_2 easing = z_2.b;
            F_2 scanA = t.d_2.d(transition, 0.0f, 1.0f, t.d_2.k(t.d_2.n(3000, 0, easing, 2), 1, 4), "route_pulse_a", composer, 29112, 0);
            F_2 scanB = t.d_2.d(transition, 0.0f, 1.0f, t.d_2.k(new k0_2(3600, 600, easing), 1, 4), "route_pulse_b", composer, 29112, 0);
            F_2 twinkle = t.d_2.d(transition, 0.0f, 1.0f, t.d_2.k(t.d_2.n(6000, 0, easing, 2), 1, 4), "twinkle_clock", composer, 29112, 0);
            Z.o_2 backgroundModifier = androidx.compose.foundation.a_2.a(modifier.i(androidx.compose.foundation.layout.d_2.c), C_2.s(G4.l_2.o0(new g0.w_2[]{new g0.w_2(Palette.GRADIENT_START), new g0.w_2(Palette.GRADIENT_MIDDLE), new g0.w_2(Palette.GRADIENT_END)})), null, 6);
            composer.U(2039054912);
            // The draw block is rebuilt when animate's group holds 4, when any composer.g check on
            // the four animated values is true, or when composer.K() returns N.l_2.a. Otherwise
            // the instance stored through composer.e0 is reused.
            boolean changedModifier = ((dirty & 14) == 4) | composer.g(scanA) | composer.g(scanB) | composer.g(twinkle) | composer.g(pulse);
            Object obj = composer.K();
            if (changedModifier || obj == N.l_2.a) {
                ScreenContentLambda screenContentLambda = new ScreenContentLambda(animate, scanA, scanB, twinkle, pulse);
                composer.e0(screenContentLambda);
                obj = screenContentLambda;
            }
            S4.c_2 drawBlock = (S4.c_2) obj;
            composer.r(false);
            Z.o_2 drawModifier = androidx.compose.ui.draw.a_2.a(backgroundModifier, drawBlock);
            // Content's bits 7–9 move to 10–12 here and back to 4–6 at the call below, so 256
            // becomes 2048 and then 32; 6 fills the lowest group.
            int contentChanged = (dirty << 3) & 7168;
            H_2 measurePolicy = y.o_2.e(Z.b_2.p, false);
            int compositeKeyHash = composer.P;
            l0 localMap = composer.n();
            Z.o_2 materialized = Z.a_2.d(composer, drawModifier);
            x0.n_2 factory = x0.i_2.b;
            // composer.a must be an N.d_2; otherwise N.c_2.G() runs, and if it returns, throw null
            // raises a NullPointerException.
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
            N.c_2.T(composer, x0.i_2.d, localMap);
            x0.h_2 setHash = x0.i_2.f;
            if (composer.O_3 || !T4.i_2.a(composer.K(), Integer.valueOf(compositeKeyHash))) {
                P_2.p(compositeKeyHash, composer, compositeKeyHash, setHash);
            }
            N.c_2.T(composer, x0.i_2.c, materialized);
            content.k(androidx.compose.foundation.layout.b_2.a, composer, ((contentChanged >> 6) & 112) | 6);
            composer.r(true);
        } else {
            composer.P();
        }
        // The scope's d field receives the original animate, content, changed and defaults,
        // together with the possibly defaulted modifier.
        N.p0_2 stopRestartScope = composer.t();
        if (stopRestartScope != null) {
            stopRestartScope.d = new HubNetworkMapRestart(animate, modifier, content, changed, defaults);
        }
    }

    /**
     * Точка квадратичной кривой Безье с опорными точками start, control, end при параметре t.
     */
    public static final long quadraticBezier(long start, long control, long end, float t) {
        // The weights (1-t)², 2(1-t)t and t² sum to 1, so t=0 gives start and t=1 gives end. At
        // t=0.5 they are 0.25, 0.5 and 0.25, so start 0, control 1, end 0 gives 0.5. t is not
        // clamped, and both coordinates use the same weights.
        float f = 1.0f - t;
        float startWeight = f * f;
        float controlWeight = f * 2.0f * t;
        float endWeight = t * t;
        return p0_2.e((f0.c_2.d(end) * endWeight) + ((f0.c_2.d(control) * controlWeight) + (f0.c_2.d(start) * startWeight)), (f0.c_2.e(end) * endWeight) + ((f0.c_2.e(control) * controlWeight) + (f0.c_2.e(start) * startWeight)));
    }
}
