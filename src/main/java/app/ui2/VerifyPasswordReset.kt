package app.ui2

import app.dashboard.TunnelState

/**
 * True only for exactly CONNECTED; every other status counts as not connected.
 */
internal fun VpnControlState.isConnected(): Boolean = status == TunnelState.CONNECTED
