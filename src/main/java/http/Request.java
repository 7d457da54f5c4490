/*
 * Immutable wrapper that carries one OkHttp request through this package's types.
 */
package http;

public final class Request {
    public final okhttp3.Request request;

    public Request(okhttp3.Request request) {
        this.request = request;
    }
}
