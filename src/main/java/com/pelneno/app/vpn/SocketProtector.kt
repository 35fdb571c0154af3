/*
 * Adapts the OLC RTC client's Protector callback to PelneNoService.protect, narrowing the Long fd
 * to Int.
 */
package com.pelneno.app.vpn

/**
 * Lets the OLC RTC client keep its own sockets outside the tunnel: each socket fd it opens is passed
 * to VpnService.protect.
 */
class SocketProtector(private val service: PelneNoService) : mobile.Protector {
  override fun protect(fd: Long): Boolean = service.protect(fd.toInt())
}
