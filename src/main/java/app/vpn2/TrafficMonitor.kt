/*
 * Publishes this app's UID traffic into TunnelController's state once a second, counted from
 * baselines fixed at construction, until the given scope is cancelled.
 */
package app.vpn2

import android.net.TrafficStats
import android.os.Process
import app.dashboard.TrafficStats as DashboardTrafficStats
import com.pelneno.app.vpn.PelneNoService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class TrafficMonitor(
   private val service: PelneNoService,
   private val rxBaseline: Long,
   private val txBaseline: Long,
) {
   suspend fun run(scope: CoroutineScope) {
      while (scope.isActive) {
         val currentRx = PelneNoService.Companion.normalizeTrafficBytes(TrafficStats.getUidRxBytes(Process.myUid()))
         val currentTx = PelneNoService.Companion.normalizeTrafficBytes(TrafficStats.getUidTxBytes(Process.myUid()))
         // Only trafficStats is replaced. Bytes count from the baseline and are clamped at zero:
         // baseline 5000 and counter 7500 give 2500, and a counter below its baseline gives 0.
         TunnelController._state.value = TunnelController._state.value.copy(
            trafficStats = DashboardTrafficStats(
               bytesIn = (currentRx - rxBaseline).coerceAtLeast(minimumValue = 0),
               bytesOut = (currentTx - txBaseline).coerceAtLeast(minimumValue = 0),
            )
         )
         delay(timeMillis = 1_000)
      }
   }
}
