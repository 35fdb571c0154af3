/*
 * Holds every argument of one FormUtils.passwordField call so that the call can be replayed later
 * with a composer. invoke casts its first argument to N.p_2 and forwards the captured values
 * unchanged, except for changed: changed is first ORed with 1 and then passed through N.c_2.X.
 * defaults goes through as stored.
 */
package app.ui2;

import app.ui.auth.FormUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ComposableCallLambda extends Lambda implements Function2 {
    public final String value;
    public final Function1 onValueChange;
    public final String label;
    public final boolean isVisible;
    public final Function0 onToggleVisible;
    public final String supportingText;
    public final long color;
    public final int changed;
    public final int defaults;

    public ComposableCallLambda(String value, Function1 onValueChange, String label, boolean isVisible,
            Function0 onToggleVisible, String supportingText, long color, int changed, int defaults) {
        super(2);
        this.value = value;
        this.onValueChange = onValueChange;
        this.label = label;
        this.isVisible = isVisible;
        this.onToggleVisible = onToggleVisible;
        this.supportingText = supportingText;
        this.color = color;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        N.p_2 composer = (N.p_2) p1;
        ((Number) p2).intValue();
        // ORing with 1 sets the lowest bit whatever changed held. For example, changed 6 becomes 7
        // before N.c_2.X sees it.
        int changedFlags = N.c_2.X(changed | 1);
        String supportingText = this.supportingText;
        long color = this.color;
        FormUtils.passwordField(value, onValueChange, label, isVisible, onToggleVisible, supportingText, color,
                composer, changedFlags, defaults);
        return Unit.INSTANCE;
    }
}
