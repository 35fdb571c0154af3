/*
 * True only when the tunnel snapshot's status is exactly CONNECTED.
 */
package app.ui2

import app.dashboard.TunnelSnapshot
import app.dashboard.TunnelState

internal fun TunnelSnapshot.isConnected(): Boolean = status == TunnelState.CONNECTED
