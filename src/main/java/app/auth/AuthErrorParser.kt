/*
 * Maps a backend error string to an AccountError by case-insensitive substring matching, and
 * returns null for a null or unrecognised code.
 */
package app.auth

import app.ui2.AccountError

/** Sorts the backend's error codes (or messages) of an auth call into the errors the form names. */
object AuthErrorParser {
    fun parse(action: String, errorCode: String?): AccountError? {
        // The code is trimmed and lowercased first, and the checks run in order, so
        // "invalid_code_expired" yields CODE_EXPIRED, not INVALID_CODE.
        val code = errorCode?.trim()?.lowercase() ?: return null
        return when {
            "expired" in code -> AccountError.CODE_EXPIRED
            "invalid_code" in code || "wrong_code" in code -> AccountError.INVALID_CODE
            "auth_failed" in code || "invalid_credentials" in code || "unauthorized" in code -> AccountError.AUTH_FAILED
            else -> null
        }
    }
}
