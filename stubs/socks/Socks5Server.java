package socks;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

/**
 * Small SOCKS5 server (no auth, CONNECT only) shared by the Xray and OLC RTC stand-ins: each request is opened
 * through the given dialer and relayed both ways until either side closes.
 */
public final class Socks5Server {
    /** Opens the outgoing connection for one CONNECT request; an IOException answers "connection refused". */
    public interface Dialer {
        Socket dial(String host, int port) throws IOException;
    }

    private final ServerSocket serverSocket;
    private final Dialer dialer;

    public Socks5Server(String host, int port, Dialer dialer) throws IOException {
        this.dialer = dialer;
        this.serverSocket = new ServerSocket();
        serverSocket.setReuseAddress(true);
        // A runtime that was just stopped may still hold the port for a moment.
        for (int attempt = 0; ; attempt++) {
            try {
                serverSocket.bind(new InetSocketAddress(InetAddress.getByName(host), port));
                break;
            } catch (java.net.BindException busy) {
                if (attempt >= 60) throw busy;
                try {
                    Thread.sleep(50);
                } catch (InterruptedException interrupted) {
                    throw busy;
                }
            }
        }
        Thread acceptor = new Thread(this::acceptLoop, "socks5-accept");
        acceptor.setDaemon(true);
        acceptor.start();
    }

    public boolean isOpen() {
        return !serverSocket.isClosed();
    }

    public void close() {
        try {
            serverSocket.close();
        } catch (IOException ignored) {
        }
    }

    private void acceptLoop() {
        while (!serverSocket.isClosed()) {
            try {
                Socket client = serverSocket.accept();
                Thread worker = new Thread(() -> serve(client), "socks5-conn");
                worker.setDaemon(true);
                worker.start();
            } catch (IOException closed) {
                return;
            }
        }
    }

    private void serve(Socket client) {
        try {
            DataInputStream in = new DataInputStream(client.getInputStream());
            OutputStream out = client.getOutputStream();
            if (in.readUnsignedByte() != 5) throw new IOException("not SOCKS5");
            // The offered methods are skipped and no-auth is always chosen; RFC 1928 would answer
            // 0xFF when the client offers none it can use.
            in.readFully(new byte[in.readUnsignedByte()]);
            out.write(new byte[] {5, 0});
            in.readUnsignedByte();
            int command = in.readUnsignedByte();
            in.readUnsignedByte();
            String host;
            int type = in.readUnsignedByte();
            if (type == 1 || type == 4) {
                byte[] address = new byte[type == 1 ? 4 : 16];
                in.readFully(address);
                host = InetAddress.getByAddress(address).getHostAddress();
            } else if (type == 3) {
                byte[] name = new byte[in.readUnsignedByte()];
                in.readFully(name);
                host = new String(name, StandardCharsets.US_ASCII);
            } else {
                throw new IOException("bad address type " + type);
            }
            int port = in.readUnsignedShort();
            if (command != 1) {
                // Code 7 means command not supported, so BIND and UDP ASSOCIATE are refused.
                out.write(new byte[] {5, 7, 0, 1, 0, 0, 0, 0, 0, 0});
                client.close();
                return;
            }
            Socket upstream;
            try {
                upstream = dialer.dial(host, port);
            } catch (IOException refused) {
                out.write(new byte[] {5, 5, 0, 1, 0, 0, 0, 0, 0, 0});
                client.close();
                return;
            }
            out.write(new byte[] {5, 0, 0, 1, 0, 0, 0, 0, 0, 0});
            out.flush();
            Thread back = new Thread(() -> pump(upstream, client), "socks5-down");
            back.setDaemon(true);
            back.start();
            pump(client, upstream);
        } catch (IOException error) {
            try {
                client.close();
            } catch (IOException ignored) {
            }
        }
    }

    private static void pump(Socket from, Socket to) {
        byte[] buffer = new byte[16384];
        try {
            InputStream in = from.getInputStream();
            OutputStream out = to.getOutputStream();
            int read;
            while ((read = in.read(buffer)) >= 0) {
                out.write(buffer, 0, read);
                out.flush();
            }
        } catch (IOException ignored) {
        } finally {
            try {
                from.close();
                to.close();
            } catch (IOException ignored) {
            }
        }
    }
}
