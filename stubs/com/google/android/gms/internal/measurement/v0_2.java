package com.google.android.gms.internal.measurement;

import android.os.Bundle;

/** Stand-in for the measurement client's log-event call: the event's name and parameters. */
public final class v0_2 {
    final String name;
    final Bundle params;

    public v0_2(n0_2 client, String origin, String name, Bundle params, boolean fromApp) {
        this.name = name;
        this.params = params;
    }
}
