/*
 * Serializable reply with a link token, an optional bot URL and an already-linked flag.
 */
package com.pelneno.shared.models

import kotlinx.serialization.Serializable

@Serializable
data class TelegramLinkResponse(
    val linkToken: String,
    val botUrl: String?,
    val alreadyLinked: Boolean,
)
