/*
 * The value is held in memory only and does not survive process death.
 */
package app.auth

/** The nonce of the Google consent page opened last; its redirect must carry it back as state. */
object PendingAuthStore {
    @JvmField
    var nonce: String? = null
}
