/*
 * Serializable session record with room, key, transport and URI, all required; only provider has a
 * default.
 */
package com.pelneno.shared.models

import kotlinx.serialization.Serializable

@Serializable
data class OlcRtcSession(
    val sessionId: String,
    val room: String,
    val key: String,
    val transport: String,
    val uri: String,
    val provider: String = "jitsi",
)
