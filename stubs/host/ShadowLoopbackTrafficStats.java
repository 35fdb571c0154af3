package host;

import android.net.TrafficStats;
import java.nio.file.Files;
import java.nio.file.Paths;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowTrafficStats;

/**
 * Stand-in for the device's per-uid byte counters, which Robolectric leaves unsupported: every connection here
 * runs on loopback, so the uid counters read the lo interface's byte counters from /proc/net/dev (-1 when absent).
 */
@Implements(TrafficStats.class)
public class ShadowLoopbackTrafficStats extends ShadowTrafficStats {
    /**
     * The uid is ignored, so all loopback traffic counts, whereas Android counts only that uid's
     * bytes.
     */
    @Implementation
    protected static long getUidRxBytes(int uid) {
        return loopback(0);
    }

    @Implementation
    protected static long getUidTxBytes(int uid) {
        return loopback(8);
    }

    private static long loopback(int column) {
        try {
            for (String line : Files.readAllLines(Paths.get("/proc/net/dev"))) {
                String trimmed = line.trim();
                if (trimmed.startsWith("lo:")) {
                    return Long.parseLong(trimmed.substring(3).trim().split("\\s+")[column]);
                }
            }
        } catch (Exception ignored) {
        }
        return -1;
    }
}
