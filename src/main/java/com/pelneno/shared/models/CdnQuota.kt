/*
 * Serializable quota snapshot holding byte counts as strings, parsed to Long on read.
 */
package com.pelneno.shared.models

import kotlinx.serialization.Serializable

@Serializable
data class CdnQuota(
    val periodStart: String = "",
    val quotaBytes: String = "0",
    val usedBytes: String = "0",
    val remainingBytes: String = "0",
    val blocked: Boolean = false,
) {
    /**
     * Unparsable text such as "abc" reads as 0.
     */
    val quota: Long get() = quotaBytes.toLongOrNull() ?: 0
    val used: Long get() = usedBytes.toLongOrNull() ?: 0
}
