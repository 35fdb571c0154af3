package app.analytics

import android.content.Context
import android.os.Bundle
import android.util.Log
import app.logging.AppLog
import com.google.firebase.analytics.FirebaseAnalytics
import com.pelneno.shared.models.UserProfile

/**
 * Reports a paid subscription period to analytics once (SubscriptionSideEffects); the flags live in
 * prefs kosher_vpn_paid_conversions.
 */
class PaidConversionReporter(val context: Context) {
    val analytics: Lazy<FirebaseAnalytics> = lazy { FirebaseAnalytics.getInstance(context) }

    /**
     * Logs subscription_paid for a signed-in user with an active, non-trial subscription, once per
     * user and period (its expiry date); a failed call leaves the flag unset, so it is tried again.
     */
    fun report(userId: String?, profile: UserProfile?) {
        if (userId.isNullOrBlank() || profile == null || !profile.subscriptionActive || profile.subscriptionIsTrial) return
        val expireAt = profile.subscriptionExpireAt?.takeIf { it.isNotBlank() } ?: return
        val prefs = context.getSharedPreferences("kosher_vpn_paid_conversions", Context.MODE_PRIVATE)
        val key = "reported_${userId}_$expireAt"
        if (prefs.getBoolean(key, false)) return
        runCatching {
            val bundle = Bundle()
            bundle.putString("plan_name", profile.planName)
            bundle.putString("period_end", expireAt)
            analytics.value.logEvent("subscription_paid", bundle)
        }.onFailure { error ->
            val message = "Failed to log paid conversion: ${error.message}"
            Log.e("PaidConversionReporter", message, error)
            runCatching { AppLog.sink?.invoke("PaidConversionReporter", message, error) }
        }.onSuccess {
            prefs.edit().putBoolean(key, true).apply()
            AppLog.d("PaidConversionReporter", "Paid conversion reported for period ending $expireAt")
        }
    }
}
