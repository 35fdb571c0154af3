/*
 * Holds the single tunnel snapshot that observers read through the read-only state flow. The mark
 * functions first log a diagnostics stage, then copy the current snapshot with new status fields
 * and leave every other field as it was. Other classes in the module, such as TrafficMonitor,
 * write _state directly.
 */
package app.vpn2

import app.dashboard.TrafficStats
import app.dashboard.TunnelSnapshot
import app.dashboard.TunnelState
import app.diagnostics.NetworkDiagnostics
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.datetime.Clock

object TunnelController {
   /**
    * Internal so module code can write it. Each update swaps in a whole new snapshot.
    */
   internal val _state = MutableStateFlow(TunnelSnapshot())
   val state: StateFlow<TunnelSnapshot> = _state.asStateFlow()

   fun resetState() {
      _state.value = TunnelSnapshot()
   }

   fun markConnecting(
      publicIp: String,
      country: String,
      transportType: String,
   ) {
      NetworkDiagnostics.logStage("vpn", "Tunnel state switched to CONNECTING | publicIp=$publicIp | country=$country")
      _state.value = _state.value.copy(
         status = TunnelState.CONNECTING,
         publicIp = publicIp,
         country = country,
         errorMessage = "",
         transportType = transportType,
      )
   }

   fun markConnected(
      publicIp: String,
      country: String,
      transportType: String,
   ) {
      NetworkDiagnostics.logStage("successfully_connected", "Tunnel state switched to CONNECTED | transport=$transportType")
      // Stamps the connect time and starts from an empty TrafficStats. Both connecting and
      // connected clear any earlier error text.
      _state.value = _state.value.copy(
         status = TunnelState.CONNECTED,
         connectedSince = Clock.System.now(),
         trafficStats = TrafficStats(),
         publicIp = publicIp,
         country = country,
         errorMessage = "",
         transportType = transportType,
      )
   }

   /**
    * Lets Java call TunnelController.markError without INSTANCE. Only status and message change,
    * so publicIp, country and transport stay as they were.
    */
   @JvmStatic
   fun markError(message: String) {
      NetworkDiagnostics.logStage("vpn", "Tunnel state switched to ERROR | $message")
      _state.value = _state.value.copy(
         status = TunnelState.ERROR,
         errorMessage = message,
      )
   }
}
