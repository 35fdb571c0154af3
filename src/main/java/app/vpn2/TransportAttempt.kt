/*
 * Bundles one ConnectionConfig with a port, a label and a transport type.
 */
package app.vpn2

import com.pelneno.shared.models.ConnectionConfig

data class TransportAttempt(
   val config: ConnectionConfig,
   val port: Int,
   val label: String,
   val transportType: String,
)
