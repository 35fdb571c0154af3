/*
 * Merges preferences from a source into an existing snapshot and assembles the overlay UI state. A
 * source entry is kept only if the source's key list includes it (a null list keeps all) and the
 * current snapshot lacks that key name. Existing values are never overwritten: with current {a}
 * and source {a, b}, only b is added. Kept entries go into a mutable copy under keys chosen by
 * runtime type, and the result is frozen as read-only.
 */
package app.ui2

import app.prefs.PreferenceKey
import app.prefs.PreferenceKeys
import app.prefs.PreferenceSnapshot
import app.prefs.PreferenceSource

fun ConvertPreferences(source: PreferenceSource, current: PreferenceSnapshot): PreferenceSnapshot {
    val existingKeys = current.asMap().keys.map { it.name }.toSet()
    val imported = source.prefs.all
        .filter { (key, _) -> source.keys?.contains(key) ?: true }
        .mapValues { (_, value) ->
            when (value) {
                is Set<*> -> value.toSet()
                else -> value
            }
        }
        .filterKeys { it !in existingKeys }
    val snapshot = PreferenceSnapshot(current.asMap().toMutableMap(), isMutable = true)
    // A value of any other type matches no branch and is dropped.
    imported.forEach { (key, value) ->
        when (value) {
            is Boolean -> snapshot.put(PreferenceKey(key), value)
            is Int -> snapshot.put(PreferenceKey(key), value)
            is Long -> snapshot.put(PreferenceKey(key), value)
            is Float -> snapshot.put(PreferenceKey(key), value)
            is String -> snapshot.put(PreferenceKeys.stringKey(key), value)
            is Set<*> -> {
                @Suppress("UNCHECKED_CAST")
                snapshot.put(PreferenceKeys.stringSetKey(key), value as Set<String>)
            }
        }
    }
    return PreferenceSnapshot(snapshot.asMap().toMutableMap(), isMutable = false)
}

/**
 * Split tunnel state always starts from defaults and payment plans always start hidden, whatever
 * the inputs.
 */
private fun combineOverlayStates(
    primary: OverlayPrimaryState,
    secondary: OverlaySecondaryState,
): OverlayUiState = OverlayUiState(
    legalDocument = primary.legalDocument,
    showDeleteAccountConfirmation = primary.showDeleteAccountConfirmation,
    showInactiveSubscriptionSheet = primary.showInactiveSubscriptionSheet,
    showProfileSettings = primary.showProfileSettings,
    showLanguageSelector = secondary.showLanguageSelector,
    showVpnDisclosure = secondary.showVpnDisclosure,
    appLanguage = secondary.appLanguage,
    changePassword = secondary.changePassword,
    splitTunnel = SplitTunnelUiState(),
    showPaymentPlans = false,
)
