/*
 * Fills a z.g scope with five entries, each wrapped in a V.a_2 with its own constant key: a status
 * item, a ScreenComposableLambda entry, a region entry, connection statistics and a whitelist
 * card. It only routes its fields to those lambdas. The same connection, state, stats and
 * hasVpnPermission values reach several entries, so one snapshot drives all of them.
 */
package app.ui2;

import app.dashboard.DashboardState;
import app.dashboard.TunnelSnapshot;
import app.ui.screen.ScreenComposableLambda;
import app.vpn.ItemCardLambda;

import com.pelneno.shared.models.ServerRegion;

public final class SplitTunnelScreenContent extends T4.j implements S4.c_2 {
    public final boolean enabled;
    public final S4.a_2 onToggle;
    public final boolean isLoadingApps;
    public final boolean hasVpnPermission;
    public final TunnelSnapshot connection;
    public final N.R0_2 uiState;
    public final String query;
    public final S4.a_2 onQueryChange;
    public final UiState stats;
    public final S4.a_2 onAppToggle;
    /**
     * Passed as the first argument of RegionSheetContent, where it becomes the PressableBox
     * action.
     */
    public final S4.a_2 onRegionSelect;
    public final ServerRegion region;
    public final String regionName;
    public final S4.a_2 onWhitelistOpen;
    public final DashboardState state;

    public SplitTunnelScreenContent(DashboardState state, boolean enabled, S4.a_2 onToggle, boolean isLoadingApps, boolean hasVpnPermission, TunnelSnapshot connection, N.R0_2 uiState, String query, S4.a_2 onQueryChange, UiState stats, S4.a_2 onAppToggle, S4.a_2 onRegionSelect, ServerRegion region, String regionName, S4.a_2 onWhitelistOpen) {
        super(1);
        this.state = state;
        this.enabled = enabled;
        this.onToggle = onToggle;
        this.isLoadingApps = isLoadingApps;
        this.hasVpnPermission = hasVpnPermission;
        this.connection = connection;
        this.uiState = uiState;
        this.query = query;
        this.onQueryChange = onQueryChange;
        this.stats = stats;
        this.onAppToggle = onAppToggle;
        this.onRegionSelect = onRegionSelect;
        this.region = region;
        this.regionName = regionName;
        this.onWhitelistOpen = onWhitelistOpen;
    }

    @Override
    public final Object n(Object obj) {
        z.g lazyColumnScope = (z.g) obj;
        T4.i_2.e(lazyColumnScope, "$this$LazyColumn");
        // The calls to z.g.a run in this fixed order, one per entry, each with a distinct key and
        // true.
        z.g.a(lazyColumnScope, new V.a_2(-313747807, true, new StatusItemContent(this.state, this.enabled, this.onToggle, this.isLoadingApps, this.hasVpnPermission, this.connection, this.uiState)));
        z.g.a(lazyColumnScope, new V.a_2(-1209632552, true, new ScreenComposableLambda(this.connection, this.query, this.onQueryChange, this.stats, this.onAppToggle, this.state)));
        z.g.a(lazyColumnScope, new V.a_2(-1323243047, true, new RegionSheetContent(this.onRegionSelect, this.region, this.regionName)));
        // Variant 1 makes ConnectionStatsContent wrap its statistics row in a GlassCard.
        z.g.a(lazyColumnScope, new V.a_2(-1436853542, true, new ConnectionStatsContent(this.connection, this.stats, 1)));
        z.g.a(lazyColumnScope, new V.a_2(-1550464037, true, new ItemCardLambda(1, this.onWhitelistOpen, this.hasVpnPermission)));
        return F4.B_2.a;
    }
}
