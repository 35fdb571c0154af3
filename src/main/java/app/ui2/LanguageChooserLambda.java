/*
 * A no-argument callback whose body classId selects. Case 0 passes AppLanguage.RUSSIAN to selector
 * and case 1 passes AppLanguage.ENGLISH. Any other value passes x0.Y_2.V instead.
 */
package app.ui2;

import app.session.AppLanguage;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LanguageChooserLambda extends Lambda implements Function0 {
    public final int classId;
    /**
     * Receives an AppLanguage in cases 0 and 1 but a g0.O_2 in the default case.
     */
    public final Function1 selector;

    public LanguageChooserLambda(int classId, Function1 selector) {
        super(0);
        this.classId = classId;
        this.selector = selector;
    }

    @Override
    public final Object invoke() {
        switch (classId) {
            case 0: {
                AppLanguage language = AppLanguage.RUSSIAN;
                selector.invoke(language);
                return Unit.INSTANCE;
            }
            case 1: {
                AppLanguage language = AppLanguage.ENGLISH;
                selector.invoke(language);
                return Unit.INSTANCE;
            }
            default: {
                g0.O_2 state = x0.Y_2.V;
                selector.invoke(state);
                // J is recomputed from D.b(G, I, H) only after selector has run, so it reflects
                // any change selector made to that object.
                state.J = state.D.b(state.G, state.I, state.H);
                return Unit.INSTANCE;
            }
        }
    }
}
