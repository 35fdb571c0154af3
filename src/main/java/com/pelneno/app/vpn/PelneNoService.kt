package com.pelneno.app.vpn

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ServiceInfo
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.TrafficStats
import android.net.VpnService
import android.os.Build
import android.os.ParcelFileDescriptor
import android.util.Log
import androidx.core.app.NotificationCompat
import com.pelneno.app.MainActivity
import com.pelneno.app.R
import com.pelneno.app.config.NetworkAssessment
import com.pelneno.app.device.DeviceIdProvider
import app.diagnostics.NetworkDiagnostics
import app.logging.AppLog
import com.pelneno.app.runtime.XrayBinaryManager
import app.vpn2.ConnectivityProbe
import app.vpn2.PostVpnDiagnostics
import app.vpn2.ProcessExitWatcher
import app.vpn2.ProcessOutputReader
import app.vpn2.RuntimeBinaries
import app.vpn2.ServiceRebindJob
import app.vpn2.ServiceRestartJob
import app.vpn2.TrafficMonitor
import app.vpn2.TransportAttempt
import app.vpn2.TunnelController
import app.vpn2.TunnelFailureHandler
import com.pelneno.shared.models.ConnectionConfig
import java.io.File
import java.io.IOException
import java.util.ArrayDeque
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mobile.Mobile
import org.json.JSONObject

/**
 * Foreground VpnService whose instance fields hold the live tunnel pieces; the companion functions
 * take the instance explicitly and drive it from outside.
 */
