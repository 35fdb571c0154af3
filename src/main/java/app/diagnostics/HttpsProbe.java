package app.diagnostics;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import android.os.SystemClock;

import java.net.Proxy;

/**
 * Times one GET to url, either direct or through proxy, and logs the outcome as a
 * ReachabilityCheck.
 */
public final class HttpsProbe extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String $host;
    public final Proxy $proxy;
    public final ProbeStage $target;
    public final String $url;

    public HttpsProbe(String host, String url, ProbeStage probeStage, Proxy proxy, Continuation completion) {
        super(2, completion);
        this.$host = host;
        this.$url = url;
        this.$target = probeStage;
        this.$proxy = proxy;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        HttpsProbe probe = (HttpsProbe) create(obj, (Continuation) obj2);
        Unit unitValue = Unit.INSTANCE;
        // The result of invokeSuspend is ignored; this always returns Unit.
        probe.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation completion) {
        return new HttpsProbe(this.$host, this.$url, this.$target, this.$proxy, completion);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        NetworkDiagnostics networkDiagnostics = NetworkDiagnostics.INSTANCE;
        String str = this.$host;
        String str2 = this.$url;
        ProbeStage probeStage = this.$target;
        OkHttpClient httpClient = NetworkDiagnostics.httpClient;
        Proxy proxy = this.$proxy;
        if (proxy != null) {
            OkHttpClient.Builder builder = httpClient.newBuilder();
            if (!Intrinsics.areEqual(proxy, builder.getProxy$okhttp())) {
                // A different proxy drops the builder's route database, so the derived client does
                // not reuse it.
                builder.setRouteDatabase$okhttp(null);
            }
            builder.setProxy$okhttp(proxy);
            // The shared client is left unchanged; a proxied probe gets its own client.
            httpClient = new OkHttpClient(builder);
        }
        long startedAt = SystemClock.elapsedRealtime();
        ReachabilityCheck reachabilityCheck;
        try {
            Request.Builder requestBuilder = new Request.Builder();
            requestBuilder.url(str2);
            requestBuilder.method("GET", null);
            Request request = requestBuilder.build();
            Response response = httpClient.newCall(request).execute();
            // This label only records whether a proxy was used.
            String str3 = proxy == null ? "https-direct" : "https-socks";
            try {
                // Any HTTP status counts as reachable, error codes included; the status code is
                // recorded as is.
                reachabilityCheck = new ReachabilityCheck(probeStage, str, str2, str3, true, response.code(), Long.valueOf(SystemClock.elapsedRealtime() - startedAt), null, null, 384);
            } catch (Throwable th) {
                try {
                    throw th;
                } catch (Throwable th2) {
                    // Closes the response, then rethrows.
                    CloseableKt.closeFinally(response, th);
                    throw th2;
                }
            }
            CloseableKt.closeFinally(response, null);
        } catch (Throwable th3) {
            // Any exception while building, sending or reading marks the target unreachable. The
            // error is described, and elapsed time is still recorded.
            reachabilityCheck = new ReachabilityCheck(probeStage, str, str2, proxy == null ? "https-direct" : "https-socks", false, null, Long.valueOf(SystemClock.elapsedRealtime() - startedAt), NetworkDiagnostics.describeError(th3), null, 288);
        }
        NetworkDiagnostics.logCheck(reachabilityCheck);
        return Unit.INSTANCE;
    }
}
