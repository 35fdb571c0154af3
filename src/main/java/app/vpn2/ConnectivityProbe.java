package app.vpn2;

import app.logging.AppLog;

import android.util.Log;

import com.pelneno.app.vpn.PelneNoService;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.Socket;

public final class ConnectivityProbe extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final java.util.List hosts;
    public final PelneNoService vpnService;

    public ConnectivityProbe(java.util.List hosts, PelneNoService vpnService, Continuation completion) {
        super(2, completion);
        this.hosts = hosts;
        this.vpnService = vpnService;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // create copies hosts and the service into a fresh instance and keeps the scope. invoke
        // then runs that instance's body at once, with Unit as the resumed value.
        ConnectivityProbe probe = (ConnectivityProbe) create(scope, (Continuation) completion);
        return probe.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object scope, Continuation completion) {
        ConnectivityProbe probe = new ConnectivityProbe(this.hosts, this.vpnService, completion);
        probe.scope = scope;
        return probe;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            Unit unitValue = Unit.INSTANCE;
            // A failed resume value is thrown here, before any host is tried.
            ResultKt.throwOnFailure(result);
            PelneNoService service = this.vpnService;
            java.util.Iterator it = this.hosts.iterator();
            // Tracks only the most recent error, so the final IOException carries the cause from
            // the last host tried.
            Throwable lastFailure = null;
            while (it.hasNext()) {
                String host = (String) it.next();
                Object callResult;
                // Connect to the host through the local SOCKS proxy
                try {
                    Socket socket = new Socket(new Proxy(Proxy.Type.SOCKS, new InetSocketAddress("127.0.0.1", 10808)));
                    try {
                        // An 8000 ms read timeout. The connect call below has its own separate
                        // 8000 ms connect timeout.
                        socket.setSoTimeout(8000);
                        // The host is left unresolved so the SOCKS proxy, not the device, resolves
                        // the name; the port is 443 unless the setting pelneno.probe.port names another.
                        socket.connect(InetSocketAddress.createUnresolved(host, Integer.getInteger("pelneno.probe.port", 443)), 8000);
                    } catch (Throwable error) {
                        // closeFinally closes the socket and attaches any close error to the
                        // original as suppressed. The original is then rethrown to the outer
                        // catch.
                        CloseableKt.closeFinally(socket, error);
                        throw error;
                    }
                    // On success the socket is closed at once, since reaching the host is all that
                    // matters.
                    CloseableKt.closeFinally(socket, null);
                    callResult = unitValue;
                } catch (Throwable error) {
                    // Any error, including one from closing, becomes a Result.Failure, so the loop
                    // moves on to the next host instead of aborting.
                    callResult = ResultKt.createFailure(error);
                }
                // Stops at the first reachable host. For example, with hosts [a, b, c] where b
                // connects, c is never tried.
                if (!(callResult instanceof Result.Failure)) {
                    String tag = service.logTag;
                    String message = "Connectivity probe succeeded | host=" + host;
                    Log.d(tag, message);
                    try {
                        Function3 logHook = AppLog.sink;
                        if (logHook != null) {
                            logHook.invoke(tag, message, null);
                        }
                    } catch (Throwable hookError) {
                        // A failing log hook is ignored so it cannot turn a successful probe into
                        // a failure.
                        ResultKt.createFailure(hookError);
                    }
                    return unitValue;
                }
                Throwable failure = ((Result.Failure) callResult).exception;
                if (failure != null) {
                    lastFailure = failure;
                    // Example entry: "probe failed | host=a | connect timed out". When getMessage
                    // is null, the simple class name is used instead.
                    PelneNoService.appendLog(service, "probe failed | host=" + host + " | " + (failure.getMessage() != null ? failure.getMessage() : failure.getClass().getSimpleName()));
                }
            }
            // Reached only when no host connected. For example, [a, b] both timing out throws with
            // b's timeout as the cause.
            throw new IOException("Connectivity probe failed", lastFailure);
        } catch (Throwable undeclared) {
            // rethrow lets the IOException and any other checked error leave invokeSuspend
            // unwrapped.
            throw rethrow(undeclared);
        }
    }

    /**
     * The unchecked cast to T lets a checked Throwable be thrown without a throws clause.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