class PelneNoService : VpnService() {
  companion object {
    /**
     * Only ACTION_CONNECT and ACTION_DISCONNECT are handled in onStartCommand; any other action
     * stops the service.
     */
    const val ACTION_CONNECT: String = "com.pelneno.app.action.CONNECT"
    const val ACTION_DISCONNECT: String = "com.pelneno.app.action.DISCONNECT"
    /**
     * Intent extra keys read in onStartCommand to build the ConnectionConfig; list extras are read
     * as ArrayLists, and an absent list becomes empty.
     */
    const val EXTRA_PUBLIC_IP: String = "extra_public_ip"
    const val EXTRA_COUNTRY: String = "extra_country"
    const val EXTRA_XRAY_JSON: String = "extra_xray_json"
    const val EXTRA_CONNECTION_URI: String = "extra_connection_uri"
    const val EXTRA_ENDPOINT_IP: String = "extra_endpoint_ip"
    const val EXTRA_FALLBACK_PORTS: String = "extra_fallback_ports"
    const val EXTRA_FALLBACK_XRAY_JSONS: String = "extra_fallback_xray_jsons"
    const val EXTRA_DNS_SERVERS: String = "extra_dns_servers"
    const val EXTRA_MTU_CANDIDATES: String = "extra_mtu_candidates"
    const val EXTRA_PROBE_HOSTS: String = "extra_probe_hosts"
    const val EXTRA_OLCRTC_ROOM: String = "extra_olc_rtc_room"
    const val EXTRA_OLCRTC_KEY: String = "extra_olc_rtc_key"
    const val EXTRA_OLCRTC_PROVIDER: String = "extra_olc_rtc_provider"
    const val EXTRA_OLCRTC_TRANSPORT: String = "extra_olc_rtc_transport"

    /**
     * The same id is used for startForeground and every later notify, so progress updates replace
     * one ongoing notification.
     */
    private const val NOTIFICATION_ID: Int = 7701
    private const val CHANNEL_ID: String = "kosher_vpn"
    /**
     * appendLog evicts the oldest entry once this many are held, so recentLogs never exceeds 40
     * lines.
     */
    private const val MAX_RECENT_LOGS = 40
    private const val BINARY_LOG_TAG = "XrayBinaryManager"

    /**
     * Suspends until a tunnel passes its probe, then returns; if every transport and MTU
     * combination fails, it throws the last failure. Port example: primary port 443 with
     * fallbackPorts [8443, 443, 0] gives remainingPorts [443, 8443], labelled "Reality:443" and
     * "Reality fallback:8443", followed by one attempt per fallback JSON.
     */
    suspend fun startTunnel(service: PelneNoService, config: ConnectionConfig) {
      // Clears runtimes and buffered logs from any earlier session before the network checks, so a
      // failure here leaves nothing running.
      service.stopRuntimes()
      synchronized(service.recentLogs) {
        service.recentLogs.clear()
      }

      NetworkDiagnostics.logStage("service", "Starting VPN tunnel orchestration.")
      TunnelController.markConnecting(config.publicIp, config.serverCountry, "unknown")

      // Rejects an Xray JSON that still carries this literal publicKey text, using the same
      // message onStartCommand uses for missing extras.
      if (config.xrayJson.contains("\"publicKey\": \"reality-public-key\"")) {
        throw IllegalStateException("Invalid VPN configuration")
      }

      // Each of the four checks below throws the same message, so a caller cannot tell which one
      // failed.
      val connectivityManager = service.getSystemService(ConnectivityManager::class.java)
        ?: throw IllegalStateException("No internet connection")

      val activeNetwork = connectivityManager.activeNetwork
        ?: throw IllegalStateException("No internet connection")

      val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
        ?: throw IllegalStateException("No internet connection")

      if (!capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
        throw IllegalStateException("No internet connection")
      }

      NetworkDiagnostics.logStage(
        "service",
        "Local network reports NET_CAPABILITY_INTERNET before tunnel startup.",
      )

      // OLC RTC is chosen only when room and key are both non-blank and xrayJson is blank; if any
      // Xray JSON is present, the Xray path wins. The single OLC attempt carries port 0, which it
      // never uses.
      val orderedAttempts = if (!config.olcRtcRoom.isNullOrBlank() && !config.olcRtcKey.isNullOrBlank() && config.xrayJson.isBlank()) {
        listOf(
          TransportAttempt(
            config = config,
            port = 0,
            label = "OLC RTC",
            transportType = "olc_rtc",
          ),
        )
      } else {
        val primaryPort = parsePort(config.xrayJson)
        // The primary port comes first; distinct keeps the first occurrence, and non-positive
        // entries are dropped. parsePort never returns below 1, so the primary always survives.
        val remainingPorts = (listOf(primaryPort) + config.fallbackPorts).filter { it > 0 }.distinct()
        val baseAttempts = remainingPorts.map { port ->
          TransportAttempt(
            config = config.copy(fallbackPorts = emptyList(), fallbackXrayJsons = emptyList()),
            port = port,
            label = (if (port == primaryPort) "Reality:" else "Reality fallback:") + port,
            transportType = "reality",
          )
        }
        // Each fallback JSON gets its own port from parsePort, which falls back to 443. Labels are
        // numbered from 1.
        val wsAttempts = config.fallbackXrayJsons.mapIndexed { index, fallbackJson ->
          val port = parsePort(fallbackJson)
          TransportAttempt(
            config = config.copy(xrayJson = fallbackJson, fallbackPorts = emptyList(), fallbackXrayJsons = emptyList()),
            port = port,
            label = "WS/TLS fallback:" + (index + 1),
            transportType = "ws_fallback",
          )
        }
        // With fallback JSONs present, a URI containing both "type=ws" and "security=tls"
        // (case-insensitive after lowercasing) moves the WS attempts ahead of Reality. Otherwise
        // Reality goes first.
        if (config.fallbackXrayJsons.isNotEmpty()) {
          val uri = config.connectionUri.trim().lowercase()
          if (uri.contains("type=ws") && uri.contains("security=tls")) {
            wsAttempts + baseAttempts
          } else {
            baseAttempts + wsAttempts
          }
        } else {
          baseAttempts + wsAttempts
        }
      }

      // Binaries are prepared only when some attempt needs Xray; the requireNotNull in the loop
      // relies on this.
      val binaries = if (orderedAttempts.any { it.transportType != "olc_rtc" }) {
        prepareBinaries(service)
      } else {
        null
      }
      // Config candidates keep their order ahead of the defaults, and anything outside 1200..1500
      // is dropped. Example: [1420, 1600] becomes [1420, 1500, 1400, 1280].
      val candidateMtus = (config.mtuCandidates + listOf(1500, 1400, 1280))
        .distinct()
        .filter { it in 1200..1500 }
      // Config resolvers come first, then the built-in public ones; entries are trimmed, blanks
      // removed and duplicates collapsed.
      val dnsServers = (config.dnsServers + listOf("1.1.1.1", "1.0.0.1", "8.8.8.8", "9.9.9.9", "208.67.222.222"))
        .map { it.trim() }
        .filter { it.isNotBlank() }
        .distinct()
      // The setting pelneno.probe.hosts (comma-separated) replaces the fixed probe hosts.
      val fixedProbeHosts = System.getProperty("pelneno.probe.hosts")?.split(',')
        ?: listOf("www.cloudflare.com", "www.microsoft.com", "example.com")
      // Probe hosts from the config precede the fixed or overridden hosts. Trimming happens here,
      // so spaces after commas in the property are harmless.
      val probeHosts = (config.probeHosts + fixedProbeHosts)
        .map { it.trim() }
        .filter { it.isNotBlank() }
        .distinct()

      val startMessage = "Starting tunnel | transports=${orderedAttempts.joinToString { it.label }} | mtus=${candidateMtus.joinToString()} | dns=${dnsServers.joinToString()}"
      Log.d(service.logTag, startMessage)
      forwardLog(service.logTag, startMessage, null)

      // Holds only the most recent failure, so the final throw reports the last combination tried.
      var lastError: Throwable? = null

      // Total tries equal the sum of each attempt's MTU count. For example, two Reality ports plus
      // one WS fallback with three MTUs gives nine tries.
      for (attempt in orderedAttempts) {
        // The OLC RTC transport only tries the first MTU candidate
        val attemptMtus = if (attempt.transportType == "olc_rtc") candidateMtus.take(1) else candidateMtus
        for (mtu in attemptMtus) {
          service.getSystemService(NotificationManager::class.java)
            .notify(NOTIFICATION_ID, service.buildNotification("Connecting ${attempt.label} (MTU $mtu)"))
          // Records the transport being tried before the attempt starts, so observers of the state
          // see the current transport even while it is still connecting.
          TunnelController._state.value = TunnelController._state.value.copy(transportType = attempt.transportType)
          try {
            if (attempt.transportType == "olc_rtc") {
              service.startOlcRtcTunnel(attempt.config, mtu, probeHosts)
            } else {
              // Kotlin's requireNotNull throws IllegalArgumentException here. The catch below
              // treats that like any other failed attempt.
              requireNotNull(binaries) { "Xray runtime binaries were not prepared" }
              service.startXrayTunnel(binaries, attempt.config, attempt.port, mtu, dnsServers, probeHosts)
            }
            // Status uses the outer config's publicIp and country; attempt configs are copies, so
            // these fields match.
            TunnelController.markConnected(config.publicIp, config.serverCountry, attempt.transportType)
            // Any monitor left from an earlier connection is cancelled before a new one is stored.
            service.monitorJob?.cancel()
            service.monitorJob = null
            // Baselines are read once the tunnel is up, so the monitor measures traffic from
            // connection time. An unsupported -1 reading becomes 0.
            val rxBaseline = normalizeTrafficBytes(TrafficStats.getUidRxBytes(android.os.Process.myUid()))
            val txBaseline = normalizeTrafficBytes(TrafficStats.getUidTxBytes(android.os.Process.myUid()))
            service.monitorJob = service.scope.launch {
              TrafficMonitor(service, rxBaseline, txBaseline).run(this)
            }
            service.getSystemService(NotificationManager::class.java)
              .notify(NOTIFICATION_ID, service.buildNotification("Secure tunnel active"))
            // Diagnostics run without a stored job; they stop only when the service scope is
            // cancelled.
            service.scope.launch {
              PostVpnDiagnostics(service, attempt).run()
            }
            // Returning here leaves both loops on the first success, so later MTUs and transports
            // are not tried.
            return
          } catch (error: Throwable) {
            // The start functions already closed the descriptor and stopped runtimes before
            // rethrowing, so the next iteration starts clean.
            lastError = error
            val message = "VPN attempt failed | transport=${attempt.label} | mtu=$mtu | ${error.message}"
            Log.e(service.logTag, message, error)
            forwardLog(service.logTag, message, error)
          }
        }
      }

      // Reached only when every try failed. The fallback exception applies only if there were no
      // attempts at all.
      throw lastError ?: IllegalStateException("Failed to establish VPN tunnel")
    }

    /**
     * Returns the Xray binary and geo data files for the device ABI. arm64-v8a is preferred over
     * x86_64, and any other ABI set throws.
     */
    fun prepareBinaries(service: PelneNoService): RuntimeBinaries {
      val binaryManager = XrayBinaryManager(service)
      binaryManager.runtimeDir.mkdirs()

      val abi = when {
        Build.SUPPORTED_ABIS.contains("arm64-v8a") -> "arm64-v8a"
        Build.SUPPORTED_ABIS.contains("x86_64") -> "x86_64"
        else -> throw IllegalStateException("Unsupported ABI: ${Build.SUPPORTED_ABIS.joinToString()}")
      }

      val assetPath = "xray/$abi/xray"
      // This is a var because it is replaced by the extracted copy when the packaged library is
      // absent.
      var xrayBinary = File(binaryManager.nativeLibDir, "libxray.so")

      // Prefer the binary packaged as a native library, extract it from assets otherwise
      if (xrayBinary.exists()) {
        val message = "Using packaged native binary | abi=$abi | file=${xrayBinary.absolutePath} | canExecute=${xrayBinary.canExecute()}"
        Log.d(BINARY_LOG_TAG, message)
        forwardLog(BINARY_LOG_TAG, message, null)
      } else {
        val missingMessage = "Packaged native binary missing, falling back to asset extraction | abi=$abi | expected=${xrayBinary.absolutePath}"
        Log.d(BINARY_LOG_TAG, missingMessage)
        forwardLog(BINARY_LOG_TAG, missingMessage, null)
        xrayBinary = binaryManager.extractAsset(assetPath, "xray")
        // Only the extracted copy is made executable; the packaged native library is used as
        // found, and its canExecute result is merely logged.
        if (!xrayBinary.setExecutable(true)) {
          throw IllegalStateException("Failed to mark ${xrayBinary.name} executable")
        }
        val extractedMessage = "Extracted executable from assets | asset=$assetPath | file=${xrayBinary.absolutePath} | canExecute=${xrayBinary.canExecute()}"
        Log.d(BINARY_LOG_TAG, extractedMessage)
        forwardLog(BINARY_LOG_TAG, extractedMessage, null)
      }

      // The geo files are extracted on every call, whichever source supplied the binary.
      val geoipFile = binaryManager.extractAsset("xray/$abi/geoip.dat", "geoip.dat")
      val geositeFile = binaryManager.extractAsset("xray/$abi/geosite.dat", "geosite.dat")

      val preparedMessage = "Runtime prepared | abi=$abi | nativeLibDir=${binaryManager.nativeLibDir.absolutePath} | xray=${xrayBinary.absolutePath}"
      Log.d(BINARY_LOG_TAG, preparedMessage)
      forwardLog(BINARY_LOG_TAG, preparedMessage, null)

      // installDir is the same runtimeDir created above; startXrayTunnel uses it as the Xray
      // working directory and places its YAML there.
      val installDir = binaryManager.runtimeDir
      NetworkDiagnostics.logStage(
        "service",
        "VPN runtime binaries prepared in ${installDir.absolutePath}.",
      )

      return RuntimeBinaries(
        installDir = installDir,
        xrayBinary = xrayBinary,
        geoIpFile = geoipFile,
        geositeFile = geositeFile,
      )
    }

    /**
     * Scans outbounds in order and returns the first vnext server port above zero. It returns 443
     * when there is none, when "outbounds" is missing, or when the JSON does not parse. Example:
     * outbounds[0] with no settings and outbounds[1].settings.vnext[0].port = 8443 returns 8443.
     */
    fun parsePort(rawJson: String): Int {
      return try {
        val root = JSONObject(rawJson)
        val outbounds = root.getJSONArray("outbounds")
        for (index in 0 until outbounds.length()) {
          val outbound = outbounds.optJSONObject(index) ?: continue
          val settings = outbound.optJSONObject("settings") ?: continue
          val vnext = settings.optJSONArray("vnext") ?: continue
          for (serverIndex in 0 until vnext.length()) {
            val server = vnext.optJSONObject(serverIndex)
            // optInt yields 0 for a missing or non-numeric port, so such servers are skipped
            // rather than returned.
            val port = server?.optInt("port") ?: 0
            if (port > 0) return port
          }
        }
        443
      } catch (error: Throwable) {
        443
      }
    }

    /**
     * Case-insensitive substring test. Any message containing "error" or "failed" already matches,
     * so "Connection Refused" and "handshake error" both return true, while an empty message
     * returns false.
     */
    fun isRetryableError(message: String): Boolean {
      val normalized = message.lowercase()
      return normalized.contains("error") ||
        normalized.contains("failed") ||
        normalized.contains("timeout") ||
        normalized.contains("timed out") ||
        normalized.contains("dns") ||
        normalized.contains("handshake") ||
        normalized.contains("reality") ||
        normalized.contains("refused") ||
        normalized.contains("unreachable")
    }

    /**
     * JvmStatic exposes this as a static method to Java callers. Blank or whitespace-only messages
     * are dropped before buffering or logging.
     */
    @JvmStatic
    fun appendLog(service: PelneNoService, message: String) {
      val trimmed = message.trim()
      if (trimmed.isEmpty()) return

      synchronized(service.recentLogs) {
        // The oldest line is evicted before adding, keeping the deque at 40 or fewer entries under
        // the same lock that startTunnel uses to clear it.
        if (service.recentLogs.size >= MAX_RECENT_LOGS) {
          service.recentLogs.removeFirst()
        }
        service.recentLogs.addLast(trimmed)
      }

      Log.d(service.logTag, trimmed)
      forwardLog(service.logTag, trimmed, null)
    }

    /**
     * Stops runtimes before closing the descriptor, so HevSocks5Tunnel is stopped before its
     * descriptor is closed. The status is then reset, and only after that does the service leave
     * the foreground and stop itself.
     */
    fun shutdownTunnel(service: PelneNoService) {
      NetworkDiagnostics.logStage("service", "Shutting down VPN tunnel.")
      service.stopRuntimes()
      service.tunnelDescriptor?.close()
      service.tunnelDescriptor = null
      TunnelController.resetState()
      service.stopForeground(STOP_FOREGROUND_REMOVE)
      service.stopSelf()
    }

    /**
     * TrafficStats returns -1 (UNSUPPORTED) when per-UID stats are unavailable; this maps it to 0
     * so baselines never go negative.
     */
    fun normalizeTrafficBytes(value: Long): Long = if (value == -1L) 0L else value

    // Hands a log line to the app-wide log sink, ignoring any failure there
    private fun forwardLog(tag: String, message: String, error: Throwable?) {
      runCatching { AppLog.sink?.invoke(tag, message, error) }
    }
  }

