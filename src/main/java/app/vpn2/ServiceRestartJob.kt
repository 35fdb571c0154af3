/*
 * Its run only shuts down the service's tunnel and starts nothing.
 */
package app.vpn2

import com.pelneno.app.vpn.PelneNoService

class ServiceRestartJob(
   private val service: PelneNoService,
) {
   suspend fun run() {
      PelneNoService.shutdownTunnel(service)
   }
}
