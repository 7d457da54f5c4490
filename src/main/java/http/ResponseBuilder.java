/*
 * Edits a copy of a wrapped response. Headers are kept in their own builder and applied last by
 * build.
 */
package http;

import httpheaders.HeadersBuilder;

public final class ResponseBuilder {
    public final okhttp3.Response.Builder builder;
    public final HeadersBuilder headers;

    public ResponseBuilder(Response response) {
        builder = response.response.newBuilder();
        headers = new HeadersBuilder(response.response.headers().newBuilder());
    }

    public Response build() {
        // Overwrites any headers set on builder directly with those from the header builder, so
        // header changes must go through headers.
        return new Response(builder.headers(headers.builder.build()).build());
    }
}
