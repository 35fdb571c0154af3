/*
 * Runs one timed GET against url as a coroutine body and reports the outcome as a
 * ReachabilityCheck through NetworkDiagnostics.logCheck. create copies targetName, url, stage and
 * proxy into a fresh instance bound to the given continuation, and invoke runs that copy. Traffic
 * goes straight out when proxy is null and through the proxy otherwise, which also sets the
 * transport label.
 */
package app.diagnostics;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import android.os.SystemClock;

import java.net.Proxy;

public final class HttpsProbe extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String targetName;
    public final Proxy proxy;
    public final ProbeStage stage;
    public final String url;

    public HttpsProbe(String targetName, String url, ProbeStage stage, Proxy proxy, Continuation completion) {
        super(2, completion);
        this.targetName = targetName;
        this.url = url;
        this.stage = stage;
        this.proxy = proxy;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object completion) {
        HttpsProbe probe = (HttpsProbe) create(scope, (Continuation) completion);
        probe.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object value, Continuation completion) {
        return new HttpsProbe(this.targetName, this.url, this.stage, this.proxy, completion);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        OkHttpClient httpClient = NetworkDiagnostics.httpClient;
        if (proxy != null) {
            // A different proxy drops the builder's route database, so the derived client does
            // not reuse it.
            // The shared client is left unchanged; a proxied probe gets its own client.
            httpClient = httpClient.newBuilder().proxy(proxy).build();
        }
        // elapsedRealtime is monotonic, so the timing is unaffected by wall-clock changes; on
        // failure it spans the time until the error.
        long startedAt = SystemClock.elapsedRealtime();
        ReachabilityCheck reachabilityCheck;
        try {
            Request.Builder requestBuilder = new Request.Builder();
            requestBuilder.url(url);
            requestBuilder.method("GET", null);
            Request request = requestBuilder.build();
            Response response = httpClient.newCall(request).execute();
            String transport = proxy == null ? "https-direct" : "https-socks";
            try {
                // Any HTTP response counts as reachable, whatever its status; the code is recorded
                // so a 403 or 500 still shows up as a reply received.
                reachabilityCheck = new ReachabilityCheck(stage, targetName, url, transport, true, response.code(), Long.valueOf(SystemClock.elapsedRealtime() - startedAt), null, null, 384);
            } catch (Throwable cause) {
                try {
                    throw cause;
                } catch (Throwable rethrown) {
                    // If building the result throws, the response is closed with that cause
                    // attached before it propagates to the outer catch.
                    CloseableKt.closeFinally(response, cause);
                    throw rethrown;
                }
            }
            CloseableKt.closeFinally(response, null);
        } catch (Throwable error) {
            // Any failure, from building the request, executing the call or closing the response,
            // becomes an unreachable check with no status code and the described error.
            reachabilityCheck = new ReachabilityCheck(stage, targetName, url, proxy == null ? "https-direct" : "https-socks", false, null, Long.valueOf(SystemClock.elapsedRealtime() - startedAt), NetworkDiagnostics.describeError(error), null, 288);
        }
        NetworkDiagnostics.logCheck(reachabilityCheck);
        return Unit.INSTANCE;
    }
}
