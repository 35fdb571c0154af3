/*
 * Serializable reply to an email code request; ok and sent decode as false when absent, while
 * email is required.
 */
package com.pelneno.shared.models

import kotlinx.serialization.Serializable

@Serializable
data class EmailCodeResponse(
    val ok: Boolean = false,
    val email: String,
    val sent: Boolean = false,
    val message: String? = null,
    val debugCode: String? = null,
)
