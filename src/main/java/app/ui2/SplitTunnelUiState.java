package app.ui2;

import java.util.List;
import java.util.Set;

/**
 * Immutable state for the split tunnel screen. Changes go through copy, and equality covers all
 * five fields.
 */
public final class SplitTunnelUiState {
    public final boolean enabled;
    public final boolean isLoadingApps;
    public final List apps;
    public final Set excludedPackages;
    public final boolean isOpen;

    public SplitTunnelUiState(boolean isOpen, boolean enabled, List apps, Set excludedPackages, boolean isLoadingApps) {
        // apps and excludedPackages must be non-null, and this is checked at construction.
        T4.i_2.e(apps, "apps");
        T4.i_2.e(excludedPackages, "excludedPackages");
        this.isOpen = isOpen;
        this.enabled = enabled;
        this.apps = apps;
        this.excludedPackages = excludedPackages;
        this.isLoadingApps = isLoadingApps;
    }

    /**
     * Each set bit in changed keeps the current value: 1 isOpen, 2 enabled, 4 apps, 8
     * excludedPackages, 16 isLoadingApps. For example, changed = 27 (16+8+2+1) replaces only apps.
     */
    public static SplitTunnelUiState copy(SplitTunnelUiState splitTunnelUiState, boolean isOpen, boolean enabled, List list, Set set, boolean isLoadingApps, int changed) {
        if ((changed & 1) != 0) {
            isOpen = splitTunnelUiState.isOpen;
        }
        if ((changed & 2) != 0) {
            enabled = splitTunnelUiState.enabled;
        }
        if ((changed & 4) != 0) {
            list = splitTunnelUiState.apps;
        }
        if ((changed & 8) != 0) {
            set = splitTunnelUiState.excludedPackages;
        }
        if ((changed & 16) != 0) {
            isLoadingApps = splitTunnelUiState.isLoadingApps;
        }
        List list2 = list;
        splitTunnelUiState.getClass();
        T4.i_2.e(list2, "apps");
        Set excludedPackages = set;
        T4.i_2.e(excludedPackages, "excludedPackages");
        return new SplitTunnelUiState(isOpen, enabled, list2, excludedPackages, isLoadingApps);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SplitTunnelUiState)) {
            return false;
        }
        SplitTunnelUiState splitTunnelUiState = (SplitTunnelUiState) other;
        if (this.isOpen != splitTunnelUiState.isOpen) {
            return false;
        }
        if (this.enabled != splitTunnelUiState.enabled) {
            return false;
        }
        if (!T4.i_2.a(this.apps, splitTunnelUiState.apps)) {
            return false;
        }
        if (!T4.i_2.a(this.excludedPackages, splitTunnelUiState.excludedPackages)) {
            return false;
        }
        return this.isLoadingApps == splitTunnelUiState.isLoadingApps;
    }

    @Override
    public final int hashCode() {
        int iHashCode = this.excludedPackages.hashCode();
        // Fields are combined in declaration order with multiplier 31. A field added to equals
        // must be added here too, or equal states could hash differently.
        return Boolean.hashCode(this.isLoadingApps) + ((iHashCode + com.google.android.gms.internal.measurement.P_2.g(this.apps, com.google.android.gms.internal.measurement.P_2.f(Boolean.hashCode(this.isOpen) * 31, 31, this.enabled), 31)) * 31);
    }

    @Override
    public final String toString() {
        return "SplitTunnelUiState(isOpen=" + this.isOpen + ", enabled=" + this.enabled + ", apps=" + this.apps + ", excludedPackages=" + this.excludedPackages + ", isLoadingApps=" + this.isLoadingApps + ")";
    }

    /**
     * All three flags start false.
     */
    public SplitTunnelUiState() {
        this(false, false, G4.t_2.p, G4.v_2.p, false);
    }
}
