/*
 * Builds one block of connection statistics from a TunnelSnapshot and the UiState clock. With
 * variant 1 it calls GlassCard and hands it a new ConnectionStatsContent with variant 0 as
 * content. Variant 0 lays out a row of three StatLine entries with DividerLine calls between them:
 * time since connection, bytes in and bytes out. This class only reads the snapshot and stats, and
 * passes the same pair into the nested instance, so both variants work from the same values.
 */
package app.ui2;

import app.dashboard.TunnelSnapshot;
import app.dashboard.TunnelState;
import app.theme.AppColors;
import app.ui.auth.UiHelpers;
import app.ui.components.GlassCardKt;

import java.time.Clock;
import java.time.Instant;
import java.util.Arrays;

public final class ConnectionStatsContent extends T4.j implements S4.f_2 {

    /**
     * Source of connectedSince, status and the in and out byte counts, handed unchanged to the
     * nested variant 0 instance.
     */
    public final TunnelSnapshot connection;
    /**
     * Only currentTimeMillis is read, as the current time for the elapsed clock.
     */
    public final UiState stats;

    public ConnectionStatsContent(TunnelSnapshot connection, UiState stats, int variant) {
        super(3);
        this.variant = variant;
        this.connection = connection;
        this.stats = stats;
    }

    /**
     * Picks the branch in k: 0 for the row inside the card, any other value for the outer
     * GlassCard call; SplitTunnelScreenContent passes 1.
     */
    public final int variant;

