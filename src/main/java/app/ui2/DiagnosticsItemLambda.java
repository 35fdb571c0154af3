/*
 * Builds four list items for a NetworkDiagnosticsReport. Each item wraps a GlassCard around a
 * DiagnosticsContentLambda created with a fixed content index: 0 gives 2 (snapshots), 1 gives 3
 * (reachability), 2 gives 4 (route probes), and any other value gives 7 (notes, through that
 * class's default branch). The enabled flag is forwarded unchanged to every card, and only the
 * notes item uses AppColors.cardTintMuted instead of cardTint.
 */
package app.ui2;

import app.diagnostics.NetworkDiagnosticsReport;
import app.theme.AppColors;
import app.ui.components.GlassCardKt;

public final class DiagnosticsItemLambda extends T4.j implements S4.f_2 {
    /**
     * Any value other than 0, 1 or 2 reaches the notes item.
     */
    public final int caseIndex;
    /**
     * Passed as the third GlassCard argument in every branch. DiagnosticsContentLambda's own item
     * cases fix that argument to true instead.
     */
    public final boolean enabled;
    public final NetworkDiagnosticsReport report;

    /**
     * The flag comes first and the index last here, unlike DiagnosticsContentLambda's
     * report-then-index order.
     */
    public DiagnosticsItemLambda(boolean z, NetworkDiagnosticsReport networkDiagnosticsReport, int i) {
        super(3);
        this.caseIndex = i;
        this.enabled = z;
        this.report = networkDiagnosticsReport;
    }

    // List items wrapping a diagnostics card, selected by caseIndex.
    @Override
    public final Object k(
            final Object scopeArg, final Object composerArg, final Object changedArg) {
        switch (this.caseIndex) {
            case 0: {
                z.c_2 itemScope = (z.c_2) scopeArg;
                N.p_2 composer = (N.p_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                T4.i_2.e(itemScope, "$this$item");
                // The card is drawn unless the masked changed flags equal 16 and composer.A()
                // returns true. In that case only composer.P() runs.
                if ((changed & 81) != 16 || !composer.A()) {
                    GlassCardKt.GlassCard(null, null, this.enabled, 0.0f, AppColors.cardTint, V.b_2.c(-917914429, composer, new DiagnosticsContentLambda(this.report, 2)), composer, 196608, 11);
                } else {
                    composer.P();
                }
                return F4.B_2.a;
            }
            case 1: {
                z.c_2 itemScope = (z.c_2) scopeArg;
                N.p_2 composer = (N.p_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                T4.i_2.e(itemScope, "$this$item");
                if ((changed & 81) != 16 || !composer.A()) {
                    GlassCardKt.GlassCard(null, null, this.enabled, 0.0f, AppColors.cardTint, V.b_2.c(-1885035348, composer, new DiagnosticsContentLambda(this.report, 3)), composer, 196608, 11);
                } else {
                    composer.P();
                }
                return F4.B_2.a;
            }
            case 2: {
                z.c_2 itemScope = (z.c_2) scopeArg;
                N.p_2 composer = (N.p_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                T4.i_2.e(itemScope, "$this$item");
                if ((changed & 81) != 16 || !composer.A()) {
                    GlassCardKt.GlassCard(null, null, this.enabled, 0.0f, AppColors.cardTint, V.b_2.c(-174384501, composer, new DiagnosticsContentLambda(this.report, 4)), composer, 196608, 11);
                } else {
                    composer.P();
                }
                return F4.B_2.a;
            }
            default: {
                z.c_2 itemScope = (z.c_2) scopeArg;
                N.p_2 composer = (N.p_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                T4.i_2.e(itemScope, "$this$item");
                if ((changed & 81) != 16 || !composer.A()) {
                    // Index 7 has no case in DiagnosticsContentLambda and falls to its default
                    // notes branch, so any unlisted index there would draw the same card.
                    GlassCardKt.GlassCard(null, null, this.enabled, 0.0f, AppColors.cardTintMuted, V.b_2.c(-1048050103, composer, new DiagnosticsContentLambda(this.report, 7)), composer, 196608, 11);
                } else {
                    composer.P();
                }
                return F4.B_2.a;
            }
        }
    }
}
