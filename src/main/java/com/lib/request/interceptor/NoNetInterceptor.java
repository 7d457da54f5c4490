package com.lib.request.interceptor;

import httpheaders.HeadersBuilder;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import http.CacheControl;
import http.Interceptor;
import http.InterceptorChain;
import http.Request;
import http.RequestBuilder;
import http.Response;
import http.ResponseBuilder;

import httpchain.RealInterceptorChain;

import java.io.IOException;

public class NoNetInterceptor implements Interceptor {
    public final Context mContext;

    public NoNetInterceptor(Context context) {
        super();
        this.mContext = context;
    }

    @Override
    public final Response intercept(InterceptorChain chain) throws IOException {
        RealInterceptorChain realChain = (RealInterceptorChain) chain;
        ConnectivityManager connectivityManager = (ConnectivityManager) mContext
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null ConnectivityManager or a null active network both leave isConnectedInternet
        // false, so they are treated as offline.
        NetworkInfo info = connectivityManager != null ? connectivityManager.getActiveNetworkInfo() : null;
        boolean isConnectedInternet = false;
        if (info != null) {
            isConnectedInternet = info.isConnected();
        }
        Request request = realChain.request;
        if (!isConnectedInternet) {
            RequestBuilder requestBuilder = new RequestBuilder(request);
            String requestCacheControl = CacheControl.DEFAULT.toString();
            // An empty rendering removes Cache-Control entirely instead of sending an empty header
            // value.
            if (requestCacheControl.isEmpty()) {
                ((HeadersBuilder) requestBuilder.headers).removeAll("Cache-Control");
            } else {
                ((HeadersBuilder) requestBuilder.headers).set("Cache-Control", requestCacheControl);
            }
            Response response = realChain.proceed(requestBuilder.build());
            // 2592000 s = 30 × 86400 s, so a stored response up to 30 days past its freshness may
            // be served.
            String  cacheControl = "public, only-if-cached, max-stale=" + 2592000;
            ResponseBuilder responseBuilder = new ResponseBuilder(response);
            responseBuilder.headers.set("Cache-Control", cacheControl);
            responseBuilder.headers.removeAll("Pragma");
            return responseBuilder.build();
        }
        // Connected case: the original request object is forwarded with no header changes.
        return realChain.proceed(request);
    }
}
