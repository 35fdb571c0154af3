package app.diagnostics;

import base.AppLog;

import continuations.ContinuationHandle;

import core.UnitValue;

import coroutines.SuspendLambdaBase;

import functions.BinaryFunction;

import http.HttpClient;
import http.HttpClientBuilder;
import http.HttpResponse;
import http.RequestBuilder;

import httpcall.HttpCall;

import netrequest.HttpRequest;

import resources.Closeables;

import runtime.Checks;

import scope.CoroutineScopeContext;

import suspension.SuspendState;

import android.os.SystemClock;

import java.net.Proxy;

/**
 * Times one GET to url, either direct or through proxy, and logs the outcome as a
 * ReachabilityCheck.
 */
public final class HttpsProbe extends SuspendLambdaBase implements BinaryFunction {
    public final String $host;
    public final Proxy $proxy;
    public final ProbeStage $target;
    public final String $url;

    public HttpsProbe(String host, String url, ProbeStage probeStage, Proxy proxy, ContinuationHandle completion) {
        super(2, completion);
        this.$host = host;
        this.$url = url;
        this.$target = probeStage;
        this.$proxy = proxy;
    }

    @Override // functions.BinaryFunction
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScopeContext coroutineScopeContext = (CoroutineScopeContext) obj;
        HttpsProbe probe = (HttpsProbe) create((ContinuationHandle) obj2, coroutineScopeContext);
        UnitValue unitValue = UnitValue.INSTANCE;
        // The result of invokeSuspend is ignored; this always returns Unit.
        probe.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override // coroutines.SuspendLambdaBase
    public final ContinuationHandle create(ContinuationHandle completion, Object obj) {
        return new HttpsProbe(this.$host, this.$url, this.$target, this.$proxy, completion);
    }

    @Override // coroutines.SuspendLambdaBase
    public final Object invokeSuspend(Object obj) {
        SuspendState suspendState = SuspendState.COROUTINE_SUSPENDED;
        AppLog.throwOnFailure(obj);
        NetworkDiagnostics networkDiagnostics = NetworkDiagnostics.INSTANCE;
        String str = this.$host;
        String str2 = this.$url;
        ProbeStage probeStage = this.$target;
        HttpClient httpClient = NetworkDiagnostics.httpClient;
        Proxy proxy = this.$proxy;
        if (proxy != null) {
            HttpClientBuilder builder = httpClient.newBuilder();
            if (!Checks.areEqual(proxy, builder.proxy)) {
                // A different proxy drops the builder's route database, so the derived client does
                // not reuse it.
                builder.routeDatabase = null;
            }
            builder.proxy = proxy;
            // The shared client is left unchanged; a proxied probe gets its own client.
            httpClient = new HttpClient(builder);
        }
        long startedAt = SystemClock.elapsedRealtime();
        ReachabilityCheck reachabilityCheck;
        try {
            RequestBuilder requestBuilder = new RequestBuilder();
            requestBuilder.url(str2);
            requestBuilder.method("GET", null);
            HttpRequest request = requestBuilder.build();
            HttpResponse response = new HttpCall(httpClient, request, false).execute();
            // This label only records whether a proxy was used.
            String str3 = proxy == null ? "https-direct" : "https-socks";
            try {
                // Any HTTP status counts as reachable, error codes included; the status code is
                // recorded as is.
                reachabilityCheck = new ReachabilityCheck(probeStage, str, str2, str3, true, response.code, Long.valueOf(SystemClock.elapsedRealtime() - startedAt), null, null, 384);
            } catch (Throwable th) {
                try {
                    throw th;
                } catch (Throwable th2) {
                    // Closes the response, then rethrows.
                    Closeables.closeFinally(response, th);
                    throw th2;
                }
            }
            Closeables.closeFinally(response, null);
        } catch (Throwable th3) {
            // Any exception while building, sending or reading marks the target unreachable. The
            // error is described, and elapsed time is still recorded.
            reachabilityCheck = new ReachabilityCheck(probeStage, str, str2, proxy == null ? "https-direct" : "https-socks", false, null, Long.valueOf(SystemClock.elapsedRealtime() - startedAt), NetworkDiagnostics.describeError(th3), null, 288);
        }
        NetworkDiagnostics.logCheck(reachabilityCheck);
        return UnitValue.INSTANCE;
    }
}
