/*
 * Fills a LazyColumn scope with up to three items, added in order through z.g.a: a header slot,
 * the main auth content and, only when showFooter is true, a footer. Each item is wrapped in a
 * V.a_2 with its own fixed int. headerContent goes only to the header. The field, button,
 * navigation and action callbacks go to AuthScreenContent. onLanguageSelect reaches only the
 * footer, so it has no effect when showFooter is false.
 */
package app.ui2;

import app.session.AppLanguage;
import app.ui.screen.SectionContentLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LazyColumnContentLambda extends Lambda implements Function1 {
    public final boolean showFooter;
    public final Function0 headerContent;
    public final Function0 emailField;
    public final Function0 passwordField;
    public final Function0 submitButton;
    public final AppLanguage appLanguage;
    public final Function0 onBack;
    public final Function0 onLinkClick;
    public final Function0 onAction;
    public final boolean enabled;
    public final Function1 onLanguageSelect;

    public LazyColumnContentLambda(boolean showFooter, Function0 headerContent, Function0 emailField,
            Function0 passwordField, Function0 submitButton, AppLanguage appLanguage, Function0 onBack,
            Function0 onLinkClick, Function0 onAction, boolean enabled, Function1 onLanguageSelect) {
        super(1);
        this.showFooter = showFooter;
        this.headerContent = headerContent;
        this.emailField = emailField;
        this.passwordField = passwordField;
        this.submitButton = submitButton;
        this.appLanguage = appLanguage;
        this.onBack = onBack;
        this.onLinkClick = onLinkClick;
        this.onAction = onAction;
        this.enabled = enabled;
        this.onLanguageSelect = onLanguageSelect;
    }

    @Override
    public final Object invoke(Object p1) {
        z.g scope = (z.g) p1;
        // The scope is the receiver of LazyColumn. A null scope throws before any item is added.
        Intrinsics.checkNotNullParameter(scope, "$this$LazyColumn");
        Function0 headerContent = this.headerContent;
        SlotContentLambda header = new SlotContentLambda(5, headerContent);
        z.g.a(scope, new V.a_2(-1081820350, true, header));
        Function0 onAction = this.onAction;
        boolean enabled = this.enabled;
        Function0 emailField = this.emailField;
        Function0 passwordField = this.passwordField;
        Function0 submitButton = this.submitButton;
        AppLanguage appLanguage = this.appLanguage;
        Function0 onBack = this.onBack;
        Function0 onLinkClick = this.onLinkClick;
        // enabled and appLanguage feed both this item and the footer, so the two always show the
        // same values.
        AuthScreenContent authScreenContent = new AuthScreenContent(emailField, passwordField, submitButton,
                appLanguage, onBack, onLinkClick, onAction, enabled);
        z.g.a(scope, new V.a_2(-219786567, true, authScreenContent));
        if (showFooter) {
            boolean footerEnabled = this.enabled;
            AppLanguage footerLanguage = this.appLanguage;
            Function1 onLanguageSelect = this.onLanguageSelect;
            // SectionContentLambda with id 1 gets the language, the selector and the enabled flag,
            // in that order.
            SectionContentLambda footer = new SectionContentLambda(1, footerLanguage, onLanguageSelect, footerEnabled);
            z.g.a(scope, new V.a_2(37735389, true, footer));
        }
        return Unit.INSTANCE;
    }
}
