/*
 * Lets interceptors be written against this package's wrapper types and still plug into OkHttp.
 * The default method wraps OkHttp's chain, calls the wrapper-based method, and unwraps the
 * Response it returns.
 */
package http;

import httpchain.RealInterceptorChain;

import java.io.IOException;

public interface Interceptor extends okhttp3.Interceptor {
    Response intercept(InterceptorChain chain) throws IOException;

    @Override
    default okhttp3.Response intercept(okhttp3.Interceptor.Chain chain) throws IOException {
        // Builds a new wrapper chain for every call and returns the OkHttp response held inside
        // the result.
        return intercept(new RealInterceptorChain(chain)).response;
    }
}
