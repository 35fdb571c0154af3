package com.google.android.gms.internal.measurement;

import com.google.firebase.analytics.FirebaseAnalytics;

/** Stand-in for the measurement client that FirebaseAnalytics holds as a: b hands a logged event (v0_2) on to the analytics stand-in. */
public final class n0_2 {
    private final FirebaseAnalytics analytics;

    public n0_2(FirebaseAnalytics analytics) {
        this.analytics = analytics;
    }

    public void b(v0_2 call) {
        analytics.logEvent(call.name, call.params);
    }
}
