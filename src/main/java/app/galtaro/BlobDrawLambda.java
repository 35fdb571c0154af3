/*
 * Groups three draw callbacks, each exposed as a shared static instance and chosen in n by mode.
 * Mode 0 places two translucent marks through p0_2.g at fixed fractions of the receiver's size.
 * Mode 1 makes four colored Z calls and one F call with a common stroke width. Any other mode,
 * including CHEVRON_PATH's 2, first calls y and then draws a closed path built from fractions of
 * width and height.
 */
package app.galtaro;

import F4.B_2;

import android.graphics.Path;

import androidx.datastore.preferences.protobuf.p0_2;

import g0.M_2;

public final class BlobDrawLambda extends T4.j implements S4.c_2 {
    /**
     * The instances hold only their mode, so the three statics can be shared.
     */
    public static final BlobDrawLambda DRAW_BEHIND = new BlobDrawLambda(1, 0);
    public static final BlobDrawLambda CANVAS_BLOBS = new BlobDrawLambda(1, 1);
    public static final BlobDrawLambda CHEVRON_PATH = new BlobDrawLambda(1, 2);
    public final int mode;

    public BlobDrawLambda(int arity, int mode) {
        super(arity);
        this.mode = mode;
    }

    @Override
    public final Object n(Object obj) {
        // Any mode other than 0 or 1 falls to default, the path branch.
        switch (mode) {
            case 0:
                i0.d_2 d_2Var = (i0.d_2) obj;
                T4.i_2.e(d_2Var, "$this$drawBehind");
                // If d() gives 100 and b() gives 50, the first mark is centred at (82, 8) and the
                // second at (14, 34).
                p0_2.g(d_2Var, p0_2.e(f0.f_2.d(d_2Var.h()) * 0.82f, f0.f_2.b(d_2Var.h()) * 0.16f), f0.f_2.c(d_2Var.h()) * 0.48f, g0.w_2.b(0.16f, K3.a_2.h));
                p0_2.g(d_2Var, p0_2.e(f0.f_2.d(d_2Var.h()) * 0.14f, f0.f_2.b(d_2Var.h()) * 0.68f), 0.55f * f0.f_2.c(d_2Var.h()), g0.w_2.b(0.12f, K3.a_2.j));
                return B_2.a;

            case 1:
                i0.d_2 d_2Var2 = (i0.d_2) obj;
                T4.i_2.e(d_2Var2, "$this$Canvas");
                // With strokeWidth 22, every Z call gets the offset (11, 11) and a size 22 smaller
                // on both axes.
                float strokeWidth = f0.f_2.c(d_2Var2.h()) * 0.22f;
                float halfStroke = strokeWidth / 2.0f;
                long orbitRadius = v2.a_2.h(f0.f_2.d(d_2Var2.h()) - strokeWidth, f0.f_2.b(d_2Var2.h()) - strokeWidth);
                long large = p0_2.e(halfStroke, halfStroke);
                // Each call's first number is the previous first plus second: 156+74=230,
                // 230+66=296, and 296+76=372, which is 12 past 360.
                d_2Var2.Z(M_2.d(4293542709L), 156.0f, 74.0f, large, orbitRadius, 1.0f, x2.g.h(strokeWidth), null, 3);
                d_2Var2.Z(M_2.d(4294687749L), 230.0f, 66.0f, large, orbitRadius, 1.0f, x2.g.h(strokeWidth), null, 3);
                d_2Var2.Z(M_2.d(4281641043L), 296.0f, 76.0f, large, orbitRadius, 1.0f, x2.g.h(strokeWidth), null, 3);
                d_2Var2.Z(M_2.d(4282549748L), 12.0f, 68.0f, large, orbitRadius, 1.0f, x2.g.h(strokeWidth), null, 3);
                i0.d_2.F(d_2Var2, M_2.d(4282549748L), p0_2.e(f0.f_2.d(d_2Var2.h()) * 0.5f, f0.f_2.b(d_2Var2.h()) * 0.42f), v2.a_2.h(f0.f_2.d(d_2Var2.h()) * 0.42f, strokeWidth), 0.0f, 120);
                return B_2.a;

            default:
                i0.d_2 d_2Var3 = (i0.d_2) obj;
                T4.i_2.e(d_2Var3, "$this$Canvas");
                i0.d_2.y(d_2Var3, M_2.d(4280986606L), 0.0f, 0L, 0.0f, null, 126);
                float width = f0.f_2.d(d_2Var3.h());
                float height = f0.f_2.b(d_2Var3.h());
                g0.j chevronPath = M_2.h();
                Path path = chevronPath.a;
                // With a 100×100 area the path starts at (22, 52) and passes five more points, and
                // close() joins it back before it goes to x with g0.w_2.c.
                path.moveTo(width * 0.22f, height * 0.52f);
                chevronPath.d(width * 0.78f, height * 0.28f);
                chevronPath.d(width * 0.66f, height * 0.74f);
                chevronPath.d(width * 0.5f, height * 0.6f);
                chevronPath.d(width * 0.4f, height * 0.7f);
                chevronPath.d(width * 0.41f, height * 0.57f);
                path.close();
                i0.d_2.x(d_2Var3, chevronPath, g0.w_2.c, null, 60);

                return B_2.a;
        }
    }
}
