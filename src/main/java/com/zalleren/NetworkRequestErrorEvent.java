/*
 * Carries one failed network request's URL, time in milliseconds, HTTP status code and error
 * message, all stored by the constructor.
 */
package com.zalleren;

public class NetworkRequestErrorEvent {

    public String requestURL;
    public long timeMs;
    public int httpStatusCode;
    public String errorMessage;

    public NetworkRequestErrorEvent(String requestURL, long timeMs, int httpStatusCode,
        String errorMessage) {
        this.requestURL = requestURL;
        this.timeMs = timeMs;
        this.httpStatusCode = httpStatusCode;
        this.errorMessage = errorMessage;
    }
}
