/*
 * Serializable plan record holding a duration in days, a price kept as text and a device limit.
 */
package com.pelneno.shared.models

import kotlinx.serialization.Serializable

@Serializable
data class SubscriptionPlan(
    val id: String,
    val name: String,
    val durationDays: Int,
    val price: String,
    val maxDevices: Int,
)
