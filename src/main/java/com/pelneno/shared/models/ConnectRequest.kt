/*
 * Serializable connect options; both fields have defaults, so an empty JSON object decodes.
 */
package com.pelneno.shared.models

import kotlinx.serialization.Serializable

@Serializable
data class ConnectRequest(
    val serverId: String? = null,
    val preferCdn: Boolean = false,
)