  /**
   * JvmField exposes the tag as a plain public field; every log line and forwarded entry from this
   * class uses it.
   */
  @JvmField val logTag = "PelneNoService"
  /**
   * The current interface descriptor, which HevSocks5Tunnel reads through its raw fd. Whoever
   * replaces or clears it closes the old one first.
   */
  private var tunnelDescriptor: ParcelFileDescriptor? = null
  private var xrayProcess: Process? = null
  /**
   * These flags tell stopRuntimes which native components need stopping; they are set only after a
   * successful start call.
   */
  private var hevTunnelRunning = false
  private var olcRtcRunning = false
  private var olcRtcRuntime: mobile.Runtime? = null
  private var monitorJob: Job? = null
  /**
   * SupervisorJob keeps one failing child (monitor, watchers, diagnostics) from cancelling its
   * siblings; the IO dispatcher suits the blocking process and network work.
   */
  private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
  /**
   * Shared with the companion functions and guarded by synchronizing on the deque itself.
   */
  internal val recentLogs = ArrayDeque<String>()
  /**
   * Given to each Mobile runtime through setProtector.
   */
  private val socketProtector = SocketProtector(this)

  /**
   * Stops every runtime that this instance's fields show as started. Each stop is isolated, so one
   * failure does not block the rest, and the flags are reset even when a stop throws. The
   * interface descriptor is left open; callers close it themselves.
   */
  private fun stopRuntimes() {
    monitorJob?.cancel()
    monitorJob = null

    if (hevTunnelRunning) {
      runCatching { HevSocks5Tunnel.stop() }
        .onFailure { error ->
          Log.e(logTag, "Failed to stop hev-socks5-tunnel", error)
          forwardLog(logTag, "Failed to stop hev-socks5-tunnel", error)
        }
      hevTunnelRunning = false
      NetworkDiagnostics.logStage("tun", "hev-socks5-tunnel stopped.")
    }

    // destroy only signals the process; nothing here waits for it to exit.
    xrayProcess?.destroy()
    xrayProcess = null
    NetworkDiagnostics.logStage("xray", "Xray process destroy requested.")

    if (olcRtcRunning) {
      // Passes a 5000 ms limit to the runtime's stop call.
      runCatching { olcRtcRuntime?.stop(5_000L) }
        .onFailure { error ->
          Log.e(logTag, "Failed to stop OLC RTC client", error)
          forwardLog(logTag, "Failed to stop OLC RTC client", error)
        }
      olcRtcRunning = false
      olcRtcRuntime = null
      NetworkDiagnostics.logStage("olcrtc", "OLC RTC client stopped.")
    }
  }

