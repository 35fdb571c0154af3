/*
 * Draws the inner content of each network-diagnostics card from one NetworkDiagnosticsReport, with
 * caseIndex choosing which card. The cards are the assessment summary (0), network snapshots (2),
 * reachability checks (3), route probes (4), error details (5) and notes (any other index, such as
 * 7). Cases 1 and 6 are list items: each builds a new instance of this class for case 0 or case 5
 * and hands it to GlassCard, tinted AppColors.cardTint or AppColors.danger. Each content case
 * writes a title line, then one text line per record, turning null or blank fields into "n/a" or
 * "-" and colouring failed records with AppColors.danger. The report is only read here.
 */
package app.ui2;

import L.r2_2;
import L.s2_2;
import L.t2_2;

import app.diagnostics.DiagnosticAssessment;
import app.diagnostics.NetworkDiagnosticsReport;
import app.diagnostics.NetworkSnapshot;
import app.diagnostics.ReachabilityCheck;
import app.diagnostics.RouteProbe;
import app.theme.AppColors;
import app.ui.auth.UiHelpers;
import app.ui.components.GlassCardKt;

/**
 * One instance per caseIndex. Every branch of k returns the same unit value, so a caller cannot
 * tell from the result which card was drawn.
 */
public final class DiagnosticsContentLambda extends T4.j implements S4.f_2 {
    /**
     * Selects the branch in k. Cases 1 and 6 cast the first argument of k to z.c_2, and every
     * other case casts it to y.r_2. The index must therefore match the scope the caller passes, or
     * the cast throws ClassCastException.
     */
    public final int caseIndex;
    /**
     * Source of every value drawn. It is shared unchanged with the nested instances that cases 1
     * and 6 create.
     */
    public final NetworkDiagnosticsReport report;

    /**
     * The report comes before the index here, while DiagnosticsItemLambda takes the flag first.
     * The 3 passed to super matches the three parameters of k.
     */
    public DiagnosticsContentLambda(NetworkDiagnosticsReport networkDiagnosticsReport, int i) {
        super(3);
        this.caseIndex = i;
        this.report = networkDiagnosticsReport;
    }

