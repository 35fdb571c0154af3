/*
 * Turns the server-supplied Xray JSON into a runnable config and writes it to disk. It rewrites
 * the outbound ports and replaces the inbounds, DNS and log sections.
 */
package com.pelneno.app.config

import app.vpn2.RuntimeBinaries
import com.pelneno.shared.models.ConnectionConfig
import java.io.File
import org.json.JSONArray
import org.json.JSONObject

/**
 * Builds the Xray config file for one tunnel attempt from the server's xrayJson.
 */
object NetworkAssessment {
  /**
   * Writes installDir/config.json: the server's outbounds with each vnext port set to [port], a
   * SOCKS inbound on 127.0.0.1:10808 with UDP (hev-socks5-tunnel and ConnectivityProbe use it),
   * [dnsServers] as the DNS module. Xray runs in installDir, next to the geo data of [binaries].
   */
  fun buildXrayConfig(
    installDir: File,
    binaries: RuntimeBinaries,
    config: ConnectionConfig,
    port: Int,
    dnsServers: List<String>,
  ): File {
    val root = JSONObject(config.xrayJson)
    // A config with no outbounds array gets an empty one, so the loop does nothing and the written
    // file still has an outbounds key.
    val outbounds = root.optJSONArray("outbounds") ?: JSONArray()
    for (index in 0 until outbounds.length()) {
      // Outbounds without a settings.vnext array are left untouched. With port 8443, every vnext
      // entry in every other outbound ends up on 8443, whatever port the server sent.
      val vnext = outbounds.optJSONObject(index)?.optJSONObject("settings")?.optJSONArray("vnext") ?: continue
      for (serverIndex in 0 until vnext.length()) {
        vnext.optJSONObject(serverIndex)?.put("port", port)
      }
    }
    root.put("outbounds", outbounds)
    // put replaces any inbounds, dns or log sections from the server outright; nothing is merged.
    root.put(
      "inbounds",
      JSONArray().put(
        JSONObject()
          .put("tag", "socks-in")
          .put("protocol", "socks")
          .put("listen", "127.0.0.1")
          .put("port", 10808)
          .put("settings", JSONObject().put("auth", "noauth").put("udp", true)),
      ),
    )
    root.put("dns", JSONObject().put("servers", JSONArray(dnsServers)))
    root.put("log", JSONObject().put("loglevel", "warning"))
    installDir.mkdirs()
    return File(installDir, "config.json").apply { writeText(root.toString(2)) }
  }
}
