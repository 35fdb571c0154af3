/*
 * Collects one diagnostics report per connection attempt and publishes it as a state flow for the
 * diagnostics page and text export. startSession must come first: until it has stored a report,
 * updateState returns without changes, so events, checks and Xray lines are dropped. Probe blocks
 * run concurrently on IO and feed their results back through logCheck, logStage and appendXrayLog.
 * Each of these goes through updateState, which recomputes the assessment (where the chain breaks,
 * suspected DNS, TLS or blocking problems, and recommendations) from the latest check for each
 * target. It then swaps the new state in with a compare-and-set retry loop.
 */
package app.diagnostics

import android.util.Log
import app.logging.AppLog
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import okhttp3.OkHttpClient
import org.json.JSONObject
import app.ui2.MainViewModel
import app.ui2.PingRegionsTask
import com.pelneno.shared.models.ConnectionConfig
import com.pelneno.shared.models.ServerRegion
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import java.net.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object NetworkDiagnostics {

    private const val TAG = "NetworkDiagnostics"

    /**
     * Holds the current state; a newer session's report replaces the previous one.
     */
    val diagnosticsState = MutableStateFlow(NetworkDiagnosticsState())

    /**
     * Each connect, read and write phase may take up to 8 s, and the whole call, redirects
     * included, must finish within 12 s.
     */
    @JvmField
    val httpClient = OkHttpClient.Builder().apply {
        connectTimeout(8_000, TimeUnit.MILLISECONDS)
        readTimeout(8_000, TimeUnit.MILLISECONDS)
        writeTimeout(8_000, TimeUnit.MILLISECONDS)
        callTimeout(12_000, TimeUnit.MILLISECONDS)
        followRedirects(true)
        followSslRedirects(true)
    }.build()

    /**
     * Read-only view of diagnosticsState for observers.
     */
    val diagnosticsFlow: StateFlow<NetworkDiagnosticsState> = diagnosticsState.asStateFlow()

    /**
     * Starts a new report for this connection: server, endpoint and API address from the config,
     * empty checks and events. The page shows the last report.
     */
    fun startSession(config: ConnectionConfig) {
        // The one timestamp fills two report fields, so a report's creation time also identifies
        // its session.
        val startedAt = System.currentTimeMillis()
        val report = NetworkDiagnosticsReport(
            startedAt, startedAt, apiBaseUrl(), config.serverId, config.serverId, config.serverCountry,
            config.endpointIp, parseTargetPort(config.xrayJson), config.publicIp, emptyList<String>(),
            emptyList<DiagnosticEvent>(), emptyList<NetworkSnapshot>(), emptyList<ReachabilityCheck>(),
            emptyList<RouteProbe>(), null, null, emptyList<String>(), emptyAssessment(),
        )
        // Only the report is replaced; any other fields of the state are kept by copy.
        diagnosticsState.update { it.copy(report = report) }
        // This event is stored only because the report was set just above; breakLocation later
        // looks for a "config_loaded" info event.
        logStage("config_loaded", "Connection config received | server=${config.serverId} | endpoint=${config.endpointIp}")
    }

    /**
     * Before the tunnel: the internet targets, the API server over HTTPS, and the VPN server by TCP
     * connect and route probe.
     */
    suspend fun runPreTunnelCheck(config: ConnectionConfig) {
        logStage("preflight", "Pre-tunnel checks started.")
        // The same rule as in startSession: the first positive vnext port in the Xray config,
        // otherwise 443.
        val port = parseTargetPort(config.xrayJson)
        // Four HTTPS probes plus two TCP probes to the VPN endpoint, all started together; the
        // call returns once every one has finished.
        runProbes(
            httpsProbes(ProbeStage.STARTED, null) + listOf(
                TcpProbeCoroutine(config.endpointIp, port, ProbeStage.STARTED, "before VPN", null),
                TcpProbe(config.endpointIp, port, null),
            ),
        )
    }

    /** Through the tunnel: the same HTTPS targets over the tunnel's SOCKS [proxy]. */
    suspend fun runPostTunnelCheck(proxy: Proxy) {
        logStage("postflight", "Post-tunnel checks started.")
        // These checks reuse the same target names as the pre-tunnel run, so the assessment counts
        // their results instead of the earlier ones.
        runProbes(httpsProbes(ProbeStage.FINISHED, proxy))
    }

    @JvmStatic
    fun logStage(stage: String, message: String) {
        // Recorded at "info" level with the current time, after the events already in the report.
        recordEvent(stage, "info", message)
    }

    fun logStageError(stage: String, throwable: Throwable) {
        // The event and the error fields are written in two separate updates, each with its own
        // assessment pass.
        recordEvent(stage, "error", describeError(throwable))
        updateState {
            it.copy(
                // the first error of the session is the cause; later ones are its consequences
                errorSummary = it.errorSummary ?: describeError(throwable),
                errorStacktrace = it.errorStacktrace ?: Log.getStackTraceString(throwable),
            )
        }
    }

    /** Adds one line of the Xray output to the report's tail (the last 40 lines are kept). */
    @JvmStatic
    fun appendXrayLog(line: String) {
        updateState { it.copy(xrayLogTail = (it.xrayLogTail + line).takeLast(40)) }
    }

    /** The report (the last one by default) as plain text, for export and share and the diagnostics page. */
    fun exportText(report: NetworkDiagnosticsReport? = diagnosticsState.value.report): String {
        // The default argument is read at call time, so without an explicit report this exports
        // whatever is current; before any session it returns a fixed notice.
        report ?: return "Диагностика еще не запускалась."
        val assessment = report.assessment
        return buildString {
            appendLine("Сетевая диагностика, сессия ${report.sessionId}")
            appendLine("API: ${report.apiBaseUrl} | сервер: ${report.resolvedServerId} (${report.serverCountry}) ${report.vpnEndpointHost}:${report.vpnEndpointPort}")
            appendLine("Точка обрыва: ${assessment.chainBreak}")
            assessment.evidence.forEach { appendLine("- $it") }
            appendLine("Проверки:")
            // Every stored check is printed in arrival order, including ones superseded by a later
            // check for the same target.
            report.reachabilityChecks.forEach { appendLine("  ${it.phase} ${it.targetName} ${it.targetValue} ${if (it.success) "ok" else "fail"} ${it.errorText.orEmpty()}") }
            report.routeProbes.forEach { appendLine("  route ${it.host}:${it.port} ${it.resolvedAddresses} ${if (it.success) "ok" else "fail"} ${it.errorText.orEmpty()}") }
            appendLine("События:")
            report.events.forEach { appendLine("  [${it.level}] ${it.stage}: ${it.message}") }
            report.errorSummary?.let { appendLine("Ошибка: $it") }
            if (report.xrayLogTail.isNotEmpty()) appendLine("Xray:")
            report.xrayLogTail.forEach { appendLine("  $it") }
        }
    }

    /**
     * Latency of each server, by id: PingRegionsTask times a TCP connect to its address (ms, at
     * least 1; null when it fails).
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun measureLatencies(servers: List<ServerRegion>, viewModel: MainViewModel): Map<String, Int?> = coroutineScope {
        // The block is awaited at once, so this suspends until every server has a result or null.
        async(block = PingRegionsTask(servers, viewModel, null) as suspend CoroutineScope.() -> Map<String, Int?>).await()
    }

    private fun recordEvent(stage: String, level: String, message: String) {
        // Appended at the end, so events stay in the order they were recorded.
        updateState { it.copy(events = it.events + DiagnosticEvent(System.currentTimeMillis(), stage, level, message)) }
    }

    /**
     * A system property overrides the built-in default API address.
     */
    private fun apiBaseUrl(): String = System.getProperty("pelneno.api.url") ?: "https://api.example/backend/"

    // Each internet target is a setting whose default is the site the target names.
    private fun httpsProbes(stage: ProbeStage, proxy: Proxy?): List<Any> = listOf(
        "Google" to System.getProperty("pelneno.diagnostics.google.url", "https://www.google.com/"),
        "Cloudflare" to System.getProperty("pelneno.diagnostics.cloudflare.url", "https://www.cloudflare.com/"),
        "1.1.1.1" to System.getProperty("pelneno.diagnostics.ip.url", "https://1.1.1.1/"),
        "API server" to apiBaseUrl(),
    ).map { (name, url) -> HttpsProbe(name, url, stage, proxy, null) }

    // Runs the probe blocks side by side on IO and returns when all have logged their results.
    @Suppress("UNCHECKED_CAST")
    private suspend fun runProbes(probes: List<Any>) = withContext(Dispatchers.IO) {
        // Each element must be a suspend CoroutineScope block; withContext only returns after all
        // launched children complete.
        probes.forEach { launch(block = it as suspend CoroutineScope.() -> Unit) }
    }

    /**
     * Matches the last branch of breakLocation in updateState; it is replaced at the first
     * updateState call after startSession.
     */
    private fun emptyAssessment() = DiagnosticAssessment(
        "Недостаточно данных, чтобы однозначно определить точку обрыва.",
        emptyList<String>(), emptyList<String>(), false, null, null, false, false, false, emptyList<String>(),
    )

    @JvmStatic
    fun logCheck(check: ReachabilityCheck) {
        // Storing the check recomputes the assessment before the log line is written.
        updateState {
            it.copy(reachabilityChecks = it.reachabilityChecks + check)
        }
        val extras = buildString {
            append("Check ")
            append(check.targetName)
            append(" [")
            append(check.phase)
            append("] ")
            append(if (check.success) "success" else "failure")
            check.httpCode?.let { append(" code=$it") }
            check.durationMs?.let { append(" durationMs=${it}") }
            check.errorText?.let { append(" error=$it") }
        }
        // Successes go to the debug log and failures to the error log; both also go to AppLog.sink
        // when one is set.
        if (check.success) {
            Log.d(TAG, extras)
            // Any exception from the sink is swallowed, so a failing log sink cannot break a
            // probe.
            try { AppLog.sink?.invoke(TAG, extras, null) } catch (_: Throwable) {}
        } else {
            Log.e(TAG, extras, null)
            try { AppLog.sink?.invoke(TAG, extras, null) } catch (_: Throwable) {}
        }
    }

    /**
     * Runs transform on the current report, derives a fresh assessment from the result and stores
     * both atomically. If another thread changed the state in between, the loop rereads and runs
     * transform again, so transform should depend only on its argument.
     */
    @JvmStatic
    fun updateState(transform: (NetworkDiagnosticsReport) -> NetworkDiagnosticsReport) {
        while (true) {
            val current = diagnosticsState.value
            // No session yet means nothing to update; the transform is not run.
            val report = current.report ?: return
            val updatedReport = transform(report)
            // The latest check stored under each target name counts (a re-run or a check through
            // the tunnel replaces the earlier result); earlier checks stay in the list.
            val checksByTarget = updatedReport.reachabilityChecks.groupBy { it.targetName }
                .mapValues { (_, checks) -> checks.last() }
            // Missing targets are skipped, so internetAvailable stays false until at least one of
            // these three has a successful latest check; right after startSession the first
            // breakLocation branch is chosen.
            val internetChecks = listOfNotNull(
                checksByTarget["Google"],
                checksByTarget["Cloudflare"],
                checksByTarget["1.1.1.1"]
            )
            val internetAvailable = internetChecks.any { it.success }
            // Null means no check for that target yet; only an explicit failure counts as
            // unavailable below.
            val apiAvailable = checksByTarget["API server"]?.success
            val vpnServerReachable = checksByTarget["VPN server"]?.success
            val accessibleTargets = checksByTarget.values
                .filter { it.success }
                .map { "${it.targetName} (${it.targetValue})" }
            val inaccessibleTargets = checksByTarget.values
                .filterNot { it.success }
                .map { "${it.targetName} (${it.targetValue})" }
            val probeErrors = mutableListOf<String>()
            probeErrors += checksByTarget.values
                .filterNot { it.success }
                .mapNotNull { it.errorText }
            probeErrors += updatedReport.routeProbes
                .filterNot { it.success }
                .mapNotNull { it.errorText }
            updatedReport.errorSummary?.let { probeErrors += it }
            probeErrors += updatedReport.xrayLogTail.takeLast(12)
            // Failed check and route errors, the session error and the last 12 Xray lines are
            // joined into one text, lowercased with Locale.US so the substring tests below do not
            // depend on the device locale.
            val joinedErrors = probeErrors.joinToString(" | ").lowercase(Locale.US)

            val dnsIssueSuspected = when {
                "unknownhost" in joinedErrors ||
                    "unable to resolve" in joinedErrors ||
                    "dns" in joinedErrors -> true
                checksByTarget["1.1.1.1"]?.success == true -> {
                    val dnsRawIp = checksByTarget["1.1.1.1"]?.success == true
                    val dnsNames = checksByTarget["Google"]?.success == false &&
                        checksByTarget["Cloudflare"]?.success == false
                    dnsRawIp && dnsNames
                }
                else -> false
            }
            val tlsOrRealityIssueSuspected = "ssl" in joinedErrors ||
                "certificate" in joinedErrors ||
                "handshake" in joinedErrors ||
                "conscrypt" in joinedErrors ||
                "reality" in joinedErrors ||
                "tls" in joinedErrors
            // Requires working internet, an explicit API or VPN server failure and a network-level
            // error text. Example: Cloudflare ok, API server failing with "SocketTimeoutException:
            // connect timed out" → true.
            val blockingSuspected = internetAvailable &&
                (apiAvailable == false || vpnServerReachable == false) &&
                ("timed out" in joinedErrors ||
                    "connection reset" in joinedErrors ||
                    "refused" in joinedErrors ||
                    "no route to host" in joinedErrors ||
                    "network is unreachable" in joinedErrors)
            // The first matching branch wins, so the order sets priority: no internet, then API
            // failure, then tunnel start, error-driven cases, and finally Xray started.
            val breakLocation = when {
                !internetAvailable -> "Базовый интернет недоступен еще до получения конфигурации."
                apiAvailable == false -> "Цепочка обрывается на доступе к API серверу или на получении VPN-конфигурации."
                // Config received, Xray not started and no error recorded: the tunnel start is
                // treated as the break point.
                updatedReport.events.any { it.stage == "config_loaded" && it.level == "info" } &&
                    updatedReport.events.none { it.stage == "xray_started" } &&
                    updatedReport.errorSummary == null -> "Цепочка обрывается на запуске VPN-туннеля."
                updatedReport.errorSummary?.contains("probe failed", ignoreCase = true) == true ->
                    "Цепочка доходит до старта туннеля, но трафик не проходит через него."
                updatedReport.errorSummary != null -> "Цепочка обрывается до запуска VpnService."
                updatedReport.events.any { it.stage == "xray_started" } &&
                    updatedReport.routeProbes.none { it.success } -> "Тоннель поднялся, но маршрутные пробы через туннель не прошли."
                updatedReport.events.any { it.stage == "xray_started" } ||
                    updatedReport.events.any { it.stage == "successfully_connected" } ->
                    "Цепочка вроде бы дошла до успешного подключения, но часть таргетов остаётся недоступной."
                else -> "Недостаточно данных, чтобы однозначно определить точку обрыва."
            }

            // Each flag adds at most one line; an unknown (null) API or VPN result adds nothing.
            val recommendations = buildList {
                if (blockingSuspected) {
                    add("Есть базовый интернет, но выборочно ломаются API/VPN-доступы с таймаутами или reset/refused.")
                }
                if (dnsIssueSuspected) {
                    add("Есть признаки DNS-проблемы: resolve/unknown host или расхождение между IP- и domain-check.")
                }
                if (tlsOrRealityIssueSuspected) {
                    add("Есть признаки TLS или Reality handshake-проблемы в ошибках или Xray tail.")
                }
                if (apiAvailable == false) {
                    add("API сервер недоступен по последней проверке.")
                }
                if (vpnServerReachable == false) {
                    add("VPN сервер недоступен по последней TCP-проверке.")
                }
            }

            val updatedAssessment = updatedReport.copy(
                assessment = DiagnosticAssessment(
                    breakLocation,
                    accessibleTargets,
                    inaccessibleTargets,
                    internetAvailable,
                    apiAvailable,
                    vpnServerReachable,
                    blockingSuspected,
                    dnsIssueSuspected,
                    tlsOrRealityIssueSuspected,
                    recommendations
                )
            )

            // Compares against the state read at the top of the loop; on a mismatch the whole
            // computation is repeated on the newer state.
            if (diagnosticsState.compareAndSet(current, current.copy(report = updatedAssessment))) {
                return
            }
        }
    }

    /**
     * Returns the first positive port found under outbounds[i].settings.vnext[j], scanning both
     * arrays in order. Malformed JSON, a missing array or no positive port all give 443. For
     * {"outbounds":[{"protocol":"x"},{"settings":{"vnext":[{"port":8443}]}}]}, the first outbound
     * has no settings and is skipped, so the result is 8443.
     */
    fun parseTargetPort(xrayJson: String): Int {
        return runCatching {
            val root = JSONObject(xrayJson)
            val outbounds = root.optJSONArray("outbounds") ?: return 443
            for (i in 0 until outbounds.length()) {
                val outbound = outbounds.optJSONObject(i) ?: continue
                val settings = outbound.optJSONObject("settings") ?: continue
                val vnext = settings.optJSONArray("vnext") ?: continue
                for (j in 0 until vnext.length()) {
                    val server = vnext.optJSONObject(j) ?: continue
                    // optInt yields 0 for a missing or non-numeric port, which is then skipped.
                    val port = server.optInt("port")
                    if (port > 0) return port
                }
            }
            443
        }.getOrElse { 443 }
    }

    /**
     * Formats an error as "SimpleClassName: message"; for example, IOException("reset") →
     * "IOException: reset", and a null message becomes "unknown error".
     */
    @JvmStatic
    fun describeError(throwable: Throwable): String {
        // Anonymous classes have a blank simple name, so "Error" is used instead.
        val type = throwable.javaClass.simpleName.ifBlank { "Error" }
        return "$type: ${throwable.message ?: "unknown error"}"
    }
}