  /**
   * Creating a channel that already exists is a no-op, so calling this on every update is
   * harmless. FLAG_IMMUTABLE is required for PendingIntents on Android 12 and later.
   */
  private fun buildNotification(message: String): Notification = run {
    val manager = getSystemService(NotificationManager::class.java)
    manager.createNotificationChannel(
      NotificationChannel(CHANNEL_ID, "Kosher VPN", NotificationManager.IMPORTANCE_LOW),
    )

    val openAppIntent = PendingIntent.getActivity(
      this,
      100,
      Intent(this, MainActivity::class.java),
      PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
    )

    NotificationCompat.Builder(this, CHANNEL_ID)
      .setContentTitle(getString(R.string.vpn_notification_title))
      .setContentText(message)
      .setSmallIcon(android.R.drawable.stat_sys_warning)
      .setContentIntent(openAppIntent)
      .setOngoing(true)
      .build()
  }

  private fun configureBuilder(mtu: Int): Builder = run {
    val builder = Builder()
      .setBlocking(false)
      .setSession("Kosher VPN")
      .setMtu(mtu)
      .addAddress("198.18.0.1", 32)
      .addDnsServer("198.18.0.2")
      .addRoute("0.0.0.0", 0)

    // Excluding this package sends the app's own traffic around the tunnel, including processes it
    // launches under its UID. Without this, the Xray upstream connections would loop back into the
    // interface.
    runCatching { builder.addDisallowedApplication(packageName) }
      .onSuccess {
        val message = "Excluded app from VPN tunnel | packageName=$packageName"
        Log.d(logTag, message)
        forwardLog(logTag, message, null)
      }
      .onFailure { error ->
        if (error !is PackageManager.NameNotFoundException) {
          Log.e(logTag, "Failed to exclude app from VPN tunnel", error)
          forwardLog(logTag, "Failed to exclude app from VPN tunnel", error)
        }
      }

    // Split tunnelling applies only when the "enabled" flag is set. Blank names and this app's own
    // package are skipped, the latter because it was already excluded above.
    val splitTunnelPrefs = getSharedPreferences("kosher_vpn_split_tunnel", Context.MODE_PRIVATE)
    if (splitTunnelPrefs.getBoolean("enabled", false)) {
      splitTunnelPrefs.getStringSet("excluded_packages", emptySet())
        .orEmpty()
        .filter { it.isNotBlank() && it != packageName }
        .forEach { excludedPackage ->
          runCatching { builder.addDisallowedApplication(excludedPackage) }
            .onSuccess {
              val message = "Split tunnel exclusion applied | packageName=$excludedPackage"
              Log.d(logTag, message)
              forwardLog(logTag, message, null)
            }
            .onFailure { error ->
              if (error !is PackageManager.NameNotFoundException) {
                val message = "Failed to apply split tunnel exclusion | packageName=$excludedPackage"
                Log.e(logTag, message, error)
                forwardLog(logTag, message, error)
              }
            }
        }
    }

    builder
  }

