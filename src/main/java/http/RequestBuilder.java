/*
 * Edits a copy of a wrapped request. The request builder and a header builder are kept separately,
 * and the headers are merged back in only when build is called.
 */
package http;

import httpheaders.HeadersBuilder;

public final class RequestBuilder {
    public final okhttp3.Request.Builder builder;
    public final HeadersBuilder headers;

    public RequestBuilder(Request request) {
        builder = request.request.newBuilder();
        headers = new HeadersBuilder(request.request.headers().newBuilder());
    }

    public Request build() {
        // The headers from the header builder replace any set through builder directly, so all
        // header edits must go through headers.
        return new Request(builder.headers(headers.builder.build()).build());
    }
}
