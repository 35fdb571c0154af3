/*
 * Returns the device id from private shared preferences, creating and saving a random UUID the
 * first time.
 */
package com.pelneno.app.device

import android.content.Context
import java.util.UUID

/**
 * Stable device id: made once (a random UUID) and kept in prefs kosher_vpn_device, so the OLC RTC
 * client and the API client see the same value across starts.
 */
object DeviceIdProvider {
  private const val PREFS = "kosher_vpn_device"
  private const val KEY_DEVICE_ID = "device_id"

  /**
   * Synchronized so that two first-time callers cannot each create and return a different UUID. A
   * blank stored value counts as missing and is replaced.
   */
  @Synchronized
  fun get(context: Context): String {
    val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
    prefs.getString(KEY_DEVICE_ID, null)?.takeIf { it.isNotBlank() }?.let { return it }
    val created = UUID.randomUUID().toString()
    prefs.edit().putString(KEY_DEVICE_ID, created).apply()
    return created
  }
}
