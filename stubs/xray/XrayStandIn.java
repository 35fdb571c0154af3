package xray;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Xray executable, started as `xray run -c <config>` (see stubs/assets/xray/<abi>/xray).
 * It serves the config's SOCKS inbound; each CONNECT first opens a TCP connection to the outbound's server
 * (settings.vnext[0]) and fails when that server cannot be reached, as Xray's outbound would, then relays
 * to the requested destination directly (no VLESS/Reality protocol). Log lines go to stdout; it ends with its stdin.
 */
public final class XrayStandIn {
    public static void main(String[] args) throws Exception {
        if (args.length < 3 || !args[0].equals("run") || !args[1].equals("-c")) {
            System.out.println("usage: xray run -c <config>");
            System.exit(2);
        }
        Map<?, ?> config = (Map<?, ?>) new Json(new String(Files.readAllBytes(Paths.get(args[2])), "UTF-8")).value();
        // Only the first inbound is served, and it is taken as SOCKS without checking its
        // protocol, whereas Xray runs every inbound.
        Map<?, ?> inbound = (Map<?, ?>) ((List<?>) config.get("inbounds")).get(0);
        Map<?, ?> server = null;
        // Xray sends unrouted traffic through its first outbound; here the first outbound with
        // settings.vnext is used, wherever it stands.
        for (Object outbound : (List<?>) config.get("outbounds")) {
            Map<?, ?> settings = (Map<?, ?>) ((Map<?, ?>) outbound).get("settings");
            if (settings != null && settings.get("vnext") != null) {
                server = (Map<?, ?>) ((List<?>) settings.get("vnext")).get(0);
                break;
            }
        }
        if (server == null) {
            System.out.println("Failed to start: no outbound server in config");
            System.exit(1);
        }
        String serverHost = (String) server.get("address");
        int serverPort = ((Number) server.get("port")).intValue();
        // With no listen key this is null and the server binds loopback, whereas Xray then listens
        // on all interfaces.
        String listen = (String) inbound.get("listen");
        int port = ((Number) inbound.get("port")).intValue();
        new socks.Socks5Server(listen, port, (host, destinationPort) -> {
            try (Socket outbound = new Socket()) {
                outbound.connect(new InetSocketAddress(serverHost, serverPort), 5000);
            } catch (IOException error) {
                System.out.println("[Warning] proxy/vless/outbound: failed to dial server " + serverHost + ":" + serverPort + " > " + error.getMessage());
                throw error;
            }
            Socket socket = new Socket();
            socket.connect(new InetSocketAddress(host, destinationPort), 8000);
            System.out.println("[Info] accepted tcp:" + host + ":" + destinationPort + " [socks-in -> proxy]");
            return socket;
        });
        System.out.println("Xray stand-in started | socks " + listen + ":" + port + " | server " + serverHost + ":" + serverPort);
        // Runs until stopped; an end of stdin means the app that started it is gone.
        while (System.in.read() >= 0) {
        }
        System.exit(0);
    }

    /** Minimal JSON reader: objects, arrays, strings, numbers, true/false/null. */
    private static final class Json {
        private final String text;
        private int at;

        Json(String text) {
            this.text = text;
        }

        /**
         * Every number is read as a Double, and comments, which Xray's config loader accepts, are
         * not parsed.
         */
        Object value() {
            skip();
            char c = text.charAt(at);
            if (c == '{') {
                Map<String, Object> map = new LinkedHashMap<>();
                at++;
                skip();
                if (text.charAt(at) == '}') { at++; return map; }
                while (true) {
                    skip();
                    String key = (String) value();
                    skip();
                    at++;
                    map.put(key, value());
                    skip();
                    if (text.charAt(at++) == '}') return map;
                }
            }
            if (c == '[') {
                List<Object> list = new ArrayList<>();
                at++;
                skip();
                if (text.charAt(at) == ']') { at++; return list; }
                while (true) {
                    list.add(value());
                    skip();
                    if (text.charAt(at++) == ']') return list;
                }
            }
            if (c == '"') {
                StringBuilder sb = new StringBuilder();
                at++;
                while (text.charAt(at) != '"') {
                    char ch = text.charAt(at++);
                    if (ch == '\\') {
                        char esc = text.charAt(at++);
                        if (esc == 'u') { sb.append((char) Integer.parseInt(text.substring(at, at + 4), 16)); at += 4; }
                        else sb.append(esc == 'n' ? '\n' : esc == 't' ? '\t' : esc == 'r' ? '\r' : esc == 'b' ? '\b' : esc == 'f' ? '\f' : esc);
                    } else {
                        sb.append(ch);
                    }
                }
                at++;
                return sb.toString();
            }
            int start = at;
            while (at < text.length() && ",}] \n\r\t".indexOf(text.charAt(at)) < 0) at++;
            String word = text.substring(start, at);
            if (word.equals("true")) return Boolean.TRUE;
            if (word.equals("false")) return Boolean.FALSE;
            if (word.equals("null")) return null;
            return Double.valueOf(word);
        }

        private void skip() {
            while (at < text.length() && Character.isWhitespace(text.charAt(at))) at++;
        }
    }
}
