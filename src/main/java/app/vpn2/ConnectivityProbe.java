package app.vpn2;

import F4.B_2;
import d5.E_2;

import android.util.Log;

import com.pelneno.app.vpn.PelneNoService;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.Socket;

/**
 * Tries each host in order through the local SOCKS proxy and returns on the first successful
 * connect; throws IOException if every host fails.
 */
public final class ConnectivityProbe extends L4.j implements S4.e_2 {
    public java.lang.Object scope;
    public final java.util.List hosts;
    public final PelneNoService vpnService;

    public ConnectivityProbe(java.util.List hosts, PelneNoService vpnService, J4.d_2 completion) {
        super(2, completion);
        this.hosts = hosts;
        this.vpnService = vpnService;
    }

    @Override
    public final Object l(Object scope, Object completion) {
        ConnectivityProbe probe = (ConnectivityProbe) p((J4.d_2) completion, (E_2) scope);
        return probe.s(B_2.a);
    }

    @Override
    public final J4.d_2 p(J4.d_2 completion, Object scope) {
        ConnectivityProbe probe = new ConnectivityProbe(this.hosts, this.vpnService, completion);
        probe.scope = scope;
        return probe;
    }

    @Override
    public final Object s(Object obj) {
        try {
            B_2 unitValue = B_2.a;
            K4.a_2 coroutineSuspended = K4.a_2.COROUTINE_SUSPENDED;
            a.a_2.Q(obj);
            E_2 coroutineScope = (E_2) this.scope;
            PelneNoService service = this.vpnService;
            // An empty host list skips the loop and throws IOException with a null cause.
            java.util.Iterator it = this.hosts.iterator();
            Throwable lastFailure = null;
            while (it.hasNext()) {
                java.lang.String host = (java.lang.String) it.next();
                Object callResult;
                // Connect to the host through the local SOCKS proxy
                try {
                    Socket socket = new Socket(new Proxy(Proxy.Type.SOCKS, new InetSocketAddress("127.0.0.1", 10808)));
                    try {
                        // Read and connect timeouts are both 8000 ms, so a host that never answers
                        // costs about 8 seconds before the next one is tried.
                        socket.setSoTimeout(8000);
                        // The host is left unresolved so the SOCKS proxy, not the device, resolves
                        // the name; the port is 443 unless the setting pelneno.probe.port names another.
                        socket.connect(InetSocketAddress.createUnresolved(host, Integer.getInteger("pelneno.probe.port", 443)), 8000);
                    } catch (Throwable error) {
                        // The socket is closed on every path; only whether connect succeeded
                        // matters.
                        p0.c_2.p(socket, error);
                        throw error;
                    }
                    p0.c_2.p(socket, null);
                    callResult = unitValue;
                } catch (Throwable error) {
                    // A failure is captured as a value instead of thrown, so the loop can go on to
                    // the next host.
                    callResult = a.a_2.q(error);
                }
                if (!(callResult instanceof F4.m_2)) {
                    java.lang.String tag = service.logTag;
                    java.lang.String message = "Connectivity probe succeeded | host=" + host;
                    Log.d(tag, message);
                    try {
                        S4.f_2 logHook = a.a_2.c;
                        if (logHook != null) {
                            logHook.k(tag, message, null);
                        }
                    } catch (Throwable hookError) {
                        a.a_2.q(hookError);
                    }
                    return unitValue;
                }
                Throwable failure = F4.n_2.a(callResult);
                if (failure != null) {
                    lastFailure = failure;
                    // Falls back to the exception's simple class name when it carries no message.
                    PelneNoService.appendLog(service, "probe failed | host=" + host + " | " + (failure.getMessage() != null ? failure.getMessage() : failure.getClass().getSimpleName()));
                }
            }
            // Only the last failure is kept as the cause; earlier ones appear only in the service
            // log.
            throw new IOException("Connectivity probe failed", lastFailure);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
