// Stand-in for Firebase Analytics: records the logged events in memory (no analytics service here).
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle
import com.google.android.gms.internal.measurement.n0_2

class FirebaseAnalytics private constructor() {
    /** Every event logged in this process, oldest first, as (name, parameters). */
    val events = mutableListOf<Pair<String, Bundle?>>()

    /** The measurement client that logged events go through. */
    @JvmField
    val a = n0_2(this)

    fun logEvent(name: String, params: Bundle?) {
        synchronized(events) { events += name to params }
    }

    companion object {
        private val instance = FirebaseAnalytics()

        /**
         * Ignores the context, unlike Firebase, which builds its instance from it.
         */
        @JvmStatic
        fun getInstance(context: Context): FirebaseAnalytics = instance
    }
}
