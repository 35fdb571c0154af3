/*
 * Measures, for each given server region, how long a TCP connection to its IP address takes. It
 * returns a map from region id to milliseconds, or to null when the connection fails. Regions are
 * probed one after another inside the coroutine body, so total time grows with the number of
 * regions. create copies the captured region list and view model into a fresh instance for each
 * run.
 */
package app.ui2;

import com.pelneno.shared.models.ServerRegion;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

public final class PingRegionsTask extends SuspendLambda implements Function2<Object, Object, Object> {

    public final List regions;
    public final MainViewModel viewModel;

    public PingRegionsTask(List regions, MainViewModel mainViewModel, Continuation continuation) {
        super(2, continuation);
        this.regions = regions;
        this.viewModel = mainViewModel;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((PingRegionsTask) create(scope, (Continuation) continuation))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new PingRegionsTask(this.regions, this.viewModel, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        Iterable iterable = this.regions;
        // A non-collection iterable counts as 10 elements. Kotlin's mapCapacity then adjusts for
        // the load factor, and the floor of 16 applies, so 3 regions get 16 while 30 regions get
        // 41.
        int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        if (capacity < 16) {
            capacity = 16;
        }
        // Insertion order follows the region list. A repeated id keeps its first position but ends
        // up with the later region's latency.
        LinkedHashMap latencies = new LinkedHashMap(capacity);
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            ServerRegion serverRegion = (ServerRegion) it.next();
            String id = serverRegion.getId();
            String ipAddress = serverRegion.getIpAddress();
            this.viewModel.getClass();
            // Time of a TCP connect to port 443 (setting pelneno.ping.port) in milliseconds (at least 1); null when it fails
            Object attempt;
            try {
                long startTime = System.nanoTime();
                Socket socket = new Socket();
                try {
                    // Port 443 (setting pelneno.ping.port) with a 1500 ms timeout; a slower connect counts as a failure.
                    socket.connect(new InetSocketAddress(ipAddress, Integer.getInteger("pelneno.ping.port", 443)), 1500);
                } catch (Throwable th) {
                    // Closes the socket while keeping the original error, which is then rethrown
                    // to the outer catch.
                    CloseableKt.closeFinally(socket, th);
                    throw th;
                }
                CloseableKt.closeFinally(socket, null);
                // The division by one million truncates, so a 0.4 ms connect gives 0. The next
                // check raises that to 1, so null remains the only no-result value.
                int elapsedMs = (int) ((System.nanoTime() - startTime) / 1000000);
                if (elapsedMs < 1) {
                    elapsedMs = 1;
                }
                attempt = Integer.valueOf(elapsedMs);
            } catch (Throwable th) {
                // Any failure, including a timeout or an unresolvable address, is wrapped here and
                // turned into a null entry below.
                attempt = ResultKt.createFailure(th);
            }
            Object latency = null;
            if (!(attempt instanceof Result.Failure)) {
                latency = attempt;
            }
            latencies.put(id, latency);
        }
        return latencies;
    }
}
