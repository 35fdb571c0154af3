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
)
