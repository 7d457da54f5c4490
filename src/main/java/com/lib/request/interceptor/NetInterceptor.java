package com.lib.request.interceptor;

import httpheaders.HeadersBuilder;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import http.Interceptor;
import http.InterceptorChain;
import http.Request;
import http.RequestBuilder;
import http.Response;
import http.ResponseBuilder;

import httpchain.RealInterceptorChain;

import java.io.IOException;

public class NetInterceptor implements Interceptor {
    public final Context context;
    public NetInterceptor(Context context) {
        this.context = context;
    }
    @Override
    public final Response intercept(InterceptorChain chain) throws IOException {
        // The cast requires the chain to be a RealInterceptorChain; any other implementation
        // throws ClassCastException here.
        RealInterceptorChain realInterceptorChain = (RealInterceptorChain) chain;
        Request request = realInterceptorChain.request;
        RequestBuilder requestBuilder = new RequestBuilder(request);
        ((HeadersBuilder) requestBuilder.headers).set("platform", "android");
        ((HeadersBuilder) requestBuilder.headers).set("device_model", Build.MODEL);
        // The request is sent before the connectivity check, so network state only affects the
        // response headers, never the request.
        Response response = realInterceptorChain.proceed(requestBuilder.build());
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isAvailable()) {
            String cacheControl = "public,max-age=0";
            ResponseBuilder responseBuilder = new ResponseBuilder(response);
            responseBuilder.headers.removeAll("Pragma");
            responseBuilder.headers.set("Cache-Control", cacheControl);
            response = responseBuilder.build();
        }
        return response;
    }
}
