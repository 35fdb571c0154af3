package http;

import java.io.Closeable;
import okhttp3.Response;

/** Stand-in for okhttp3.Response under an invented name: code as a field. */
public final class HttpResponse implements Closeable {
    public final Response response;
    public final int code;

    public HttpResponse(Response response) {
        this.response = response;
        this.code = response.code();
    }

    @Override
    public void close() {
        response.close();
    }
}
