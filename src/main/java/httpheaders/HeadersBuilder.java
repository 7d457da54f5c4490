/*
 * Fluent wrapper around OkHttp's header builder; every method edits the shared builder and returns
 * this.
 */
package httpheaders;

import okhttp3.Headers;

public final class HeadersBuilder {
    public final Headers.Builder builder;

    public HeadersBuilder(Headers.Builder builder) {
        this.builder = builder;
    }

    public HeadersBuilder set(String name, String value) {
        // Replaces every existing value for the name with this single value.
        builder.set(name, value);
        return this;
    }

    public HeadersBuilder removeAll(String name) {
        builder.removeAll(name);
        return this;
    }
}
