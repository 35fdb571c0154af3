package httpcall;

import java.io.IOException;

/** Stand-in for OkHttp's RealCall under an invented name: execute() runs client.newCall(request). */
public final class HttpCall {
    private final http.HttpClient client;
    private final netrequest.HttpRequest request;

    public HttpCall(http.HttpClient client, netrequest.HttpRequest request, boolean forWebSocket) {
        this.client = client;
        this.request = request;
    }

    public http.HttpResponse execute() throws IOException {
        return new http.HttpResponse(client.client.newCall(request.request).execute());
    }
}