    // Bodies of the diagnostics cards and list items, selected by caseIndex.
    @Override
    public final Object k(
            final Object scopeArg, final Object composerArg, final Object changedArg) {
        // Returned by every branch, whether it drew content or skipped.
        F4.B_2 unit = F4.B_2.a;
        // Passed through Z.a_2.d to get the modifier that the column node receives after its
        // measure policy and locals.
        Z.l_2 baseModifier = Z.l_2.b;
        NetworkDiagnosticsReport networkDiagnosticsReport = this.report;
        switch (this.caseIndex) {
            case 0: {
                // Case 0 is the assessment card body, reached through case 1 below.
                y.r_2 scope = (y.r_2) scopeArg;
                N.p_2 composer = (N.p_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                T4.i_2.e(scope, "$this$GlassCard");
                // Drawing is skipped only when the masked changed flags equal 16 and composer.A()
                // returns true. Then composer.P() runs instead, and none of the
                // composer.Y()/composer.r(true) pairing below happens.
                if ((changed & 81) == 16 && composer.A()) {
                    composer.P();
                } else {
                    // Column layout node with 10dp spacing
                    y.u_2 measurePolicy = y.s_2.a(new y.g(10), Z.b_2.B, composer, 6);
                    int compoundKey = composer.P;
                    N.l0 localMap = composer.n();
                    Z.o_2 modifier = Z.a_2.d(composer, baseModifier);
                    x0.n_2 nodeFactory = x0.i_2.b;
                    // If composer.a is not an N.d_2, N.c_2.G() is called, and if it returns, throw
                    // null raises a NullPointerException before composer.Y() runs.
                    if (!(composer.a instanceof N.d_2)) {
                        N.c_2.G();
                        throw null;
                    }
                    // composer.Y() comes first, then exactly one of composer.m(nodeFactory) or
                    // composer.h0(), chosen by composer.O_3. Every child text call must come after
                    // this and before the closing composer.r(true). Moving text outside that span
                    // would leave it outside this column.
                    composer.Y();
                    if (composer.O_3) {
                        composer.m(nodeFactory);
                    } else {
                        composer.h0();
                    }
                    // The three N.c_2.T calls install the measure policy, then the local map,
                    // then, after the key check, the modifier. All five column branches keep this
                    // order.
                    N.c_2.T(composer, x0.i_2.e, measurePolicy);
                    N.c_2.T(composer, x0.i_2.d, localMap);
                    x0.h_2 setCompositeKeyHash = x0.i_2.f;
                    // The compound-key call runs when composer.O_3 is true or when composer.K() no
                    // longer equals the key read above. Otherwise the stored key is left alone.
                    if (composer.O_3 || !T4.i_2.a(composer.K(), Integer.valueOf(compoundKey))) {
                        com.google.android.gms.internal.measurement.P_2.p(compoundKey, composer, compoundKey, setCompositeKeyHash);
                    }
                    N.c_2.T(composer, x0.i_2.c, modifier);
                    String title = O2.b_2.K(2131755256, composer);
                    // The title line, and later the highlighted target lists, use textPrimary.
                    // Summary and status lines use textSecondary, and failures use danger.
                    long primaryColor = AppColors.textPrimary;
                    N.S0_2 typographyLocal = t2_2.a;
                    r2_2.b(title, null, primaryColor, 0L, null, L0.k_2.u, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((s2_2) composer.l(typographyLocal)).h, composer, 196608, 0, 65498);
                    // All text in this card comes from report.assessment. Its three lists
                    // (accessibleTargets, inaccessibleTargets, evidence) control how many extra
                    // lines appear.
                    DiagnosticAssessment assessment = networkDiagnosticsReport.assessment;
                    r2_2.b(assessment.summary, null, primaryColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((s2_2) composer.l(typographyLocal)).k, composer, 0, 0, 65530);
                    // Three booleans become labels through UiHelpers.connectionLabel, in the order
                    // apiAccessible, internetAvailable, vpnServerAccessible. The array is
                    // positional, so reordering it changes which label fills which slot of the
                    // formatted line.
                    String reachabilityText = O2.b_2.L(2131755254, new Object[]{UiHelpers.connectionLabel(assessment.apiAccessible, composer), UiHelpers.connectionLabel(assessment.internetAvailable, composer), UiHelpers.connectionLabel(assessment.vpnServerAccessible, composer)}, composer);
                    long secondaryColor = AppColors.textSecondary;
                    r2_2.b(reachabilityText, null, secondaryColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((s2_2) composer.l(typographyLocal)).k, composer, 0, 0, 65530);
                    // A second status line follows the same pattern for chainBreak,
                    // dnsIssueSuspected and tlsOrRealityIssueSuspected. Those suspicion flags are
                    // also shown through connectionLabel rather than as raw booleans.
                    r2_2.b(O2.b_2.L(2131755255, new Object[]{UiHelpers.connectionLabel(assessment.chainBreak, composer), UiHelpers.connectionLabel(assessment.dnsIssueSuspected, composer), UiHelpers.connectionLabel(assessment.tlsOrRealityIssueSuspected, composer)}, composer), null, secondaryColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((s2_2) composer.l(typographyLocal)).k, composer, 0, 0, 65530);
                    // Each composer.U(key) here is matched by a composer.r(false) after its
                    // optional block, with a distinct key per block. Adding or removing a
                    // conditional line must keep this pairing, and the final composer.r(true)
                    // stays last.
                    composer.U(1465112436);
                    // With an empty list the line is left out entirely. With, say, two targets,
                    // the list is joined by G4.k_2.E0 into a single argument, so both appear on
                    // one line.
                    if (!assessment.accessibleTargets.isEmpty()) {
                        r2_2.b(O2.b_2.L(2131755232, new Object[]{G4.k_2.E0(assessment.accessibleTargets, null, null, null, null, 63)}, composer), null, primaryColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((s2_2) composer.l(typographyLocal)).l, composer, 0, 0, 65530);
                    }
                    composer.r(false);
                    composer.U(1465129013);
                    // Unreachable targets get their own line in AppColors.danger, and only when
                    // the list is non-empty.
                    if (!assessment.inaccessibleTargets.isEmpty()) {
                        r2_2.b(O2.b_2.L(2131755244, new Object[]{G4.k_2.E0(assessment.inaccessibleTargets, null, null, null, null, 63)}, composer), null, AppColors.danger, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((s2_2) composer.l(typographyLocal)).l, composer, 0, 0, 65530);
                    }
                    composer.r(false);
                    composer.U(1465146259);
                    // One line per evidence string, in list order and shown as-is. An empty list
                    // adds nothing between the U/r(false) pair.
                    for (String str : assessment.evidence) {
                        r2_2.b(str, null, AppColors.textSecondary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((s2_2) composer.l(t2_2.a)).l, composer, 0, 0, 65530);
                    }
                    composer.r(false);
                    // Closes the column opened by composer.Y() above. Only this r(true) matches
                    // it; the r(false) calls belong to the U groups.
                    composer.r(true);
                }
                return unit;
            }
            case 1: {
                // Case 1 is a list item that draws no text itself. It wraps case 0 in a card.
                z.c_2 itemScope = (z.c_2) scopeArg;
                N.p_2 composer = (N.p_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                T4.i_2.e(itemScope, "$this$item");
                // This is the inverse of the content cases' test. The card is drawn unless both
                // skip conditions hold, and only then does composer.P() run.
                if ((changed & 81) != 16 || !composer.A()) {
                    // Builds a fresh instance with index 0 over the same report and passes it
                    // through V.b_2.c with a fixed key. The third GlassCard argument is always
                    // true here, unlike DiagnosticsItemLambda, which forwards its flag.
                    GlassCardKt.GlassCard(null, null, true, 0.0f, AppColors.cardTint, V.b_2.c(-2114483906, composer, new DiagnosticsContentLambda(networkDiagnosticsReport, 0)), composer, 196992, 11);
                } else {
                    composer.P();
                }
                return unit;
            }
            // Case 2 is the network snapshot card body, reached from DiagnosticsItemLambda case 0.
            case 2: {
                y.r_2 scope = (y.r_2) scopeArg;
                N.p_2 composer = (N.p_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                T4.i_2.e(scope, "$this$GlassCard");
                if ((changed & 81) == 16 && composer.A()) {
                    composer.P();
                } else {
                    // Column layout node with 10dp spacing
                    y.u_2 measurePolicy = y.s_2.a(new y.g(10), Z.b_2.B, composer, 6);
                    int compoundKey = composer.P;
                    N.l0 localMap = composer.n();
                    Z.o_2 modifier = Z.a_2.d(composer, baseModifier);
                    x0.n_2 nodeFactory = x0.i_2.b;
                    if (!(composer.a instanceof N.d_2)) {
                        N.c_2.G();
                        throw null;
                    }
                    composer.Y();
                    if (composer.O_3) {
                        composer.m(nodeFactory);
                    } else {
                        composer.h0();
                    }
                    N.c_2.T(composer, x0.i_2.e, measurePolicy);
                    N.c_2.T(composer, x0.i_2.d, localMap);
                    x0.h_2 setCompositeKeyHash = x0.i_2.f;
                    if (composer.O_3 || !T4.i_2.a(composer.K(), Integer.valueOf(compoundKey))) {
                        com.google.android.gms.internal.measurement.P_2.p(compoundKey, composer, compoundKey, setCompositeKeyHash);
                    }
                    N.c_2.T(composer, x0.i_2.c, modifier);
                    String title = O2.b_2.K(2131755246, composer);
                    long primaryColor = AppColors.textPrimary;
                    r2_2.b(title, null, primaryColor, 0L, null, L0.k_2.u, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((s2_2) composer.l(t2_2.a)).h, composer, 196608, 0, 65498);
                    composer.U(1465178850);
                    // Adds exactly one line per entry in networkSnapshots, so the line count
                    // equals the list size. An empty list leaves only the title.
                    for (NetworkSnapshot networkSnapshot : networkDiagnosticsReport.networkSnapshots) {
                        networkSnapshot.getClass();
                        String extractedText = UiHelpers.toExtractedText(null, composer);
                        networkSnapshot.getClass();
                        String firstJoined = G4.k_2.E0(null, null, null, null, null, 63);
                        // When b5.f_2.J0 returns true for the joined text, "-" is shown in its
                        // place. The second joined value below gets the same fallback.
                        if (b5.f_2.J0(firstJoined)) {
                            firstJoined = "-";
                        }
                        networkSnapshot.getClass();
                        String secondJoined = G4.k_2.E0(null, null, null, null, null, 63);
                        if (b5.f_2.J0(secondJoined)) {
                            secondJoined = "-";
                        }
                        networkSnapshot.getClass();
                        networkSnapshot.getClass();
                        networkSnapshot.getClass();
                        networkSnapshot.getClass();
                        r2_2.b(O2.b_2.L(2131755245, new Object[]{extractedText, null, null, firstJoined, secondJoined, UiHelpers.connectionLabel(false, composer), UiHelpers.connectionLabel(false, composer), null}, composer), null, AppColors.textSecondary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((s2_2) composer.l(t2_2.a)).l, composer, 0, 0, 65530);
                    }
                    composer.r(false);
                    composer.r(true);
                }
                return unit;
            }
            // Case 3 is the reachability card body, reached from DiagnosticsItemLambda case 1.
            case 3: {
                y.r_2 scope = (y.r_2) scopeArg;
                N.p_2 composer = (N.p_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                T4.i_2.e(scope, "$this$GlassCard");
                if ((changed & 81) == 16 && composer.A()) {
                    composer.P();
                } else {
                    // Column layout node with 10dp spacing
                    y.u_2 measurePolicy = y.s_2.a(new y.g(10), Z.b_2.B, composer, 6);
                    int compoundKey = composer.P;
                    N.l0 localMap = composer.n();
                    Z.o_2 modifier = Z.a_2.d(composer, baseModifier);
                    x0.n_2 nodeFactory = x0.i_2.b;
                    if (!(composer.a instanceof N.d_2)) {
                        N.c_2.G();
                        throw null;
                    }
                    composer.Y();
                    if (composer.O_3) {
                        composer.m(nodeFactory);
                    } else {
                        composer.h0();
                    }
                    N.c_2.T(composer, x0.i_2.e, measurePolicy);
                    N.c_2.T(composer, x0.i_2.d, localMap);
                    x0.h_2 setCompositeKeyHash = x0.i_2.f;
                    if (composer.O_3 || !T4.i_2.a(composer.K(), Integer.valueOf(compoundKey))) {
                        com.google.android.gms.internal.measurement.P_2.p(compoundKey, composer, compoundKey, setCompositeKeyHash);
                    }
                    N.c_2.T(composer, x0.i_2.c, modifier);
                    String title = O2.b_2.K(2131755237, composer);
                    long primaryColor = AppColors.textPrimary;
                    r2_2.b(title, null, primaryColor, 0L, null, L0.k_2.u, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((s2_2) composer.l(t2_2.a)).h, composer, 196608, 0, 65498);
                    composer.U(1465233577);
                    // One line per ReachabilityCheck, in list order. Nullable fields are turned
                    // into text first, so the format array never holds null.
                    for (ReachabilityCheck reachabilityCheck : networkDiagnosticsReport.reachabilityChecks) {
                        String extractedText = UiHelpers.toExtractedText(reachabilityCheck.phase, composer);
                        boolean success = reachabilityCheck.success;
                        String connectionLabel = UiHelpers.connectionLabel(success, composer);
                        Integer httpCode = reachabilityCheck.httpCode;
                        String httpCodeText;
                        // A null httpCode shows as "n/a". For example, 404 becomes "404". The
                        // toString null test only adds the same fallback.
                        if (httpCode == null || (httpCodeText = httpCode.toString()) == null) {
                            httpCodeText = "n/a";
                        }
                        Long durationMs = reachabilityCheck.durationMs;
                        String durationText;
                        // durationMs gets the same treatment: null gives "n/a", and 250 gives
                        // "250".
                        if (durationMs == null || (durationText = durationMs.toString()) == null) {
                            durationText = "n/a";
                        }
                        String errorText = reachabilityCheck.errorText;
                        // A null errorText or note is shown as "-". An empty string is kept as it
                        // is, because only null is tested.
                        if (errorText == null) {
                            errorText = "-";
                        }
                        String note = reachabilityCheck.note;
                        if (note == null) {
                            note = "-";
                        }
                        String targetName = reachabilityCheck.targetName;
                        String transport = reachabilityCheck.transport;
                        String targetValue = reachabilityCheck.targetValue;
                        // The nine arguments follow a fixed positional order: phase text, target
                        // name, transport, target value, status label, HTTP code, duration, error,
                        // note. The line colour depends on success alone: textSecondary on
                        // success, danger on failure, whatever the HTTP code.
                        r2_2.b(O2.b_2.L(2131755236, new Object[]{extractedText, targetName, transport, targetValue, connectionLabel, httpCodeText, durationText, errorText, note}, composer), null, success ? AppColors.textSecondary : AppColors.danger, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((s2_2) composer.l(t2_2.a)).l, composer, 0, 0, 65530);
                    }
                    composer.r(false);
                    composer.r(true);
                }
                return unit;
            }
            // Case 4 is the route-probe card body, reached from DiagnosticsItemLambda case 2.
            case 4: {
                y.r_2 scope = (y.r_2) scopeArg;
                N.p_2 composer = (N.p_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                T4.i_2.e(scope, "$this$GlassCard");
                if ((changed & 81) == 16 && composer.A()) {
                    composer.P();
                } else {
                    // Column layout node with 10dp spacing
                    y.u_2 measurePolicy = y.s_2.a(new y.g(10), Z.b_2.B, composer, 6);
                    int compoundKey = composer.P;
                    N.l0 localMap = composer.n();
                    Z.o_2 modifier = Z.a_2.d(composer, baseModifier);
                    x0.n_2 nodeFactory = x0.i_2.b;
                    if (!(composer.a instanceof N.d_2)) {
                        N.c_2.G();
                        throw null;
                    }
                    composer.Y();
                    if (composer.O_3) {
                        composer.m(nodeFactory);
                    } else {
                        composer.h0();
                    }
                    N.c_2.T(composer, x0.i_2.e, measurePolicy);
                    N.c_2.T(composer, x0.i_2.d, localMap);
                    x0.h_2 setCompositeKeyHash = x0.i_2.f;
                    if (composer.O_3 || !T4.i_2.a(composer.K(), Integer.valueOf(compoundKey))) {
                        com.google.android.gms.internal.measurement.P_2.p(compoundKey, composer, compoundKey, setCompositeKeyHash);
                    }
                    N.c_2.T(composer, x0.i_2.c, modifier);
                    String title = O2.b_2.K(2131755250, composer);
                    long primaryColor = AppColors.textPrimary;
                    r2_2.b(title, null, primaryColor, 0L, null, L0.k_2.u, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((s2_2) composer.l(t2_2.a)).h, composer, 196608, 0, 65498);
                    composer.U(1465289022);
                    for (RouteProbe routeProbe : networkDiagnosticsReport.routeProbes) {
                        String targetName = routeProbe.targetName;
                        // String.valueOf turns the port into text. For example, port 443 becomes
                        // "443".
                        String portText = String.valueOf(routeProbe.port);
                        // The resolved addresses are joined by G4.k_2.E0. If b5.f_2.J0 returns
                        // true for that text, "-" is shown instead.
                        String addresses = G4.k_2.E0(routeProbe.resolvedAddresses, null, null, null, null, 63);
                        if (b5.f_2.J0(addresses)) {
                            addresses = "-";
                        }
                        boolean success = routeProbe.success;
                        String connectionLabel = UiHelpers.connectionLabel(success, composer);
                        Long durationMs = routeProbe.durationMs;
                        String durationText;
                        if (durationMs == null || (durationText = durationMs.toString()) == null) {
                            durationText = "n/a";
                        }
                        String errorText = routeProbe.errorText;
                        if (errorText == null) {
                            errorText = "-";
                        }
                        String host = routeProbe.host;
                        // The eighth argument is a fixed English sentence that is the same for
                        // every probe, so it repeats on each line. The host sits second, after the
                        // target name, even though it is read last. As with reachability, only
                        // success picks between textSecondary and danger.
                        r2_2.b(O2.b_2.L(2131755249, new Object[]{targetName, host, portText, addresses, connectionLabel, durationText, errorText, "TCP probe is used because Android app sandbox does not expose a reliable non-root traceroute/ICMP API."}, composer), null, success ? AppColors.textSecondary : AppColors.danger, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((s2_2) composer.l(t2_2.a)).l, composer, 0, 0, 65530);
                    }
                    composer.r(false);
                    composer.r(true);
                }
                return unit;
            }
            // Case 5 is the error card body, reached only through case 6.
            case 5: {
                y.r_2 scope = (y.r_2) scopeArg;
                N.p_2 composer = (N.p_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                T4.i_2.e(scope, "$this$GlassCard");
                if ((changed & 81) == 16 && composer.A()) {
                    composer.P();
                } else {
                    // Column layout node with 10dp spacing
                    y.u_2 measurePolicy = y.s_2.a(new y.g(10), Z.b_2.B, composer, 6);
                    int compoundKey = composer.P;
                    N.l0 localMap = composer.n();
                    Z.o_2 modifier = Z.a_2.d(composer, baseModifier);
                    x0.n_2 nodeFactory = x0.i_2.b;
                    if (!(composer.a instanceof N.d_2)) {
                        N.c_2.G();
                        throw null;
                    }
                    composer.Y();
                    if (composer.O_3) {
                        composer.m(nodeFactory);
                    } else {
                        composer.h0();
                    }
                    N.c_2.T(composer, x0.i_2.e, measurePolicy);
                    N.c_2.T(composer, x0.i_2.d, localMap);
                    x0.h_2 setCompositeKeyHash = x0.i_2.f;
                    if (composer.O_3 || !T4.i_2.a(composer.K(), Integer.valueOf(compoundKey))) {
                        com.google.android.gms.internal.measurement.P_2.p(compoundKey, composer, compoundKey, setCompositeKeyHash);
                    }
                    N.c_2.T(composer, x0.i_2.c, modifier);
                    String title = O2.b_2.K(2131755240, composer);
                    long primaryColor = AppColors.textPrimary;
                    N.S0_2 typographyLocal = t2_2.a;
                    r2_2.b(title, null, primaryColor, 0L, null, L0.k_2.u, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((s2_2) composer.l(typographyLocal)).h, composer, 196608, 0, 65498);
                    // errorSummary is always drawn, in danger colour. It is passed straight
                    // through without a null fallback.
                    r2_2.b(networkDiagnosticsReport.errorSummary, null, AppColors.danger, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((s2_2) composer.l(typographyLocal)).k, composer, 0, 0, 65530);
                    composer.U(1465349237);
                    String stacktrace = networkDiagnosticsReport.errorStacktrace;
                    // The stack trace line is added only when errorStacktrace is non-null and
                    // b5.f_2.J0 returns false for it. Otherwise the U/r(false) pair encloses
                    // nothing.
                    if (stacktrace != null && !b5.f_2.J0(stacktrace)) {
                        long secondaryColor = AppColors.textSecondary;
                        G0.J bodyStyle = ((s2_2) composer.l(typographyLocal)).l;
                        L0.m_2 monospace = L0.r_2.c;
                        // Unlike the other lines, the trace passes the monospace value from
                        // L0.r_2.c in the seventh slot and uses the bodyStyle read from the
                        // typography local.
                        r2_2.b(networkDiagnosticsReport.errorStacktrace, null, secondaryColor, 0L, null, null, monospace, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle, composer, 0, 0, 65466);
                    }
                    composer.r(false);
                    composer.r(true);
                }
                return unit;
            }
            case 6: {
                z.c_2 itemScope = (z.c_2) scopeArg;
                N.p_2 composer = (N.p_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                T4.i_2.e(itemScope, "$this$item");
                if ((changed & 81) != 16 || !composer.A()) {
                    // Wraps case 5 in a card tinted AppColors.danger rather than cardTint, with
                    // the third GlassCard argument fixed to true.
                    GlassCardKt.GlassCard(null, null, true, 0.0f, AppColors.danger, V.b_2.c(1536266346, composer, new DiagnosticsContentLambda(networkDiagnosticsReport, 5)), composer, 196992, 11);
                } else {
                    composer.P();
                }
                return unit;
            }
            // Reached for index 7 from DiagnosticsItemLambda and for any other index not listed
            // above. It draws the notes card.
            default: {
                y.r_2 scope = (y.r_2) scopeArg;
                N.p_2 composer = (N.p_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                T4.i_2.e(scope, "$this$GlassCard");
                if ((changed & 81) == 16 && composer.A()) {
                    composer.P();
                } else {
                    // Column layout node with 10dp spacing
                    y.u_2 measurePolicy = y.s_2.a(new y.g(10), Z.b_2.B, composer, 6);
                    int compoundKey = composer.P;
                    N.l0 localMap = composer.n();
                    Z.o_2 modifier = Z.a_2.d(composer, baseModifier);
                    x0.n_2 nodeFactory = x0.i_2.b;
                    if (!(composer.a instanceof N.d_2)) {
                        N.c_2.G();
                        throw null;
                    }
                    composer.Y();
                    if (composer.O_3) {
                        composer.m(nodeFactory);
                    } else {
                        composer.h0();
                    }
                    N.c_2.T(composer, x0.i_2.e, measurePolicy);
                    N.c_2.T(composer, x0.i_2.d, localMap);
                    x0.h_2 setCompositeKeyHash = x0.i_2.f;
                    if (composer.O_3 || !T4.i_2.a(composer.K(), Integer.valueOf(compoundKey))) {
                        com.google.android.gms.internal.measurement.P_2.p(compoundKey, composer, compoundKey, setCompositeKeyHash);
                    }
                    N.c_2.T(composer, x0.i_2.c, modifier);
                    String title = O2.b_2.K(2131755258, composer);
                    long primaryColor = AppColors.textPrimary;
                    N.S0_2 typographyLocal = t2_2.a;
                    r2_2.b(title, null, primaryColor, 0L, null, L0.k_2.u, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((s2_2) composer.l(typographyLocal)).h, composer, 196608, 0, 65498);
                    // All notes become one string. "\n" is passed as the second argument to
                    // G4.k_2.E0, where the other joins pass null.
                    String notesText = G4.k_2.E0(networkDiagnosticsReport.notes, "\n", null, null, null, 62);
                    long secondaryColor = AppColors.textSecondary;
                    G0.J bodyStyle = ((s2_2) composer.l(typographyLocal)).l;
                    L0.m_2 monospace = L0.r_2.c;
                    // The notes text is drawn once, in textSecondary, with the same monospace
                    // value and body style as the stack trace.
                    r2_2.b(notesText, null, secondaryColor, 0L, null, null, monospace, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle, composer, 0, 0, 65466);
                    // This branch has no U/r(false) group, so this r(true) is the only call
                    // closing the column opened by composer.Y().
                    composer.r(true);
                }
                return unit;
            }
        }
    }
}
