/*
 * Captures the arguments of a UiHelpers.ServerListSection call and replays them when invoked with
 * a composer. Seven Function0 callbacks, the language, the enabled and footer flags, a
 * language-selection Function1 and two int flag words are stored at construction. invoke forwards
 * them in constructor order, with the composer inserted just before the two flag words.
 */
package app.ui2;

import app.session.AppLanguage;
import app.ui.auth.UiHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ComposableUpdateLambda extends Lambda implements Function2 {
    public final Function0 onEmailChange;
    public final Function0 onPasswordChange;
    public final Function0 onConfirmChange;
    public final Function0 headerContent;
    public final Function0 onBack;
    public final Function0 onLinkClick;
    public final AppLanguage appLanguage;
    public final boolean enabled;
    public final Function0 onAction;
    public final Function1 onLanguageSelect;
    public final boolean showFooter;
    public final int changed;
    public final int defaults;

    /**
     * invoke passes the fields by position, so this parameter order has to match the order
     * ServerListSection expects.
     */
    public ComposableUpdateLambda(Function0 onEmailChange, Function0 onPasswordChange, Function0 onConfirmChange,
            Function0 headerContent, Function0 onBack, Function0 onLinkClick, AppLanguage appLanguage,
            boolean enabled, Function0 onAction, Function1 onLanguageSelect, boolean showFooter, int changed,
            int defaults) {
        super(2);
        this.onEmailChange = onEmailChange;
        this.onPasswordChange = onPasswordChange;
        this.onConfirmChange = onConfirmChange;
        this.headerContent = headerContent;
        this.onBack = onBack;
        this.onLinkClick = onLinkClick;
        this.appLanguage = appLanguage;
        this.enabled = enabled;
        this.onAction = onAction;
        this.onLanguageSelect = onLanguageSelect;
        this.showFooter = showFooter;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        N.p_2 composer = (N.p_2) p1;
        ((Number) p2).intValue();
        // Both flag words go through N.c_2.X: changed after ORing in 1, and defaults as stored.
        // ComposableCallLambda, by contrast, hands its defaults over unconverted.
        int changedFlags = N.c_2.X(changed | 1);
        int defaultFlags = N.c_2.X(defaults);
        Function1 onLanguageSelect = this.onLanguageSelect;
        boolean showFooter = this.showFooter;
        UiHelpers.ServerListSection(onEmailChange, onPasswordChange, onConfirmChange, headerContent, onBack,
                onLinkClick, appLanguage, enabled, onAction, onLanguageSelect, showFooter, composer, changedFlags,
                defaultFlags);
        return Unit.INSTANCE;
    }
}
