/*
 * Immutable wrapper that carries one OkHttp response through this package's types.
 */
package http;

public final class Response {
    public final okhttp3.Response response;

    public Response(okhttp3.Response response) {
        this.response = response;
    }
}
