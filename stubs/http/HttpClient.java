package http;

import okhttp3.OkHttpClient;

/** Stand-in for okhttp3.OkHttpClient under an invented name: holds the real client. */
public final class HttpClient {
    public final OkHttpClient client;

    public HttpClient(OkHttpClient client) {
        this.client = client;
    }

    /** Builds a client from the builder; a changed proxy goes through OkHttp's own proxy(). */
    public HttpClient(HttpClientBuilder builder) {
        this(builder.builder.proxy(builder.proxy).build());
    }

    public HttpClientBuilder newBuilder() {
        return new HttpClientBuilder(client);
    }
}
