package app.ui2

import android.content.Context
import com.pelneno.shared.models.UserProfile

/*
 * The subscription reactions of the view model (SubscriptionSideEffects, a compiled collector kept
 * outside the build, kinds 0 and 1; kind 2 is PaidConversionReporter.report).
 */

/**
 * The paywall prompt: shown to a signed-in user whose loaded profile has no active subscription,
 * unless that user dismissed it; an active subscription or no user hides it and forgets the
 * dismissal, so a later lapse shows it again.
 */
internal fun MainViewModel.updateSubscriptionPrompt(userId: String?, profile: UserProfile?) {
    if (!userId.isNullOrBlank() && profile != null) {
        if (profile.subscriptionActive) {
            promptDismissedUserId = null
            subscriptionPromptVisible.value = false
        } else {
            subscriptionPromptVisible.value = promptDismissedUserId != userId
        }
    } else {
        promptDismissedUserId = null
        subscriptionPromptVisible.value = false
    }
}

/**
 * The expiry reminder: once the days left reach a threshold of EXPIRY_REMINDER_DAYS (the smallest
 * one reached), the days left are published once per user, expiry date and threshold (flags in
 * prefs kosher_vpn_expiry_reminders). No active subscription or no expiry date clears it.
 */
internal fun MainViewModel.updateExpiryReminder(userId: String?, profile: UserProfile?) {
    val expireAt = profile?.subscriptionExpireAt
    if (userId.isNullOrBlank() || profile == null || !profile.subscriptionActive || expireAt.isNullOrBlank()) {
        expiryReminderDays.value = null
        return
    }
    val daysLeft = profile.subscriptionDaysLeft ?: return
    val reminder = MainViewModel.EXPIRY_REMINDER_DAYS.filter { daysLeft <= it }.minOrNull() ?: return
    val prefs = context.getSharedPreferences("kosher_vpn_expiry_reminders", Context.MODE_PRIVATE)
    val key = "shown_${userId}_${expireAt}_$reminder"
    if (!prefs.getBoolean(key, false)) {
        // The flag is written before the value is published, so a later trigger for the same key
        // publishes nothing.
        prefs.edit().putBoolean(key, true).apply()
        expiryReminderDays.value = daysLeft
    }
}
