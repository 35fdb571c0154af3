package com.pelneno.shared.models

import kotlinx.serialization.Serializable

/**
 * Параметры подключения к серверу. Поля после xrayJson имеют значения по умолчанию
 * и могут отсутствовать в сериализованном виде.
 */
@Serializable
data class ConnectionConfig(
    val serverId: String,
    val serverCountry: String,
    val endpointIp: String,
    val publicIp: String,
    val connectionUri: String,
    val xrayJson: String,
    val fallbackPorts: List<Int> = emptyList(),
    val dnsServers: List<String> = emptyList(),
    val mtuCandidates: List<Int> = emptyList(),
    val probeHosts: List<String> = emptyList(),
    // Резервные узлы того же сервера. Пусто → один узел.
    val fallbackConnectionUris: List<String> = emptyList(),
    val fallbackXrayJsons: List<String> = emptyList(),
    // Транспортный фолбэк через CDN; null — путь не используется.
    val cdnConnectionUri: String? = null,
    val cdnXrayJson: String? = null,
    // Параметры OLCRTC; null — не используется.
    val olcRtcRoom: String? = null,
    val olcRtcKey: String? = null,
    val olcRtcProvider: String? = null,
    val olcRtcTransport: String? = null
)
