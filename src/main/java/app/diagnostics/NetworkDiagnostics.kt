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

object NetworkDiagnostics {

    private const val TAG = "NetworkDiagnostics"

    val diagnosticsState = MutableStateFlow(NetworkDiagnosticsState())

    val httpClient = OkHttpClient.Builder().apply {
        connectTimeout(8_000, TimeUnit.MILLISECONDS)
        readTimeout(8_000, TimeUnit.MILLISECONDS)
        writeTimeout(8_000, TimeUnit.MILLISECONDS)
        // The call timeout limits the whole call, redirects included, to 12 s, even when each
        // phase stays under 8 s.
        callTimeout(12_000, TimeUnit.MILLISECONDS)
        followRedirects(true)
        followSslRedirects(true)
    }.build()

    val diagnosticsFlow: StateFlow<NetworkDiagnosticsState> = diagnosticsState.asStateFlow()

    suspend fun runPreTunnelCheck() {
        // Returns right away; no checks are run.
    }

    suspend fun runPostTunnelCheck() {
        // Returns right away; no checks are run.
    }

    fun logStage(stage: String, message: String) {
        // Intentionally does nothing.
    }

    fun logStageFailure(stage: String, throwable: Throwable) {
        // Intentionally does nothing.
    }

    /**
     * Adds the check to the report, which also rebuilds the assessment, and then logs one line
     * such as "Check Google [phase] success code=200 durationMs=120".
     */
    fun logCheck(check: ReachabilityCheck) {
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
        if (check.success) {
            Log.d(TAG, extras)
            // Errors from the sink are swallowed so that logging can never break the caller.
            try { AppLog.logSink?.invoke(TAG, extras, null) } catch (_: Throwable) {}
        } else {
            Log.e(TAG, extras, null)
            try { AppLog.logSink?.invoke(TAG, extras, null) } catch (_: Throwable) {}
        }
    }

    fun updateState(transform: (NetworkDiagnosticsReport) -> NetworkDiagnosticsReport) {
        // Compare-and-set loop: the transform may run more than once when another thread changes
        // the state in between, so it should have no side effects. If there is no report yet,
        // nothing changes and the check passed in is dropped.
        while (true) {
            val current = diagnosticsState.value
            val report = current.report ?: return
            val updatedReport = transform(report)
            // Only the first check stored under each target name counts; later checks with the
            // same name stay in the list but are ignored here.
            val checksByTarget = updatedReport.reachabilityChecks.groupBy { it.targetName }
                .mapValues { (_, checks) -> checks.first() }
            val internetChecks = listOfNotNull(
                checksByTarget["Google"],
                checksByTarget["Cloudflare"],
                checksByTarget["1.1.1.1"]
            )
            // One success among the three internet targets is enough to count as online.
            val internetAvailable = internetChecks.any { it.success }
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
            // Only the last 12 lines of the Xray tail are scanned, so older lines cannot raise a
            // suspicion.
            probeErrors += updatedReport.xrayLogTail.takeLast(12)
            // Lowercasing with Locale.US keeps the substring matches below the same on every
            // device locale.
            val joinedErrors = probeErrors.joinToString(" | ").lowercase(Locale.US)

            val dnsIssueSuspected = when {
                "unknownhost" in joinedErrors ||
                    "unable to resolve" in joinedErrors ||
                    "dns" in joinedErrors -> true
                !internetAvailable -> {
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
            // A null result for the API or VPN server means it was not checked, and that does not
            // count as blocked.
            val blockingSuspected = internetAvailable &&
                (apiAvailable == false || vpnServerReachable == false) &&
                ("timed out" in joinedErrors ||
                    "connection reset" in joinedErrors ||
                    "refused" in joinedErrors ||
                    "no route to host" in joinedErrors ||
                    "network is unreachable" in joinedErrors)
            // Branches are tried in order and the first match wins, so moving one changes which
            // break point is reported.
            val breakLocation = when {
                !internetAvailable -> "Базовый интернет недоступен еще до получения конфигурации."
                apiAvailable == false -> "Цепочка обрывается на доступе к API серверу или на получении VPN-конфигурации."
                updatedReport.events.any { it.stage == "config_loaded" && it.level == "info" } &&
                    updatedReport.events.none { it.stage == "xray_started" } &&
                    updatedReport.errorSummary == null -> "Цепочка обрывается на запуске VPN-туннеля."
                updatedReport.errorSummary != null -> "Цепочка обрывается до запуска VpnService."
                updatedReport.events.any { it.stage == "xray_started" } &&
                    updatedReport.routeProbes.none { it.success } -> "Тоннель поднялся, но маршрутные пробы через туннель не прошли."
                updatedReport.errorSummary?.contains("probe failed", ignoreCase = true) == true ->
                    "Цепочка доходит до старта туннеля, но трафик не проходит через него."
                updatedReport.events.any { it.stage == "xray_started" } ||
                    updatedReport.events.any { it.stage == "successfully_connected" } ->
                    "Цепочка вроде бы дошла до успешного подключения, но часть таргетов остаётся недоступной."
                else -> "Недостаточно данных, чтобы однозначно определить точку обрыва."
            }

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
                    breakLocation = breakLocation,
                    accessibleTargets = accessibleTargets,
                    inaccessibleTargets = inaccessibleTargets,
                    internetAvailable = internetAvailable,
                    apiServerReachable = apiAvailable,
                    vpnServerReachable = vpnServerReachable,
                    blockingSuspected = blockingSuspected,
                    dnsIssueSuspected = dnsIssueSuspected,
                    tlsOrRealityIssueSuspected = tlsOrRealityIssueSuspected,
                    recommendations = recommendations
                )
            )

            if (diagnosticsState.compareAndSet(current, current.copy(report = updatedAssessment))) {
                return
            }
        }
    }

    /**
     * Returns the first positive port found under outbounds[].settings.vnext[]. It falls back to
     * 443 for malformed JSON, a missing array, or no positive port, since optInt gives 0 for a
     * missing port.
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
                    val port = server.optInt("port")
                    if (port > 0) return port
                }
            }
            443
        }.getOrElse { 443 }
    }

    fun describeError(throwable: Throwable): String {
        // Anonymous classes have a blank simple name. For example, a SocketTimeoutException with
        // message "timeout" gives "SocketTimeoutException: timeout".
        val type = throwable.javaClass.simpleName.ifBlank { "Error" }
        return "$type: ${throwable.message ?: "unknown error"}"
    }
}
