/*
 * Times one TCP connection to a given host and port and logs the result through
 * NetworkDiagnostics.logCheck. invoke builds a fresh instance through create, carrying over host,
 * port, phase and note, and then runs invokeSuspend on that instance. invokeSuspend blocks the
 * calling thread for up to the connect timeout and turns any connect or close error into a failed
 * check instead of throwing it.
 */
package app.diagnostics;

import android.os.SystemClock;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * Runs one TCP connect to host:port as a suspend block and logs the outcome as a
 * ReachabilityCheck. It never suspends and always completes with Unit.
 */
public final class TcpProbeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String host;
    /**
     * Only create sets scope, and invokeSuspend never reads it.
     */
    public Object scope;
    public final int port;
    public final ProbeStage phase;
    public final String note;

    public TcpProbeCoroutine(String host, int port, ProbeStage phase, String note, Continuation continuation) {
        super(2, continuation);
        this.host = host;
        this.port = port;
        this.phase = phase;
        this.note = note;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each call runs on a new instance, so a single TcpProbeCoroutine can be started several
        // times without the runs sharing state.
        return ((TcpProbeCoroutine) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        TcpProbeCoroutine probe = new TcpProbeCoroutine(this.host, this.port, this.phase, this.note, continuation);
        probe.scope = scope;
        return probe;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the resumed value is a failure; invoke always passes Unit, so that path
        // never throws here.
        ResultKt.throwOnFailure(result);
        String host = this.host;
        // A blank host or a port of 0 or below logs nothing at all, and the block still returns
        // Unit.
        if (!StringsKt.isBlank(host) && this.port > 0) {
            long startedAt = SystemClock.elapsedRealtime();
            String message = null;
            // Either Unit.INSTANCE on success or a failure wrapper holding the thrown error
            Object outcome;
            try {
                Socket socket = new Socket();
                try {
                    // The read timeout and the connect timeout are both 8000 ms, so an unreachable
                    // host fails after roughly eight seconds.
                    socket.setSoTimeout(8000);
                    socket.connect(new InetSocketAddress(host, this.port), 8000);
                } catch (Throwable e) {
                    // Closes the socket and passes e so any close error can be attached to it,
                    // then rethrows e so the outer catch records it as the failure.
                    CloseableKt.closeFinally(socket, e);
                    throw e;
                }
                // The socket is closed right after connecting, and nothing is sent over it. If
                // this close throws, the outer catch records a failure even though the connect
                // succeeded.
                CloseableKt.closeFinally(socket, null);
                outcome = Unit.INSTANCE;
            } catch (Throwable e) {
                outcome = ResultKt.createFailure(e);
            }
            // elapsedRealtime is monotonic, so wall-clock changes do not skew the duration. The
            // measured time covers socket creation, connect and close.
            long elapsed = SystemClock.elapsedRealtime() - startedAt;
            // For example, host vpn and port 443 give the target string vpn:443.
            String target = host + ":" + this.port;
            boolean success = !(outcome instanceof Result.Failure);
            Long durationMs = new Long(elapsed);
            Throwable error = outcome instanceof Result.Failure ? ((Result.Failure) outcome).exception : null;
            // message is never assigned above, so a successful connect leaves errorText null.
            String errorText = error != null ? NetworkDiagnostics.describeError(error) : message;
            // Mask 32 keeps httpCode null, which fits a plain TCP connect that has no HTTP status.
            NetworkDiagnostics.logCheck(new ReachabilityCheck(this.phase, "VPN server", target, "tcp", success, null, durationMs, errorText, this.note, 32));
        }
        return Unit.INSTANCE;
    }
}
