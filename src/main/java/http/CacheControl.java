/*
 * Shared cache policy constant that is the same object as OkHttp's FORCE_CACHE, so requests using
 * it are answered only from the cache.
 */
package http;

public final class CacheControl {
    public static final okhttp3.CacheControl DEFAULT = okhttp3.CacheControl.FORCE_CACHE;
}
