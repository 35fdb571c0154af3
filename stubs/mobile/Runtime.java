package mobile;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * Stand-in for the gomobile OLC RTC client runtime. It joins no WebRTC room: start() serves the local SOCKS5
 * listener (socks.Socks5Server) and relays each request straight to its destination, as the room's exit peer
 * would.
 */
public final class Runtime {
    private Protector protector;
    private String socksHost = "127.0.0.1";
    private long socksPort;
    private socks.Socks5Server server;

    public void setProtector(Protector protector) { this.protector = protector; }
    public void setSocksListenHost(String host) { this.socksHost = host; }
    public void setSocksPort(long port) { this.socksPort = port; }
    /**
     * These settings are ignored, since this runtime joins no room and writes no log.
     */
    public void setDebug(boolean debug) {}
    public void setDNS(String dns) {}
    public void setCrashLogPath(String path) {}
    public void setProvider(String provider) {}
    public void setTransport(String transport) {}
    public void setRoom(String room) {}
    public void setKey(String key) {}
    public void setDeviceID(String deviceId) {}
    public void setVP8Options(long bitrate, long frameSize) {}

    public synchronized void start() throws Exception {
        server = new socks.Socks5Server(socksHost, (int) socksPort, (host, port) -> {
            Socket socket = new Socket();
            socket.connect(new InetSocketAddress(host, port), 8000);
            return socket;
        });
    }

    public void waitReady(long timeoutMs) throws Exception {
        long deadline = System.currentTimeMillis() + timeoutMs;
        while (server == null || !server.isOpen()) {
            if (System.currentTimeMillis() > deadline) throw new IOException("olcrtc: not ready after " + timeoutMs + " ms");
            Thread.sleep(20);
        }
    }

    /**
     * The timeout is ignored, and the listener closes at once.
     */
    public synchronized void stop(long timeoutMs) throws Exception {
        if (server != null) server.close();
        server = null;
    }
}
