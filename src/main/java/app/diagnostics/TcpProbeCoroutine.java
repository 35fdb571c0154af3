package app.diagnostics;

import android.os.SystemClock;

import callbacks.Resumable;

import common.AppLog;

import coroutines.SuspendBlock;

import functions.TwoArgFunction;

import resources.Closeables;

import runtime.ResultFailure;
import runtime.ResultHelper;
import runtime.UnitValue;

import scope.CoroutineScopeContext;

import strings.StringChecks;

import suspension.SuspendMarker;

import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * Runs one TCP connect to host:port as a suspend block and logs the outcome as a
 * ReachabilityCheck. It never suspends and always completes with UnitValue.
 */
public final class TcpProbeCoroutine extends SuspendBlock implements TwoArgFunction {
    public final String host;
    public Object scope;
    public final int port;
    public final ProbeStage phase;
    public final String note;

    public TcpProbeCoroutine(String host, int port, ProbeStage phase, String note, Resumable continuation) {
        // Arity 2 matches invoke(scope, continuation).
        super(2, continuation);
        this.host = host;
        this.port = port;
        this.phase = phase;
        this.note = note;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        CoroutineScopeContext scopeContext = (CoroutineScopeContext) scope;
        // Each call runs on a fresh copy made by create, so this instance's own scope field is
        // never set here.
        return ((TcpProbeCoroutine) create((Resumable) continuation, scopeContext)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Resumable create(Resumable continuation, Object scope) {
        TcpProbeCoroutine probe = new TcpProbeCoroutine(this.host, this.port, this.phase, this.note, continuation);
        probe.scope = scope;
        return probe;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        SuspendMarker suspended = SuspendMarker.COROUTINE_SUSPENDED;
        AppLog.throwOnFailure(result);
        CoroutineScopeContext scopeContext = (CoroutineScopeContext) this.scope;
        String host = this.host;
        // A blank host or a port of zero or below logs nothing, and the block still completes
        // normally.
        if (!StringChecks.isBlank(host) && this.port > 0) {
            long startedAt = SystemClock.elapsedRealtime();
            String message = null;
            // Either UnitValue.INSTANCE on success or a failure wrapper holding the thrown error
            Object outcome;
            try {
                Socket socket = new Socket();
                try {
                    // The read timeout and the connect timeout are both 8000 ms, so one probe
                    // waits about 8 seconds at most to connect.
                    socket.setSoTimeout(8000);
                    socket.connect(new InetSocketAddress(host, this.port), 8000);
                } catch (Throwable e) {
                    Closeables.closeFinally(socket, e);
                    throw e;
                }
                // Success only means the connect finished. No data is sent or read.
                Closeables.closeFinally(socket, null);
                outcome = UnitValue.INSTANCE;
            } catch (Throwable e) {
                outcome = AppLog.createFailure(e);
            }
            // Failures are timed too: a connect that times out records about 8000.
            long elapsed = SystemClock.elapsedRealtime() - startedAt;
            NetworkDiagnostics networkDiagnostics = NetworkDiagnostics.INSTANCE;
            String target = host + ":" + this.port;
            boolean success = !(outcome instanceof ResultFailure);
            Long durationMs = new Long(elapsed);
            Throwable error = ResultHelper.exceptionOf(outcome);
            String errorText = error != null ? NetworkDiagnostics.describeError(error) : message;
            // Mask 32 nulls httpCode, which a TCP check never has. errorText and note pass through
            // unchanged.
            NetworkDiagnostics.logCheck(new ReachabilityCheck(this.phase, "VPN server", target, "tcp", success, null, durationMs, errorText, this.note, 32));
        }
        return UnitValue.INSTANCE;
    }
}
