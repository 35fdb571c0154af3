/*
 * Holds the split-tunnel screen's values, and its companion gives callers that pass every field
 * the bit-masked copy entry point.
 */
package app.ui2

/**
 * Immutable state for the split tunnel screen. Changes go through copy, and equality covers all
 * five fields. All three flags start false.
 */
data class SplitTunnelUiState(
    val isOpen: Boolean = false,
    val enabled: Boolean = false,
    val apps: List<InstalledApp> = emptyList(),
    val excludedPackages: Set<String> = emptySet(),
    val isLoadingApps: Boolean = false,
) {
    /**
     * Example: mask 22 (2 + 4 + 16) keeps enabled, apps and isLoadingApps from state and takes
     * isOpen and excludedPackages from the arguments; a null apps or excludedPackages keeps the
     * state's value whatever the mask.
     */
    companion object {
        /** copy as compiled callers make it: each set bit of mask keeps that field (in order) from state. */
        @JvmStatic
        fun copy(state: SplitTunnelUiState, isOpen: Boolean, enabled: Boolean, apps: List<InstalledApp>?, excludedPackages: Set<String>?, isLoadingApps: Boolean, mask: Int) =
            SplitTunnelUiState(
                if (mask and 1 != 0) state.isOpen else isOpen,
                if (mask and 2 != 0) state.enabled else enabled,
                if (mask and 4 != 0 || apps == null) state.apps else apps,
                if (mask and 8 != 0 || excludedPackages == null) state.excludedPackages else excludedPackages,
                if (mask and 16 != 0) state.isLoadingApps else isLoadingApps,
            )
    }
}
