/*
 * Serializable sign-in start with a nonce and an optional bot URL, whose expiry defaults to 600
 * seconds.
 */
package com.pelneno.shared.models

import kotlinx.serialization.Serializable

@Serializable
data class TelegramSignInStart(
    val nonce: String,
    val botUrl: String?,
    val expiresInSeconds: Long = 600,
)
