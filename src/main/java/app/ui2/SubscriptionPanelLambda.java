/*
 * Two-argument callable that captures every input of UiHelpers.subscriptionPanel and, when invoked
 * with a composer, renders that panel with the captured values. The second, numeric argument is
 * unboxed but not used, so the change mask comes only from the stored flags.
 */
package app.ui2;

import app.ui.auth.UiHelpers;

public final class SubscriptionPanelLambda extends T4.j implements S4.e_2 {
    public final S4.a_2 onClick;
    public final S4.a_2 onDismiss;
    public final S4.c_2 content1;
    public final S4.c_2 content2;
    public final boolean enabled;
    public final int flags;
    public final S4.a_2 onPay;
    public final S4.a_2 onSettle;
    public final SubscriptionState state;
    public final String title;

    public SubscriptionPanelLambda(SubscriptionState state, boolean enabled, String title, S4.a_2 onClick, S4.c_2 content1, S4.c_2 content2, S4.a_2 onSettle, S4.a_2 onDismiss, S4.a_2 onPay, int flags) {
        super(2);
        this.state = state;
        this.enabled = enabled;
        this.title = title;
        this.onClick = onClick;
        this.content1 = content1;
        this.content2 = content2;
        this.onSettle = onSettle;
        this.onDismiss = onDismiss;
        this.onPay = onPay;
        this.flags = flags;
    }

    @Override
    public final Object l(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // Bit 0 of the stored flags is always set before the value goes to N.c_2.X, and that
        // result is the last argument of subscriptionPanel.
        int changed = N.c_2.X(this.flags | 1);
        S4.a_2 onDismiss = this.onDismiss;
        S4.a_2 onPay = this.onPay;
        UiHelpers.subscriptionPanel(this.state, this.enabled, this.title, this.onClick, this.content1, this.content2, this.onSettle, onDismiss, onPay, (N.p_2) obj, changed);
        return F4.B_2.a;
    }
}
