package host;

import com.pelneno.app.vpn.HevSocks5Tunnel;
import java.io.File;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the hev-socks5-tunnel native library behind HevSocks5Tunnel's three natives (a device part that
 * Robolectric cannot run): no library is loaded; start checks that the YAML config exists and marks the tunnel
 * running, stop clears it, stats are zero (no packets reach a TUN here).
 */
@Implements(HevSocks5Tunnel.class)
public class ShadowHevSocks5Tunnel {
    public static volatile String runningConfig;

    @Implementation
    protected static void __staticInitializer__() {}

    /**
     * The tun descriptor is ignored, whereas the native library reads and writes packets through
     * it.
     */
    @Implementation
    protected static void TProxyStartService(String configPath, int tunFd) {
        if (!new File(configPath).isFile()) throw new IllegalStateException("hev-socks5-tunnel: no config " + configPath);
        runningConfig = configPath;
    }

    @Implementation
    protected static void TProxyStopService() {
        runningConfig = null;
    }

    @Implementation
    protected static long[] TProxyGetStats() {
        return new long[] {0, 0, 0, 0};
    }
}
