/*
 * Describes the tunnel's state; defaults show a disconnected tunnel with placeholder IP, country
 * text and unknown transport.
 */
package app.dashboard

import kotlinx.datetime.Instant

data class TunnelSnapshot(
    val status: TunnelState = TunnelState.DISCONNECTED,
    val connectedSince: Instant? = null,
    val trafficStats: TrafficStats = TrafficStats(),
    val publicIp: String = "--.--.--.--",
    val country: String = "Not connected",
    val errorMessage: String = "",
    val transportType: String = "unknown",
)
