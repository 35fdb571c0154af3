package com.pelneno.shared.models

import java.time.Clock
import kotlinx.datetime.Instant
import kotlinx.datetime.toKotlinInstant
import kotlinx.serialization.Serializable

@Serializable
data class UserProfile(
    val id: String,
    val email: String? = null,
    val name: String,
    val planName: String,
    val subscriptionActive: Boolean,
    val subscriptionExpireAt: String? = null,
    val subscriptionIsTrial: Boolean = false,
    val telegramLinked: Boolean = false
) {
    /**
     * Whole days remaining until [subscriptionExpireAt], clamped to >= 0. Null when the expiry is
     * missing, blank or cannot be parsed. A partial final day with at least one whole hour left
     * counts as a full day, so "expires in 1 hour" shows 1 rather than 0.
     */
    val subscriptionDaysLeft: Int?
        get() {
            val expireAt = subscriptionExpireAt?.takeIf { it.isNotBlank() } ?: return null
            // Expects an ISO-8601 instant; a malformed value yields null instead of throwing from
            // this getter.
            val expiry = runCatching { Instant.parse(expireAt) }.getOrNull() ?: return null
            val now = Clock.systemUTC().instant().toKotlinInstant()
            val remaining = expiry - now
            if (remaining.isNegative()) return 0
            val wholeDays = remaining.inWholeDays.toInt()
            // Leftover whole hours round up: 2 days 5 hours gives 3, but 2 days 40 minutes gives
            // 2, since the leftover is under an hour.
            return if (remaining.inWholeHours % 24 > 0) wholeDays + 1 else wholeDays
        }
}