  /**
   * After a fixed 400 ms wait, this only detects an early exit; a process still alive counts as
   * ready. The exit code is included in the message when it can be read.
   */
  private suspend fun awaitProcessReady(name: String, process: Process?) {
    requireNotNull(process) { "$name process was not started" }
    delay(400)
    if (!process.isAlive) {
      val code = runCatching { process.exitValue() }.getOrNull()
      throw IllegalStateException("$name exited before tunnel was ready${if (code != null) " (code $code)" else ""}")
    }
  }

  /**
   * stderr is merged into stdout, so the single output reader sees both streams.
   */
  private fun launchProcess(workingDirectory: File?, vararg command: String): Process {
    val processBuilder = ProcessBuilder(*command).redirectErrorStream(true)
    if (workingDirectory != null) {
      processBuilder.directory(workingDirectory)
    }

    val commandMessage = "Launching process | cwd=${workingDirectory?.absolutePath ?: "<none>"} | command=${command.joinToString(" ")}"
    Log.d(logTag, commandMessage)
    forwardLog(logTag, commandMessage, null)

    // A launch failure is logged with the executable path and rethrown, so the attempt fails
    // through its caller's catch.
    val process = try {
      processBuilder.start()
    } catch (error: IOException) {
      val failureMessage = "Failed to start process: ${command.firstOrNull() ?: "<empty>"} | ${error.message}"
      Log.e(logTag, failureMessage, error)
      forwardLog(logTag, failureMessage, error)
      throw error
    }

    // The output reader and exit watcher run on the service scope, independent of the caller, and
    // are cancelled with it in onDestroy.
    scope.launch {
      (ProcessOutputReader(process, this@PelneNoService, "xray", null) as suspend CoroutineScope.() -> Unit)(this)
    }
    scope.launch {
      (ProcessExitWatcher(process, this@PelneNoService, command, "xray", null) as suspend CoroutineScope.() -> Unit)(this)
    }

    return process
  }

