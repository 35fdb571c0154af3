/*
 * Creates ten shared V.a_2 wrappers once, when the class is first initialized. Each pairs a fixed
 * int key and false with one static instance from ContentComposables or IconComposables.
 */
package app.ui2;

public abstract class ComposableSingletons {
    public static final V.a_2 lambda0;
    public static final V.a_2 lambda1;
    public static final V.a_2 lambda2;
    public static final V.a_2 lambda3;
    public static final V.a_2 lambda4;
    public static final V.a_2 lambda5;
    public static final V.a_2 lambda6;
    public static final V.a_2 lambda7;
    public static final V.a_2 lambda8;
    public static final V.a_2 lambda9;

    static {
        lambda0 = new V.a_2(-483916279, false, ContentComposables.slot0);
        lambda1 = new V.a_2(-1724081269, false, ContentComposables.slot1);
        lambda2 = new V.a_2(1102855362, false, ContentComposables.slot2);
        lambda3 = new V.a_2(575848370, false, ContentComposables.slot3);
        lambda4 = new V.a_2(-1957902255, false, ContentComposables.slot4);
        // lambda5, lambda8 and lambda9 take IconComposables slots 1, 2 and 0. The other seven take
        // ContentComposables slot0 to slot6 in order.
        lambda5 = new V.a_2(-784967284, false, IconComposables.slot1);
        lambda6 = new V.a_2(-196685584, false, ContentComposables.slot5);
        lambda7 = new V.a_2(-2036883812, false, ContentComposables.slot6);
        lambda8 = new V.a_2(-183267828, false, IconComposables.slot2);
        lambda9 = new V.a_2(-1454396594, false, IconComposables.slot0);
    }
}