    @Override
    public final Object k(Object scope, Object composer2, Object changed) {
        F4.B_2 unit = F4.B_2.a;
        switch (this.variant) {
            case 0: {
                y.r_2 glassScope = (y.r_2) scope;
                N.p_2 composer = (N.p_2) composer2;
                int intValue = ((Number) changed).intValue();
                T4.i_2.e(glassScope, "$this$GlassCard");
                // 0x51 is 81, which covers bits 0, 4 and 6. The test holds when only bit 4 of
                // those is set, and if composer.A() is also true, only composer.P() runs and the
                // method returns without emitting the row.
                if ((intValue & 0x51) == 16 && composer.A()) {
                    composer.P();
                    return unit;
                }
                Z.l_2 modifier = Z.l_2.b;
                Z.o_2 rowModifier = androidx.compose.foundation.layout.d_2.b(modifier, 1.0f);
                Z.f_2 verticalAlignment = Z.b_2.z;
                y.S_2 rowPolicy = y.Q_2.a(y.j.a, verticalAlignment, composer, 48);
                int compositeKey = composer.P;
                N.l0 localMap = composer.n();
                Z.o_2 materialized = Z.a_2.d(composer, rowModifier);
                x0.j.n.getClass();
                x0.n_2 constructor = x0.i_2.b;
                // For any composer.a that is not an N.d_2, N.c_2.G() is called and the branch ends
                // by throwing, so the node steps below never run for it.
                if (!(composer.a instanceof N.d_2)) {
                    N.c_2.G();
                    throw null;
                }
                composer.Y();
                if (composer.O_3) {
                    composer.m(constructor);
                } else {
                    composer.h0();
                }
                N.c_2.T(composer, x0.i_2.e, rowPolicy);
                N.c_2.T(composer, x0.i_2.d, localMap);
                x0.h_2 setKeyHash = x0.i_2.f;
                // The key step runs when composer.O_3 is set or when composer.K() no longer equals
                // compositeKey.
                if (composer.O_3 || !T4.i_2.a(composer.K(), compositeKey)) {
                    com.google.android.gms.internal.measurement.P_2.p(compositeKey, composer, compositeKey, setKeyHash);
                }
                N.c_2.T(composer, x0.i_2.c, materialized);
                y.T_2 rowScope = y.T_2.a;
                String title = O2.b_2.K(2131755154, composer);
                long nowMillis = this.stats.currentTimeMillis;
                TunnelSnapshot tunnelSnapshot = this.connection;
                n5.d_2 connectedSince = tunnelSnapshot.getConnectedSince();
                String elapsed;
                // A missing connectedSince gives a zeroed clock rather than an error.
                if (connectedSince == null) {
                    elapsed = "00:00:00";
                } else {
                    Object now;
                    try {
                        n5.d_2.Companion.getClass();
                        // Instant.ofEpochMilli throws for millisecond values outside Instant's
                        // range, which is caught here instead of escaping the layout.
                        Instant instant = Instant.ofEpochMilli(nowMillis);
                        T4.i_2.d(instant, "ofEpochMilli(...)");
                        now = new n5.d_2(instant);
                    } catch (Throwable error) {
                        now = a.a_2.q(error);
                    }
                    // Fall back to the system clock when the stored time cannot be converted
                    if (F4.n_2.a(now) != null) {
                        n5.d_2.Companion.getClass();
                        Instant instant = Clock.systemUTC().instant();
                        T4.i_2.d(instant, "instant(...)");
                        now = new n5.d_2(instant);
                    }
                    Object[] parts = new Object[3];
                    // Whole seconds between connectedSince and now, split below into hours,
                    // minutes and seconds.
                    long totalSeconds = x2.g.s(c5.a_2.g(((n5.d_2) now).a(connectedSince), c5.c_2.SECONDS));
                    long secondsPerHour = 3600;
                    // Hours are not wrapped at 24, so 90000 seconds shows as 25:00:00.
                    long hours = totalSeconds / secondsPerHour;
                    long remainder = totalSeconds % secondsPerHour;
                    long secondsPerMinute = 60;
                    long minutes = remainder / secondsPerMinute;
                    // totalSeconds % 60 equals remainder % 60 because 3600 is a multiple of 60.
                    // For 3725 seconds this gives 1 hour with 125 left, then 2 minutes and 5
                    // seconds, formatted as 01:02:05.
                    long seconds = totalSeconds % secondsPerMinute;
                    parts[0] = hours;
                    parts[1] = minutes;
                    parts[2] = seconds;
                    elapsed = String.format("%02d:%02d:%02d", Arrays.copyOf(parts, 3));
                }
                // The elapsed value uses accentPrimary only while the status is CONNECTED, and
                // textPrimary for every other TunnelState.
                UiHelpers.StatLine(title, elapsed, tunnelSnapshot.getStatus() == TunnelState.CONNECTED ? AppColors.accentPrimary : AppColors.textPrimary, y.T_2.a(rowScope, modifier), composer, 0, 0);
                UiHelpers.DividerLine(0, composer);
                // Byte counts are divided by 1048576 (2^20), so 5242880 bytes shows as 5.0 MB.
                // %.1f rounds to one decimal using the default locale.
                UiHelpers.StatLine(O2.b_2.K(2131755164, composer), String.format("%.1f MB", Arrays.copyOf(new Object[]{Float.valueOf(tunnelSnapshot.getTrafficStats().getBytesIn() / 1.048576E06F)}, 1)), AppColors.accentSecondary, y.T_2.a(rowScope, modifier), composer, 0, 0);
                UiHelpers.DividerLine(0, composer);
                UiHelpers.StatLine(O2.b_2.K(2131755165, composer), String.format("%.1f MB", Arrays.copyOf(new Object[]{Float.valueOf(tunnelSnapshot.getTrafficStats().getBytesOut() / 1.048576E06F)}, 1)), AppColors.accentPrimary, y.T_2.a(rowScope, modifier), composer, 0, 0);
                // Closes the row, matching the single composer.Y() above.
                composer.r(true);
                return unit;
            }
            default: {
                z.c_2 itemScope = (z.c_2) scope;
                N.p_2 composer = (N.p_2) composer2;
                int intValue = ((Number) changed).intValue();
                T4.i_2.e(itemScope, "$this$item");
                if ((intValue & 0x51) == 16 && composer.A()) {
                    composer.P();
                } else {
                    long accent = AppColors.accentPrimary;
                    TunnelSnapshot tunnelSnapshot = this.connection;
                    UiState uiState = this.stats;
                    // The card content is this class again with variant 0 and the same snapshot
                    // and stats, so the case 0 branch of k supplies what GlassCard receives.
                    GlassCardKt.GlassCard(null, null, false, 12, accent, V.b_2.c(435675583, composer, new ConnectionStatsContent(tunnelSnapshot, uiState, 0)), composer, 200064, 3);
                }
                return unit;
            }
        }
    }
}