  /**
   * Opens the interface, writes the hev-socks5-tunnel YAML, starts the Mobile runtime (up to three
   * tries of up to 95 s each), then starts hev-socks5-tunnel and probes. Any failure after the
   * interface is established closes it and stops runtimes before rethrowing.
   */
  private suspend fun startOlcRtcTunnel(
    config: ConnectionConfig,
    mtu: Int,
    probeHosts: List<String>,
  ) {
    // Resets buffered logs, the previous descriptor and runtimes, so each MTU try starts clean
    // even if called directly.
    synchronized(recentLogs) { recentLogs.clear() }
    tunnelDescriptor?.close()
    tunnelDescriptor = null
    stopRuntimes()

    NetworkDiagnostics.logStage("service", "Starting OLC RTC tunnel attempt | mtu=$mtu")

    val room = config.olcRtcRoom?.takeIf { it.isNotBlank() } ?: throw IllegalStateException("Missing OLC RTC room")
    val key = config.olcRtcKey?.takeIf { it.isNotBlank() } ?: throw IllegalStateException("Missing OLC RTC key")
    // A null or blank provider falls back to "jitsi"; transport likewise falls back to
    // "datachannel".
    val provider = (config.olcRtcProvider ?: "jitsi").takeIf { it.isNotBlank() } ?: "jitsi"
    val transport = (config.olcRtcTransport ?: "datachannel").takeIf { it.isNotBlank() } ?: "datachannel"

    val mtuRequested = mtu
    val builder = configureBuilder(mtuRequested)
    // establish returns null when VPN permission is not held or was revoked; that failure comes
    // before the try block, so no cleanup runs here.
    val fd = builder.establish() ?: throw IllegalStateException("Failed to establish VpnService interface")
    val fdInt = fd.fd
    tunnelDescriptor = fd
    NetworkDiagnostics.logStage("service", "VPN interface established | mtu=$mtuRequested | fd=$fdInt")

    try {
      // This YAML lives in filesDir, while the Xray path writes its copy under the runtime install
      // directory.
      val yamlFile = File(filesDir, "hev-socks5-tunnel.yml")
      // The socks5 port must match the port set on the runtime below, and the mapdns address must
      // match the DNS server given to the builder.
      yamlFile.writeText(
        """
        misc:
          log-level: warn
          task-stack-size: 24576
        tunnel:
          mtu: $mtuRequested
        socks5:
          port: 10808
          address: '127.0.0.1'
          udp: 'udp'
        mapdns:
          address: 198.18.0.2
          port: 53
          network: 240.0.0.0
          netmask: 240.0.0.0
          cache-size: 10000
        """.trimIndent() + "\n",
      )

      val deviceId = DeviceIdProvider.get(this)
      NetworkDiagnostics.logStage("olcrtc", "Starting OLC RTC client for room=$room | provider=$provider | transport=$transport")

      var lastError: Throwable? = null
      for (attempt in 1..3) {
        // Each try builds a fresh runtime, so a stopped one from a failed try is never reused.
        val runtime = Mobile.new_()

        runtime.setProtector(socketProtector)
        // Hardcode SOCKS port based on hev-socks5-tunnel.yml config
        runtime.setSocksListenHost("127.0.0.1")
        runtime.setSocksPort(10808L)
        runtime.setDebug(false)
        runtime.setDNS("77.88.8.8:53")

        try {
          // A failure to set the crash log path is ignored, and the runtime starts without one.
          val crashLogFile = File(applicationContext.filesDir, "olc-crash.txt")
          runtime.setCrashLogPath(crashLogFile.absolutePath)
        } catch (error: Throwable) {
        }

        runtime.setProvider(provider)
        runtime.setTransport(transport)
        runtime.setRoom(room)
        runtime.setKey(key)
        runtime.setDeviceID(deviceId)
        runtime.setVP8Options(100L, 64L)

        runtime.start()
        // The runtime is recorded before waiting, so the outer catch's stopRuntimes can stop it if
        // a later step fails.
        olcRtcRuntime = runtime
        olcRtcRunning = true

        try {
          runtime.waitReady(95_000L)
          // Success clears the error from earlier tries and leaves the retry loop.
          lastError = null
          break
        } catch (error: Throwable) {
          lastError = error
          NetworkDiagnostics.logStage("olcrtc", "OLC RTC attempt $attempt/3 failed: ${error.message}")
          try {
            runtime.stop(5_000L)
          } catch (stopError: Throwable) {
          }
          olcRtcRuntime = null
          olcRtcRunning = false
        }
      }

      // After three failed waits, the last error goes to the outer catch, which closes the
      // interface.
      lastError?.let { throw it }

      NetworkDiagnostics.logStage("olcrtc", "OLC RTC transport ready.")

      // Start HevSocks5Tunnel
      HevSocks5Tunnel.start(yamlFile.absolutePath, fdInt)
      hevTunnelRunning = true
      NetworkDiagnostics.logStage("tun", "hev-socks5-tunnel started with ${yamlFile.absolutePath}.")

      // Gives hev-socks5-tunnel 800 ms to start before probing; a probe failure throws and fails
      // this MTU.
      delay(800)
      withContext(Dispatchers.IO) {
        (ConnectivityProbe(probeHosts, this@PelneNoService, null) as suspend CoroutineScope.() -> Unit)(this)
      }
      NetworkDiagnostics.logStage("probe", "Tunnel connectivity probe succeeded.")
    } catch (error: Throwable) {
      tunnelDescriptor?.close()
      tunnelDescriptor = null
      stopRuntimes()
      throw error
    }
  }

