/*
 * Holds a context and a FirebaseAnalytics instance that getInstance creates on the first
 * analytics.value read, not at construction.
 */
package app.analytics

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * What SubscriptionSideEffects reports a paid subscription period with, once: the analytics and the
 * context of its flags (prefs kosher_vpn_paid_conversions).
 */
class PaidConversionReporter(@JvmField val context: Context) {
    @JvmField
    val analytics: Lazy<FirebaseAnalytics> = lazy { FirebaseAnalytics.getInstance(context) }
}
