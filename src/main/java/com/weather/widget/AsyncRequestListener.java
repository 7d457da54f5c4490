/*
 * Callback for an asynchronous request: one method for an exception, one for result text with an
 * error code.
 */
package com.weather.widget;

public interface AsyncRequestListener {
    void asyncRequestError(Exception e);

    void asyncRequestSuccess(String result, int errorCode);
}
