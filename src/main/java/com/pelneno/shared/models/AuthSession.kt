/*
 * Serializable record pairing a session token with a user id and display name.
 */
package com.pelneno.shared.models

import kotlinx.serialization.Serializable

@Serializable
data class AuthSession(
    val token: String,
    val userId: String,
    val displayName: String,
)
