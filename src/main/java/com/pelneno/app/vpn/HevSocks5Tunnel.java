/*
 * Static wrapper over a native library loaded at class initialization. start runs the tunnel from
 * a config path and a tun file descriptor, stop ends it, and getStats reads counters back from
 * native code.
 */
package com.pelneno.app.vpn;

public final class HevSocks5Tunnel {
    static {
        System.loadLibrary("hev-socks5-tunnel");
    }

    private HevSocks5Tunnel() {}

    private static native long[] TProxyGetStats();

    private static native void TProxyStartService(String configPath, int tunFd);

    private static native void TProxyStopService();

    public static void start(String configPath, int tunFd) {
        TProxyStartService(configPath, tunFd);
    }

    public static void stop() {
        TProxyStopService();
    }

    public static long[] getStats() {
        return TProxyGetStats();
    }
}
