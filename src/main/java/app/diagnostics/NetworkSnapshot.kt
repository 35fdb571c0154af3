package app.diagnostics

/** The device's active network at one check: its transports, DNS servers and link addresses. */
data class NetworkSnapshot(
    val stage: ProbeStage,
    val transports: List<String>,
    val dnsServers: List<String>,
    val linkAddresses: List<String>,
)