  /**
   * Same sequence as the OLC path, but the SOCKS server is the Xray process. It runs with a config
   * built for this port and DNS list and is launched from the install directory.
   */
  private suspend fun startXrayTunnel(
    binaries: RuntimeBinaries,
    config: ConnectionConfig,
    port: Int,
    mtu: Int,
    dnsServers: List<String>,
    probeHosts: List<String>,
  ) {
    synchronized(recentLogs) { recentLogs.clear() }
    tunnelDescriptor?.close()
    tunnelDescriptor = null
    stopRuntimes()

    val mtuRequested = mtu
    NetworkDiagnostics.logStage("service", "Starting tunnel attempt | port=$port | mtu=$mtuRequested")
    val builder = configureBuilder(mtuRequested)
    // Failing to establish the interface throws before the try, so there is nothing to clean up
    // yet.
    val newFd = builder.establish() ?: throw IllegalStateException("Failed to establish VpnService interface")
    tunnelDescriptor = newFd
    val fdInt = newFd.fd
    NetworkDiagnostics.logStage("service", "VPN interface established | mtu=$mtuRequested | fd=$fdInt")

    try {
      // The config is built before the YAML is written, so a config error fails the attempt before
      // any process starts.
      val configFile = NetworkAssessment.buildXrayConfig(binaries.installDir, binaries, config, port, dnsServers)
      val yamlFile = File(binaries.installDir, "hev-socks5-tunnel.yml")
      yamlFile.writeText(
        """
        misc:
          log-level: warn
          task-stack-size: 24576
        tunnel:
          mtu: $mtuRequested
        socks5:
          port: 10808
          address: '127.0.0.1'
          udp: 'udp'
        mapdns:
          address: 198.18.0.2
          port: 53
          network: 240.0.0.0
          netmask: 240.0.0.0
          cache-size: 10000
        """.trimIndent() + "\n",
      )
      NetworkDiagnostics.logStage("xray", "Xray config written to ${configFile.absolutePath}.")

      // Start Xray
      xrayProcess = launchProcess(binaries.installDir, binaries.xrayBinary.absolutePath, "run", "-c", configFile.absolutePath)
      NetworkDiagnostics.logStage("xray", "Xray process launched.")
      // If Xray exits within the first 400 ms, this throws, and the catch tears everything down.
      awaitProcessReady("xray", xrayProcess)
      NetworkDiagnostics.logStage("xray_started", "Xray process reported alive.")

      // Start HevSocks5Tunnel
      HevSocks5Tunnel.start(yamlFile.absolutePath, fdInt)
      hevTunnelRunning = true
      NetworkDiagnostics.logStage("tun", "hev-socks5-tunnel started with ${yamlFile.absolutePath}.")

      // Same 800 ms settle and probe as the OLC path; the probe decides whether this port and MTU
      // pair succeeded.
      delay(800)
      withContext(Dispatchers.IO) {
        (ConnectivityProbe(probeHosts, this@PelneNoService, null) as suspend CoroutineScope.() -> Unit)(this)
      }
      NetworkDiagnostics.logStage("probe", "Tunnel connectivity probe succeeded.")
    } catch (error: Throwable) {
      tunnelDescriptor?.close()
      tunnelDescriptor = null
      stopRuntimes()
      throw error
    }
  }

  /**
   * Returns whether the service reached the foreground. With silent set, failures are only logged
   * and the status is not marked as an error.
   */
  private fun startForegroundSafely(silent: Boolean): Boolean {
    val notification = buildNotification("Preparing secure tunnel")
    // From API 34, startForeground takes an explicit service type; older releases use the
    // two-argument form below.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
      var lastError: Throwable? = null
      // The list holds one entry, so only the specialUse type is tried; a failure falls through to
      // the error handling after the loop.
      for ((serviceType, typeName) in listOf(ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE to "specialUse")) {
        try {
          startForeground(NOTIFICATION_ID, notification, serviceType)
        } catch (error: Throwable) {
          lastError = error
          Log.e(logTag, "Failed to start VPN foreground service | type=$typeName", error)
          forwardLog(logTag, "Failed to start VPN foreground service | type=$typeName", error)
          continue
        }
        Log.d(logTag, "VPN foreground service started | type=$typeName")
        forwardLog(logTag, "VPN foreground service started | type=$typeName", null)
        NetworkDiagnostics.logStage("service", "VPN foreground service started | type=$typeName")
        return true
      }
      if (!silent) {
        TunnelController.markError(
          "Failed to start VPN foreground service: ${lastError?.message ?: lastError?.javaClass?.simpleName ?: "unknown error"}",
        )
      }
      return false
    }

