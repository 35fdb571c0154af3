/*
 * Holds one connection attempt's report (device, network, server, transport, outcome, optional
 * error and timing) as a serializable value.
 */
package com.pelneno.shared.models

import kotlinx.serialization.Serializable

/**
 * When decoding, any missing field takes its default, but networkType, transportType and result
 * have no default and must be present.
 */
@Serializable
data class ConnectionStatReport(
    val deviceId: String? = null,
    val platform: String = "android",
    val carrier: String? = null,
    val networkType: String,
    val clientCountry: String? = null,
    val clientRegion: String? = null,
    val deviceModel: String? = null,
    val androidVersion: String? = null,
    val appVersion: String? = null,
    val serverId: String? = null,
    val serverName: String? = null,
    val transportType: String,
    val result: String,
    val errorCode: String? = null,
    val connectionTimeMs: Int? = null
)
