package app.ui2

import android.graphics.drawable.Drawable

/** One launchable app of the split-tunnel list (InstalledAppsLoader). */
data class InstalledApp(@JvmField val packageName: String, @JvmField val label: String, val icon: Drawable?)
