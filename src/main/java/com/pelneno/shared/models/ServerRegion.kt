/*
 * Describes one server region's location, address, load and protocol as a serializable data class.
 */
package com.pelneno.shared.models

import kotlinx.serialization.Serializable

/**
 * When serialized input omits protocol, decoding falls back to the default "VLESS + Reality".
 */
@Serializable
data class ServerRegion(
    val id: String,
    val country: String,
    val city: String,
    val ipAddress: String,
    val flagEmoji: String,
    val loadPercent: Int,      // Индикатор загрузки
    val protocol: String = "VLESS + Reality"
)
