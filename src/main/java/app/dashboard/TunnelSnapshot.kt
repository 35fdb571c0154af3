package app.dashboard

import n5.d_2

/**
 * Defaults describe a disconnected tunnel: null connectedSince, zero traffic, placeholder address
 * and country text, no error.
 */
data class TunnelSnapshot(
    val status: TunnelState = TunnelState.DISCONNECTED,
    val connectedSince: d_2? = null,
    val trafficStats: TrafficStats = TrafficStats(),
    val publicIp: String = "--.--.--.--",
    val country: String = "Not connected",
    val errorMessage: String = "",
    val transportType: String = "unknown",
)
