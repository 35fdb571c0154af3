package app.ui2

import android.graphics.drawable.Drawable

/** One launchable app of the split-tunnel list (InstalledAppsLoader). */
data class InstalledApp(val packageName: String, val label: String, val icon: Drawable?)
