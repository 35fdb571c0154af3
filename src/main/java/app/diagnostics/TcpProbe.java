package app.diagnostics;

import app.ui.CheckStepAction;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import android.os.SystemClock;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

/**
 * Resolves the host, times one TCP connect, and reports both as a RouteProbe step.
 */
public final class TcpProbe extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String $host;
    public final int $port;

    public TcpProbe(String host, int port, Continuation completion) {
        super(2, completion);
        this.$host = host;
        this.$port = port;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Runs to completion on this call, because the body has no suspension point.
        return ((TcpProbe) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation completion) {
        return new TcpProbe(this.$host, this.$port, completion);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        String str = this.$host;
        // A blank host or a non-positive port reports nothing.
        if (!StringsKt.isBlank(str)) {
            int i = this.$port;
            if (i > 0) {
                NetworkDiagnostics networkDiagnostics = NetworkDiagnostics.INSTANCE;
                // Timing starts before name resolution, so elapsed covers both the lookup and the
                // connect.
                long startedAt = SystemClock.elapsedRealtime();
                Object addressesResult;
                try {
                    InetAddress[] allByName = InetAddress.getAllByName(str);
                    Intrinsics.checkNotNullExpressionValue(allByName, "getAllByName(...)");
                    ArrayList arrayList = new ArrayList();
                    for (InetAddress inetAddress : allByName) {
                        String hostAddress = inetAddress.getHostAddress();
                        // Drop the IPv6 scope suffix
                        String address = hostAddress != null ? StringsKt.substringBefore(hostAddress, '%', hostAddress) : null;
                        if (address != null) {
                            arrayList.add(address);
                        }
                    }
                    addressesResult = CollectionsKt.toList(arrayList);
                } catch (Throwable th) {
                    addressesResult = ResultKt.createFailure(th);
                }
                // A failed lookup gives an empty address list, and the connect below is still
                // tried.
                List addresses = (List) (addressesResult instanceof Result.Failure ? EmptyList.INSTANCE : addressesResult);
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
                            CloseableKt.closeFinally(socket, th2);
                            throw th3;
                        }
                    }
                    CloseableKt.closeFinally(socket, null);
                    connectResult = Unit.INSTANCE;
                } catch (Throwable th4) {
                    connectResult = ResultKt.createFailure(th4);
                }
                boolean reachable = !(connectResult instanceof Result.Failure);
                Long elapsed = Long.valueOf(SystemClock.elapsedRealtime() - startedAt);
                // error is null on success, so no description is sent.
                Throwable error = connectResult instanceof Result.Failure ? ((Result.Failure) connectResult).exception : null;
                NetworkDiagnostics.updateState(new CheckStepAction(8, new RouteProbe(str, i, addresses, reachable, elapsed, error != null ? NetworkDiagnostics.describeError(error) : null)));
            }
        }
        return Unit.INSTANCE;
    }
}
