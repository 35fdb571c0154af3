package http;

import java.net.Proxy;
import okhttp3.OkHttpClient;

/** Stand-in for okhttp3.OkHttpClient.Builder under an invented name: proxy and routeDatabase as fields. */
public final class HttpClientBuilder {
    final OkHttpClient.Builder builder;
    public Proxy proxy;
    public Object routeDatabase;

    HttpClientBuilder(OkHttpClient client) {
        this.builder = client.newBuilder();
        this.proxy = client.proxy();
    }
}
