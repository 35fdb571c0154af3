/*
 * Six shared single-argument functions, one per kind. Kinds 0, 3 and 4 scale an integer to its
 * negated half, its third and its negated third. Kind 1 builds an ImageView showing a fixed
 * drawable. Kind 2 accepts a Boolean and does nothing with it. Kind 5 builds an enter and exit
 * pair for AnimatedContent from THIRD and NEGATED_THIRD.
 */
package app.ui2;

import android.content.Context;
import android.widget.ImageView;

import java.util.Map;

public final class SubscriptionUiFactories extends T4.j implements S4.c_2 {
    public static final SubscriptionUiFactories HALF_NEGATED;
    public static final SubscriptionUiFactories IMAGE_FACTORY;
    public static final SubscriptionUiFactories IGNORE_FLAG;
    public static final SubscriptionUiFactories THIRD;
    public static final SubscriptionUiFactories NEGATED_THIRD;
    public static final SubscriptionUiFactories CONTENT_TRANSFORM;
    public final int kind;

    static {
        int arity = 1;
        // Each instance is a shared singleton; CONTENT_TRANSFORM reads THIRD and NEGATED_THIRD
        // only when called, by which time the static block has set them.
        HALF_NEGATED = new SubscriptionUiFactories(arity, 0);
        IMAGE_FACTORY = new SubscriptionUiFactories(arity, 1);
        IGNORE_FLAG = new SubscriptionUiFactories(arity, 2);
        THIRD = new SubscriptionUiFactories(arity, 3);
        NEGATED_THIRD = new SubscriptionUiFactories(arity, 4);
        CONTENT_TRANSFORM = new SubscriptionUiFactories(arity, 5);
    }

    public SubscriptionUiFactories(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }

    @Override
    public final Object n(Object obj) {
        switch (this.kind) {
            case 0:
                // Negation comes first and integer division truncates toward zero: 9 gives -4 and
                // -9 gives 4.
                return Integer.valueOf(-((Number) obj).intValue() / 2);
            case 1: {
                Context context = (Context) obj;
                T4.i_2.e(context, "context");
                ImageView imageView = new ImageView(context);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.setImageResource(R.drawable.garden_with_flowers);
                return imageView;
            }
            // Only unboxes the argument, so a non-Boolean fails the cast, and then returns
            // F4.B_2.a.
            case 2:
                ((Boolean) obj).booleanValue();
                return F4.B_2.a;
            case 3:
                // Truncating division: 10 gives 3 and 2 gives 0.
                return Integer.valueOf(((Number) obj).intValue() / 3);
            case 4:
                // 10 gives -3, the opposite sign of THIRD for the same input.
                return Integer.valueOf(-((Number) obj).intValue() / 3);
            default: {
                T4.i_2.e((s.m_2) obj, "$this$AnimatedContent");
                // The enter transition uses THIRD and the exit uses NEGATED_THIRD, so the two
                // offsets have opposite signs for the same size.
                s.F_2 enter = s.A_2.a(t.d_2.n(180, 0, null, 6), 2).a(s.A_2.d(THIRD));
                s.G_2 fadeOut = s.A_2.b(t.d_2.n(140, 0, null, 6), 2);
                SubscriptionUiFactories slideOffset = NEGATED_THIRD;
                Map thresholds = t.t0_2.a;
                long offsetThreshold = O2.b_2.c(1, 1);
                t.Q_2 slideSpec = t.d_2.m(400.0F, 1, new S0.h_2(offsetThreshold));
                N.V_2 offsetLambda = new N.V_2(6, slideOffset);
                s.G_2 exit = fadeOut.a(new s.G_2(new s.Q_2(null, new s.O_2(offsetLambda, slideSpec), null, null, false, null, 61)));
                return new s.v_2(enter, exit);
            }
        }
    }
}
