package netrequest;

import okhttp3.Request;

/** Stand-in for okhttp3.Request under an invented name: holds the real request. */
public final class HttpRequest {
    public final Request request;

    public HttpRequest(Request request) {
        this.request = request;
    }
}
