package app.diagnostics;

import app.ui.CheckStepAction;

import base.AppLog;

import collections.CollectionUtils;
import collections.EmptyList;

import continuations.ContinuationHandle;

import core.FailureResult;
import core.ResultSupport;
import core.UnitValue;

import coroutines.SuspendLambdaBase;

import functions.BinaryFunction;

import resources.Closeables;

import runtime.Checks;

import scope.CoroutineScopeContext;

import strings.StringUtils;

import suspension.SuspendState;

import android.os.SystemClock;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

/**
 * Resolves the host, times one TCP connect, and reports both as a RouteProbe step.
 */
public final class TcpProbe extends SuspendLambdaBase implements BinaryFunction {
    public final String $host;
    public final int $port;

    public TcpProbe(String host, int port, ContinuationHandle completion) {
        super(2, completion);
        this.$host = host;
        this.$port = port;
    }

    @Override // functions.BinaryFunction
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScopeContext coroutineScopeContext = (CoroutineScopeContext) obj;
        // Runs to completion on this call, because the body has no suspension point.
        return ((TcpProbe) create((ContinuationHandle) obj2, coroutineScopeContext)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override // coroutines.SuspendLambdaBase
    public final ContinuationHandle create(ContinuationHandle completion, Object obj) {
        return new TcpProbe(this.$host, this.$port, completion);
    }

    @Override // coroutines.SuspendLambdaBase
    public final Object invokeSuspend(Object obj) {
        SuspendState suspendState = SuspendState.COROUTINE_SUSPENDED;
        AppLog.throwOnFailure(obj);
        String str = this.$host;
        // A blank host or a non-positive port reports nothing.
        if (!StringUtils.isBlank(str)) {
            int i = this.$port;
            if (i > 0) {
                NetworkDiagnostics networkDiagnostics = NetworkDiagnostics.INSTANCE;
                // Timing starts before name resolution, so elapsed covers both the lookup and the
                // connect.
                long startedAt = SystemClock.elapsedRealtime();
                Object addressesResult;
                try {
                    InetAddress[] allByName = InetAddress.getAllByName(str);
                    Checks.checkNotNullValue(allByName, "getAllByName(...)");
                    ArrayList arrayList = new ArrayList();
                    for (InetAddress inetAddress : allByName) {
                        String hostAddress = inetAddress.getHostAddress();
                        // Drop the IPv6 scope suffix
                        String address = hostAddress != null ? StringUtils.substringBefore(hostAddress, '%') : null;
                        if (address != null) {
                            arrayList.add(address);
                        }
                    }
                    addressesResult = CollectionUtils.toList(arrayList);
                } catch (Throwable th) {
                    addressesResult = AppLog.failure(th);
                }
                // A failed lookup gives an empty address list, and the connect below is still
                // tried.
                List addresses = (List) (addressesResult instanceof FailureResult ? EmptyList.INSTANCE : addressesResult);
                Object connectResult;
                try {
                    Socket socket = new Socket();
                    try {
                        socket.setSoTimeout(8000);
                        // Resolves the host again; the connect is bounded by 8000 ms. A port above
                        // 65535 fails inside this try and is reported as unreachable.
                        socket.connect(new InetSocketAddress(str, i), 8000);
                    } catch (Throwable th2) {
                        try {
                            throw th2;
                        } catch (Throwable th3) {
                            // Closes the socket, then rethrows the original error.
                            Closeables.closeFinally(socket, th2);
                            throw th3;
                        }
                    }
                    Closeables.closeFinally(socket, null);
                    connectResult = UnitValue.INSTANCE;
                } catch (Throwable th4) {
                    connectResult = AppLog.failure(th4);
                }
                boolean reachable = !(connectResult instanceof FailureResult);
                Long elapsed = Long.valueOf(SystemClock.elapsedRealtime() - startedAt);
                // error is null on success, so no description is sent.
                Throwable error = ResultSupport.exceptionOrNull(connectResult);
                NetworkDiagnostics.updateState(new CheckStepAction(8, new RouteProbe(str, i, addresses, reachable, elapsed, error != null ? NetworkDiagnostics.describeError(error) : null)));
            }
        }
        return UnitValue.INSTANCE;
    }
}
