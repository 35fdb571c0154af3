/*
 * Serves four different jobs through one class. Three constructors fill a lazy column: a list
 * under a header built from a LegalDocument, a diagnostics report, or connection and server
 * information. The fourth draws a hub map. Each constructor sets caseIndex, and n switches on it
 * to decide how to cast the shared data, onAction, onSecondary and onPrimary fields, so those
 * fields mean something different in each case. The list cases append items in a fixed order, and
 * that order is the order shown on screen.
 */
package app.ui2;

import android.graphics.DashPathEffect;
import android.graphics.Path;

import androidx.datastore.preferences.protobuf.p0_2;

import app.diagnostics.NetworkDiagnosticsReport;
import app.galtaro.HubNetworkMap;
import app.galtaro.GaltaRo;
import app.galtaro.TwinkleDot;
import app.theme.BrandColors;
import app.ui.screen.ConnectionInfoContent;
import app.ui.screen.ItemLambda;
import app.ui.screen.RegionItemContent;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class ScreenContentLambda extends T4.j implements S4.c_2 {

    /**
     * Chooses the branch in n. The constructors set 0 for the list, 1 for diagnostics, 2 for
     * connection info and 3 for drawing; 3 falls to the default branch.
     */
    public final int caseIndex;
    /**
     * Holds the List in case 0, the NetworkDiagnosticsReport (possibly null) in case 1 and the
     * ConnectionInfo in case 2. In case 3 it is the state whose value places the moving dot on the
     * top-left arc.
     */
    public final Object data;
    /**
     * Holds the header callback in cases 0 to 2. In case 3 it is the state that places the moving
     * dot on the top-right arc.
     */
    public final Object onAction;
    /**
     * Holds the LegalDocument for the header in case 0 and the first toggle callback in case 1. In
     * case 2 it is the one-argument callback given to ConnectionInfoContent, and in case 3 the
     * state that drives the twinkle phase.
     */
    public final Object onSecondary;
    /**
     * Holds the message store for the two trailing items in case 0 and the second toggle callback
     * in case 1. In case 2 it is the two-argument callback each server row receives, and in case 3
     * the state that sizes the hub ring.
     */
    public final Object onPrimary;
    /**
     * Is passed to row content in the list cases. In case 3 it turns on the travelling dots and
     * the hub ring, and selects full accent for the hub.
     */
    public final boolean showDetails;

    public ScreenContentLambda(List list, S4.a_2 function0, LegalDocument legalDocument, boolean z10, y0.X_2 messageStore) {
        super(1);
        this.caseIndex = 0;
        this.data = list;
        this.onAction = function0;
        this.onSecondary = legalDocument;
        this.showDetails = z10;
        this.onPrimary = messageStore;
    }

    public ScreenContentLambda(boolean z10, t.F_2 state, t.F_2 state2, t.F_2 state3, t.F_2 state4) {
        super(1);
        this.caseIndex = 3;
        this.showDetails = z10;
        this.data = state;
        this.onAction = state2;
        this.onSecondary = state3;
        this.onPrimary = state4;
    }

    public ScreenContentLambda(ConnectionInfo connectionInfo, S4.a_2 function0, boolean z, S4.c_2 function1, S4.e_2 function2) {
        super(1);
        this.caseIndex = 2;
        this.data = connectionInfo;
        this.onAction = function0;
        this.showDetails = z;
        this.onSecondary = function1;
        this.onPrimary = function2;
    }

    public ScreenContentLambda(NetworkDiagnosticsReport networkDiagnosticsReport, S4.a_2 function0, S4.a_2 function02, S4.a_2 function03, boolean z) {
        super(1);
        this.caseIndex = 1;
        this.data = networkDiagnosticsReport;
        this.onAction = function0;
        this.onSecondary = function02;
        this.onPrimary = function03;
        this.showDetails = z;
    }

    /**
     * Receives a list scope in cases 0 to 2 and a draw scope otherwise. If the caller passes the
     * wrong kind, the cast throws.
     */
    @Override
    public final Object n(Object obj) {
        F4.B_2 unitValue = F4.B_2.a;
        Object onPrimary = this.onPrimary;
        Object onSecondary = this.onSecondary;
        boolean showDetails = this.showDetails;
        Object onAction = this.onAction;
        Object data = this.data;
        switch(this.caseIndex) {
            case 0:
                z.g lazyListScope = (z.g) obj;
                T4.i_2.e(lazyListScope, "$this$LazyColumn");
                S4.a_2 function0 = (S4.a_2) onAction;
                LegalDocument d = (LegalDocument) onSecondary;
                // The header comes first, built from the callback and the LegalDocument with
                // variant 4.
                RegionItemContent regionItemContent = new RegionItemContent(function0, 4, d);
                V.a_2 composableLambdaImpl = new V.a_2(-1816391968, true, regionItemContent);
                z.g.a(lazyListScope, composableLambdaImpl);
                List list = (List) data;
                // Adds one row per element, using two ItemLambda variants (2 and 3) over the same
                // list and StringItemContent for the row. An empty list adds no rows but keeps the
                // header and the trailing items.
                int size = list.size();
                ItemLambda itemLambda = new ItemLambda(2, list);
                ItemLambda itemLambda2 = new ItemLambda(3, list);
                StringItemContent stringItemContent = new StringItemContent(list, showDetails);
                V.a_2 composableLambdaImpl2 = new V.a_2(-632812321, true, stringItemContent);
                z.f_2 lazyListInterval = new z.f_2(itemLambda, itemLambda2, composableLambdaImpl2);
                lazyListScope.a.a(size, lazyListInterval);
                // The two trailing items share the store and differ only in variant, 0 then 1, so
                // they appear after every row in that order.
                y0.X_2 store = (y0.X_2) onPrimary;
                OverlayItemContent overlayItemContent = new OverlayItemContent(store, 0);
                V.a_2 composableLambdaImpl3 = new V.a_2(-2142819689, true, overlayItemContent);
                z.g.a(lazyListScope, composableLambdaImpl3);
                OverlayItemContent overlayItemContent2 = new OverlayItemContent(store, 1);
                V.a_2 composableLambdaImpl4 = new V.a_2(1190522392, true, overlayItemContent2);
                z.g.a(lazyListScope, composableLambdaImpl4);
                return unitValue;
            case 1:
                z.g lazyListScope2 = (z.g) obj;
                T4.i_2.e(lazyListScope2, "$this$LazyColumn");
                S4.a_2 b2 = (S4.a_2) onAction;
                // The header uses variant 2 of ClickableItemLambda and is followed by a toggle row
                // that holds both secondary callbacks.
                ClickableItemLambda clickableItemLambda = new ClickableItemLambda(2, b2);
                V.a_2 composableLambdaImpl5 = new V.a_2(957689383, true, clickableItemLambda);
                z.g.a(lazyListScope2, composableLambdaImpl5);
                S4.a_2 function02 = (S4.a_2) onSecondary;
                S4.a_2 function03 = (S4.a_2) onPrimary;
                ToggleItemLambda toggleItemLambda = new ToggleItemLambda(function02, function03, 1);
                V.a_2 composableLambdaImpl6 = new V.a_2(751664912, true, toggleItemLambda);
                z.g.a(lazyListScope2, composableLambdaImpl6);
                NetworkDiagnosticsReport networkDiagnosticsReport = (NetworkDiagnosticsReport) data;
                // A null report shows only placeholder variant 1 under the header and toggle, and
                // skips every section below.
                if (networkDiagnosticsReport == null) {
                    WhitelistSheetContent whitelistSheetContent = new WhitelistSheetContent(1, showDetails);
                    V.a_2 composableLambdaImpl7 = new V.a_2(-1963932564, true, whitelistSheetContent);
                    z.g.a(lazyListScope2, composableLambdaImpl7);
                } else {
                    // The summary item comes first, and each later section appears only when its
                    // list has entries. For example, a report with empty snapshots and empty
                    // checks but two route probes shows the summary and then the probe section.
                    DiagnosticsContentLambda diagnosticsContentLambda = new DiagnosticsContentLambda(networkDiagnosticsReport, 1);
                    V.a_2 composableLambdaImpl8 = new V.a_2(-1730869501, true, diagnosticsContentLambda);
                    z.g.a(lazyListScope2, composableLambdaImpl8);
                    if (!((Collection) networkDiagnosticsReport.networkSnapshots).isEmpty()) {
                        DiagnosticsItemLambda diagnosticsItemLambda = new DiagnosticsItemLambda(showDetails, networkDiagnosticsReport, 0);
                        V.a_2 composableLambdaImpl9 = new V.a_2(-282294200, true, diagnosticsItemLambda);
                        z.g.a(lazyListScope2, composableLambdaImpl9);
                    }
                    if (!((Collection) networkDiagnosticsReport.reachabilityChecks).isEmpty()) {
                        DiagnosticsItemLambda diagnosticsItemLambda2 = new DiagnosticsItemLambda(showDetails, networkDiagnosticsReport, 1);
                        V.a_2 composableLambdaImpl10 = new V.a_2(-939351311, true, diagnosticsItemLambda2);
                        z.g.a(lazyListScope2, composableLambdaImpl10);
                    }
                    if (!((Collection) networkDiagnosticsReport.routeProbes).isEmpty()) {
                        DiagnosticsItemLambda diagnosticsItemLambda3 = new DiagnosticsItemLambda(showDetails, networkDiagnosticsReport, 2);
                        V.a_2 composableLambdaImpl11 = new V.a_2(771299536, true, diagnosticsItemLambda3);
                        z.g.a(lazyListScope2, composableLambdaImpl11);
                    }
                    String errorSummary = networkDiagnosticsReport.errorSummary;
                    // The error item needs a summary that is non-null and that b5.f_2.J0 rejects.
                    // It sits between the route probes and the log tail.
                    if (errorSummary != null && !b5.f_2.J0(errorSummary)) {
                        DiagnosticsContentLambda diagnosticsContentLambda2 = new DiagnosticsContentLambda(networkDiagnosticsReport, 6);
                        V.a_2 composableLambdaImpl12 = new V.a_2(-1813016913, true, diagnosticsContentLambda2);
                        z.g.a(lazyListScope2, composableLambdaImpl12);
                    }
                    if (!((Collection) networkDiagnosticsReport.xrayLogTail).isEmpty()) {
                        DiagnosticsItemLambda diagnosticsItemLambda4 = new DiagnosticsItemLambda(showDetails, networkDiagnosticsReport, 3);
                        V.a_2 composableLambdaImpl13 = new V.a_2(-102366066, true, diagnosticsItemLambda4);
                        z.g.a(lazyListScope2, composableLambdaImpl13);
                    }
                }
                return unitValue;
            case 2:
                z.g lazyListScope3 = (z.g) obj;
                T4.i_2.e(lazyListScope3, "$this$LazyColumn");
                S4.a_2 function04 = (S4.a_2) onAction;
                // The header uses variant 6 of ClickableItemLambda, and the connection details
                // item follows with the one-argument callback.
                ClickableItemLambda clickableItemLambda2 = new ClickableItemLambda(6, function04);
                V.a_2 composableLambdaImpl14 = new V.a_2(-464349226, true, clickableItemLambda2);
                z.g.a(lazyListScope3, composableLambdaImpl14);
                S4.c_2 function12 = (S4.c_2) onSecondary;
                ConnectionInfo connectionInfo = (ConnectionInfo) data;
                ConnectionInfoContent connectionInfoContent = new ConnectionInfoContent(2, connectionInfo, function12, showDetails);
                V.a_2 composableLambdaImpl15 = new V.a_2(1519795775, true, connectionInfoContent);
                z.g.a(lazyListScope3, composableLambdaImpl15);
                // When not connected, only DISCONNECTED is added. When connected, CONNECTED comes
                // first, then either LOADING or the server area, so loading hides the server list
                // even when servers are present.
                if (!connectionInfo.connected) {
                    z.g.a(lazyListScope3, SessionState.DISCONNECTED);
                } else {
                    z.g.a(lazyListScope3, SessionState.CONNECTED);
                    if (connectionInfo.loading) {
                        z.g.a(lazyListScope3, SessionState.LOADING);
                    } else {
                        List servers = connectionInfo.servers;
                        // An empty server list shows placeholder variant 2 in place of rows.
                        if (servers.isEmpty()) {
                            WhitelistSheetContent whitelistSheetContent2 = new WhitelistSheetContent(2, showDetails);
                            V.a_2 composableLambdaImpl16 = new V.a_2(525005102, true, whitelistSheetContent2);
                            z.g.a(lazyListScope3, composableLambdaImpl16);
                        } else {
                            // Adds one row per server through ItemLambda variants 6 and 7. Each
                            // row gets the whole list, the connection info, showDetails and the
                            // two-argument callback.
                            int size2 = servers.size();
                            ItemLambda itemLambda3 = new ItemLambda(6, servers);
                            ItemLambda itemLambda4 = new ItemLambda(7, servers);
                            S4.e_2 b4 = (S4.e_2) onPrimary;
                            RegionListLambda regionListLambda = new RegionListLambda(servers, connectionInfo, showDetails, b4);
                            V.a_2 composableLambdaImpl17 = new V.a_2(-632812321, true, regionListLambda);
                            z.f_2 lazyListInterval2 = new z.f_2(itemLambda3, itemLambda4, composableLambdaImpl17);
                            lazyListScope3.a.a(size2, lazyListInterval2);
                        }
                    }
                }
                return unitValue;
            default:
                i0.d_2 drawScope = (i0.d_2) obj;
                T4.i_2.e(drawScope, "$this$drawBehind");
                // The grid step is 4.2% of f0.f_2.c of the draw size, so a value of 1000 gives a
                // step of 42. A zero or negative step skips the grid, because otherwise the loops
                // would never advance.
                float fMinSide = f0.f_2.c(drawScope.h()) * 0.042f;
                if (!(fMinSide <= 0.0f)) {
                    for (float y = 0.0f; y < f0.f_2.b(drawScope.h()); y += fMinSide) {
                        for (float x = 0.0f; x < f0.f_2.d(drawScope.h()); x += fMinSide) {
                            float fractionX = x / f0.f_2.d(drawScope.h());
                            float fractionY = y / f0.f_2.b(drawScope.h());
                            Iterable iterable = HubNetworkMap.hubs;
                            if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
                                Iterator it = iterable.iterator();
                                while (it.hasNext()) {
                                    // Example: a hub centred at 0.5,0.5 with radii 0.2 and 0.1
                                    // accepts the point 0.6,0.5, whose sum is 0.25 and so at most
                                    // 1. It rejects 0.5,0.65, whose sum is 2.25.
                                    GaltaRo galtaRo = (GaltaRo) it.next();
                                    // one grid dot where the point lies inside any hub ellipse
                                    if (((float) Math.pow((fractionX - f0.c_2.d(galtaRo.center)) / galtaRo.radiusX, 2)) + ((float) Math.pow((fractionY - f0.c_2.e(galtaRo.center)) / galtaRo.radiusY, 2)) <= 1.0f) {
                                        // Breaking after the first matching hub keeps overlapping
                                        // hubs from drawing the same point twice. The third
                                        // argument is 0.09 of the grid step.
                                        i0.d_2.y(drawScope, g0.w_2.b(0.22f, BrandColors.accent), fMinSide * 0.09f, p0_2.e(x, y), 0.0f, null, 120);
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
                // The glow sits at 82% across and 16% down the bounds, with a radius of 0.42 of
                // the f0.f_2.c value. Its gradient runs from accent adjusted by 0.14 to g0.w_2.f.
                long glowCenter = p0_2.e(f0.f_2.d(drawScope.h()) * 0.82f, f0.f_2.b(drawScope.h()) * 0.16f);
                float fMinSide2 = f0.f_2.c(drawScope.h()) * 0.42f;
                i0.d_2.U(drawScope, G2.C_2.r(G4.l_2.o0(new g0.w_2[]{new g0.w_2(g0.w_2.b(0.14f, BrandColors.accent)), new g0.w_2(g0.w_2.f)}), glowCenter, fMinSide2, 8), fMinSide2, glowCenter);
                float fFloatValue = ((Number) ((N.R0_2) data).getValue()).floatValue();
                float fFloatValue2 = ((Number) ((N.R0_2) onAction).getValue()).floatValue();
                // The hub and both arc ends are scaled from normalized map points to draw
                // coordinates.
                long hubCenter = p0_2.e(f0.f_2.d(drawScope.h()) * f0.c_2.d(HubNetworkMap.center), f0.f_2.b(drawScope.h()) * f0.c_2.e(HubNetworkMap.center));
                long topLeftPoint = p0_2.e(f0.f_2.d(drawScope.h()) * f0.c_2.d(HubNetworkMap.topLeft), f0.f_2.b(drawScope.h()) * f0.c_2.e(HubNetworkMap.topLeft));
                long topRightPoint = p0_2.e(f0.f_2.d(drawScope.h()) * f0.c_2.d(HubNetworkMap.topRight), f0.f_2.b(drawScope.h()) * f0.c_2.e(HubNetworkMap.topRight));
                // The left control point moves 55% of the horizontal gap and 75% of the vertical
                // gap toward the top-left end. A hub at 500,600 with its end at 100,200 gives
                // 280,300.
                long controlPoint1 = p0_2.e(f0.c_2.d(hubCenter) - ((f0.c_2.d(hubCenter) - f0.c_2.d(topLeftPoint)) * 0.55f), f0.c_2.e(hubCenter) - ((f0.c_2.e(hubCenter) - f0.c_2.e(topLeftPoint)) * 0.75f));
                // The right control point moves 60% of the horizontal gap and 55% of the vertical
                // gap toward the top-right end. A hub at 500,600 with its end at 900,200 gives
                // 740,380.
                long controlPoint2 = p0_2.e(f0.c_2.d(hubCenter) + ((f0.c_2.d(topRightPoint) - f0.c_2.d(hubCenter)) * 0.6f), f0.c_2.e(hubCenter) + ((f0.c_2.e(topRightPoint) - f0.c_2.e(hubCenter)) * 0.55f));
                // The dash pattern draws 6 and skips 10, and both arcs share it.
                float[] fArr = {6.0f, 10.0f};
                DashPathEffect dashPathEffect = new DashPathEffect(fArr, 0.0f);
                g0.k_2 androidPathEffect = new g0.k_2(dashPathEffect);
                g0.j composePathPath = g0.M_2.h();
                Path path = composePathPath.a;
                // Each arc starts at the hub and curves through its control point to its end. The
                // travelling dots below call HubNetworkMap.quadraticBezier with the same three
                // points.
                path.moveTo(f0.c_2.d(hubCenter), f0.c_2.e(hubCenter));
                path.quadTo(f0.c_2.d(controlPoint1), f0.c_2.e(controlPoint1), f0.c_2.d(topLeftPoint), f0.c_2.e(topLeftPoint));
                g0.j composePathPath2 = g0.M_2.h();
                Path path2 = composePathPath2.a;
                path2.moveTo(f0.c_2.d(hubCenter), f0.c_2.e(hubCenter));
                path2.quadTo(f0.c_2.d(controlPoint2), f0.c_2.e(controlPoint2), f0.c_2.d(topRightPoint), f0.c_2.e(topRightPoint));
                i0.d_2.x(drawScope, composePathPath, g0.w_2.b(0.28f, BrandColors.accent), new i0.h_2(1.4f, 0.0f, 0, 0, androidPathEffect, 14), 52);
                i0.d_2.x(drawScope, composePathPath2, g0.w_2.b(0.24f, BrandColors.highlight), new i0.h_2(1.4f, 0.0f, 0, 0, androidPathEffect, 14), 52);
                i0.d_2.y(drawScope, BrandColors.highlight, f0.f_2.c(drawScope.h()) * 0.008f, topLeftPoint, 0.75f, null, 112);
                i0.d_2.y(drawScope, BrandColors.glow, f0.f_2.c(drawScope.h()) * 0.008f, topRightPoint, 0.75f, null, 112);
                if (showDetails) {
                    // The moving dots fade toward the ends. The fifth value is 1 minus twice the
                    // distance from 0.5, bounded by x2.g.w to 0 and 1: 0.5 gives 1, 0.25 gives
                    // 0.5, and 0 or 1 give 0.
                    long travelPoint1 = HubNetworkMap.quadraticBezier(hubCenter, controlPoint1, topLeftPoint, fFloatValue);
                    long travelPoint2 = HubNetworkMap.quadraticBezier(hubCenter, controlPoint2, topRightPoint, fFloatValue2);
                    i0.d_2.y(drawScope, BrandColors.accent, f0.f_2.c(drawScope.h()) * 0.006f, travelPoint1, x2.g.w(1.0f - (Math.abs(fFloatValue - 0.5f) * 2.0f), 0.0f, 1.0f), null, 112);
                    i0.d_2.y(drawScope, BrandColors.highlight, f0.f_2.c(drawScope.h()) * 0.006f, travelPoint2, x2.g.w(1.0f - (Math.abs(fFloatValue2 - 0.5f) * 2.0f), 0.0f, 1.0f), null, 112);
                }
                float fFloatValue3 = ((Number) ((N.R0_2) onSecondary).getValue()).floatValue();
                for (TwinkleDot twinkleDot : HubNetworkMap.twinkleDots) {
                    // The shift is the state value times 6000 divided by the dot's period, so a
                    // value of 0.5 with a period of 1500 gives 2.
                    float phaseShift = 6000.0f * fFloatValue3 / twinkleDot.periodMs;
                    // Only the fractional part of phase times 10 plus the shift sets the sine
                    // angle. Phase 0.025 with shift 2 gives 0.25, a sine of 1 and a level of 1.0,
                    // which is held to 0.95. The bounds keep every dot between 0.15 and 0.95.
                    float fClamp = x2.g.w(((float) Math.sin((twinkleDot.phase * 10.0f + phaseShift) % 1.0f * 2.0f * 3.1415927f)) * 0.5f + 0.5f, 0.15f, 0.95f);
                    i0.d_2.y(drawScope, twinkleDot.color, f0.f_2.c(drawScope.h()) * 0.005f, p0_2.e(f0.f_2.d(drawScope.h()) * f0.c_2.d(twinkleDot.position), f0.f_2.b(drawScope.h()) * f0.c_2.e(twinkleDot.position)), fClamp, null, 112);
                }
                float fFloatValue4 = ((Number) ((N.R0_2) onPrimary).getValue()).floatValue();
                long hubPoint = p0_2.e(f0.f_2.d(drawScope.h()) * f0.c_2.d(HubNetworkMap.center), f0.f_2.b(drawScope.h()) * f0.c_2.e(HubNetworkMap.center));
                float fMinSide3 = f0.f_2.c(drawScope.h()) * 0.012f;
                // Without details, the hub uses accent adjusted by 0.6 in place of full accent,
                // and no ring is drawn.
                i0.d_2.y(drawScope, showDetails ? BrandColors.accent : g0.w_2.b(0.6f, BrandColors.accent), fMinSide3, hubPoint, 0.0f, null, 120);
                if (showDetails) {
                    // The ring grows and fades as the state value rises. A value of 0 gives a
                    // radius of 1.5 times the hub and a fifth value of 0.5; a value of 1 gives 3.3
                    // times and 0.
                    float fClamp2 = x2.g.w(1.0f - fFloatValue4, 0.0f, 1.0f) * 0.5f;
                    i0.d_2.y(drawScope, BrandColors.accent, fMinSide3 * (1.5f + (fFloatValue4 * 1.8f)), hubPoint, fClamp2, new i0.h_2(1.2f, 0.0f, 0, 0, null, 30), 96);
                }
                return unitValue;
        }
    }
}
