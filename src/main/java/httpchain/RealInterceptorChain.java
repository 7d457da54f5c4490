/*
 * Connects an OkHttp chain to the wrapper types. It wraps the chain's current request once, when
 * it is built, and proceed unwraps a request, passes it down the OkHttp chain and wraps the
 * response it gets back.
 */
package httpchain;

import http.InterceptorChain;
import http.Request;
import http.Response;

import java.io.IOException;

import okhttp3.Interceptor;

public final class RealInterceptorChain implements InterceptorChain {
    public final Interceptor.Chain chain;
    public final Request request;

    public RealInterceptorChain(Interceptor.Chain chain) {
        this.chain = chain;
        this.request = new Request(chain.request());
    }

    public Response proceed(Request request) throws IOException {
        // Sends the request that is passed in, not the stored one, so an interceptor can forward
        // an edited copy.
        return new Response(chain.proceed(request.request));
    }
}
