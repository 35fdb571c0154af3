/*
 * Tests whether host:port accepts a TCP connection and reports it to
 * NetworkDiagnostics.updateState as a RouteProbe inside a CheckStepAction. It first resolves the
 * host to address strings for the report, then connects, closes the socket at once, and records
 * reachability, elapsed time and any connect error. create copies host and port into an instance
 * bound to the new continuation, and invoke runs it.
 */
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

public final class TcpProbe extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String host;
    public final int port;

    public TcpProbe(String host, int port, Continuation completion) {
        super(2, completion);
        this.host = host;
        this.port = port;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object completion) {
        return ((TcpProbe) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object value, Continuation completion) {
        return new TcpProbe(this.host, this.port, completion);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // A blank host or a port of 0 or below skips the probe entirely and nothing is reported.
        if (!StringsKt.isBlank(this.host)) {
            if (this.port > 0) {
                // The clock starts before the lookup, so elapsed covers DNS resolution as well as
                // the connect.
                long startedAt = SystemClock.elapsedRealtime();
                Object addressesResult;
                try {
                    InetAddress[] allByName = InetAddress.getAllByName(this.host);
                    Intrinsics.checkNotNullExpressionValue(allByName, "getAllByName(...)");
                    ArrayList resolved = new ArrayList();
                    for (InetAddress inetAddress : allByName) {
                        // For example an address reported as fe80::1%wlan0 becomes fe80::1; one
                        // with no '%' is kept whole.
                        String hostAddress = inetAddress.getHostAddress();
                        // Drop the IPv6 scope suffix
                        String address = hostAddress != null ? StringsKt.substringBefore(hostAddress, '%', hostAddress) : null;
                        if (address != null) {
                            resolved.add(address);
                        }
                    }
                    addressesResult = CollectionsKt.toList(resolved);
                } catch (Throwable lookupError) {
                    addressesResult = ResultKt.createFailure(lookupError);
                }
                // A failed lookup leaves the address list empty but the connect is still tried,
                // since InetSocketAddress resolves the host itself.
                List addresses = (List) (addressesResult instanceof Result.Failure ? EmptyList.INSTANCE : addressesResult);
                Object connectResult;
                try {
                    Socket socket = new Socket();
                    try {
                        // Both the read timeout and the connect timeout are 8000 ms, so an
                        // unanswered port fails after about eight seconds rather than the system
                        // default.
                        socket.setSoTimeout(8000);
                        socket.connect(new InetSocketAddress(this.host, this.port), 8000);
                    } catch (Throwable cause) {
                        try {
                            throw cause;
                        } catch (Throwable rethrown) {
                            CloseableKt.closeFinally(socket, cause);
                            throw rethrown;
                        }
                    }
                    // A successful connect is closed immediately; only the handshake is tested and
                    // no data is sent.
                    CloseableKt.closeFinally(socket, null);
                    connectResult = Unit.INSTANCE;
                } catch (Throwable connectError) {
                    connectResult = ResultKt.createFailure(connectError);
                }
                boolean reachable = !(connectResult instanceof Result.Failure);
                Long elapsed = Long.valueOf(SystemClock.elapsedRealtime() - startedAt);
                // Only the connect error is described; a lookup error leaves no message of its
                // own.
                Throwable error = connectResult instanceof Result.Failure ? ((Result.Failure) connectResult).exception : null;
                NetworkDiagnostics.updateState(new CheckStepAction(8, new RouteProbe(this.host, this.port, addresses, reachable, elapsed, error != null ? NetworkDiagnostics.describeError(error) : null)));
            }
        }
        return Unit.INSTANCE;
    }
}