    return try {
      startForeground(NOTIFICATION_ID, notification)
      NetworkDiagnostics.logStage("service", "VPN foreground service started.")
      true
    } catch (error: Throwable) {
      Log.e(logTag, "Failed to start VPN foreground service", error)
      forwardLog(logTag, "Failed to start VPN foreground service", error)
      NetworkDiagnostics.logStageError("service", error)
      if (!silent) {
        TunnelController.markError(
          "Failed to start VPN foreground service: ${error.message ?: error.javaClass.simpleName}",
        )
      }
      false
    }
  }

  /**
   * The channel is created up front so the first startForeground finds it; buildNotification
   * re-creates it harmlessly.
   */
  override fun onCreate() {
    super.onCreate()
    getSystemService(NotificationManager::class.java)
      .createNotificationChannel(NotificationChannel(CHANNEL_ID, "Kosher VPN", NotificationManager.IMPORTANCE_LOW))
    NetworkDiagnostics.logStage("service", "PelneNoService created.")
  }

  override fun onDestroy() {
    NetworkDiagnostics.logStage("service", "PelneNoService destroyed.")
    // A connect still running or the watchers launched for this service end with it.
    scope.cancel()
    stopRuntimes()
    tunnelDescriptor?.close()
    tunnelDescriptor = null
    TunnelController.resetState()
    super.onDestroy()
  }

  /**
   * ServiceRestartJob is launched on the service scope before the superclass handles the
   * revocation.
   */
  override fun onRevoke() {
    NetworkDiagnostics.logStage("service", "VpnService.onRevoke invoked by the system.")
    scope.launch {
      ServiceRestartJob(this@PelneNoService).run()
    }
    super.onRevoke()
  }

  /**
   * Every start that is not a connect, including a null intent, first enters the foreground
   * silently; connect does so below and reports the error.
   */
  override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
    if (intent?.action != ACTION_CONNECT) {
      startForegroundSafely(true)
    }

    // A null intent stops the service at once.
    if (intent == null) {
      stopForeground(STOP_FOREGROUND_REMOVE)
      stopSelf()
      return START_NOT_STICKY
    }

    // Every branch returns START_NOT_STICKY, so the system does not recreate the service after
    // killing it.
    return when (intent.action) {
      ACTION_DISCONNECT -> {
        NetworkDiagnostics.logStage("service", "VpnService received ACTION_DISCONNECT.")
        scope.launch {
          ServiceRebindJob(this@PelneNoService).run()
        }
        START_NOT_STICKY
      }

      ACTION_CONNECT -> {
        NetworkDiagnostics.logStage("service", "VpnService received ACTION_CONNECT.")
        // If foreground start fails, the error is already marked, and the service stops without
        // reading the extras.
        if (!startForegroundSafely(false)) {
          stopSelf()
          return START_NOT_STICKY
        }

        val xrayJson = intent.getStringExtra(EXTRA_XRAY_JSON)
        val publicIp = intent.getStringExtra(EXTRA_PUBLIC_IP)
        val country = intent.getStringExtra(EXTRA_COUNTRY)
        val olcRtcRoom = intent.getStringExtra(EXTRA_OLCRTC_ROOM)
        val olcRtcKey = intent.getStringExtra(EXTRA_OLCRTC_KEY)
        val olcRtcProvider = intent.getStringExtra(EXTRA_OLCRTC_PROVIDER)
        val olcRtcTransport = intent.getStringExtra(EXTRA_OLCRTC_TRANSPORT)
        // This counts as OLC RTC from room and key alone. startTunnel also needs a blank xrayJson
        // before it picks the OLC transport.
        val isOlcRtc = !olcRtcRoom.isNullOrBlank() && !olcRtcKey.isNullOrBlank()

        if (xrayJson.isNullOrBlank() && !isOlcRtc) {
          NetworkDiagnostics.logStage("service", "VpnService connect intent is missing config extras.")
          TunnelController.markError("Invalid VPN configuration")
          stopForeground(STOP_FOREGROUND_REMOVE)
          stopSelf()
          return START_NOT_STICKY
        }

        // The Xray path needs publicIp and country for its status; OLC RTC connects without them.
        if (!isOlcRtc && (publicIp.isNullOrBlank() || country.isNullOrBlank())) {
          NetworkDiagnostics.logStage("service", "VpnService connect intent is missing config extras.")
          TunnelController.markError("Invalid VPN configuration")
          stopForeground(STOP_FOREGROUND_REMOVE)
          stopSelf()
          return START_NOT_STICKY
        }

        // Missing string extras become empty strings and absent lists become empty lists; the OLC
        // fields stay nullable, and startTunnel checks them.
        val config = ConnectionConfig(
          serverId = "runtime",
          serverCountry = country.orEmpty(),
          endpointIp = intent.getStringExtra(EXTRA_ENDPOINT_IP).orEmpty(),
          publicIp = publicIp.orEmpty(),
          connectionUri = intent.getStringExtra(EXTRA_CONNECTION_URI).orEmpty(),
          xrayJson = xrayJson.orEmpty(),
          fallbackPorts = intent.getIntegerArrayListExtra(EXTRA_FALLBACK_PORTS)?.toList().orEmpty(),
          dnsServers = intent.getStringArrayListExtra(EXTRA_DNS_SERVERS)?.toList().orEmpty(),
          mtuCandidates = intent.getIntegerArrayListExtra(EXTRA_MTU_CANDIDATES)?.toList().orEmpty(),
          probeHosts = intent.getStringArrayListExtra(EXTRA_PROBE_HOSTS)?.toList().orEmpty(),
          fallbackXrayJsons = intent.getStringArrayListExtra(EXTRA_FALLBACK_XRAY_JSONS)?.toList().orEmpty(),
          olcRtcRoom = olcRtcRoom,
          olcRtcKey = olcRtcKey,
          olcRtcProvider = olcRtcProvider,
          olcRtcTransport = olcRtcTransport,
        )

        // Connecting continues on the scope; this returns immediately, and the outcome reaches
        // observers only through TunnelController.
        scope.launch {
          TunnelFailureHandler(this@PelneNoService, config).run()
        }
        START_NOT_STICKY
      }

      else -> {
        // Unknown actions stop the service after the silent foreground start above.
        stopForeground(STOP_FOREGROUND_REMOVE)
        stopSelf()
        START_NOT_STICKY
      }
    }
  }
}
