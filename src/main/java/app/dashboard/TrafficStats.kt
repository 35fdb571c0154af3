/*
 * Holds inbound and outbound byte counts, both starting at zero.
 */
package app.dashboard

data class TrafficStats(
    val bytesIn: Long = 0,
    val bytesOut: Long = 0,
)
