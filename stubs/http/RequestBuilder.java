package http;

import okhttp3.Request;
import okhttp3.RequestBody;

/** Stand-in for okhttp3.Request.Builder under an invented name. */
public final class RequestBuilder {
    private final Request.Builder builder = new Request.Builder();

    public RequestBuilder url(String url) {
        builder.url(url);
        return this;
    }

    public RequestBuilder method(String method, RequestBody body) {
        builder.method(method, body);
        return this;
    }

    public netrequest.HttpRequest build() {
        return new netrequest.HttpRequest(builder.build());
    }
}
