/*
 * A mutable record filled through setters; only toString reads the fields back, as a summary line
 * followed by the headers and the bodies.
 */
package com.telnedor.netlog.data;

import java.util.Date;
import java.util.List;

/** One logged network call: what was asked, where, and what came back. */
public class HttpTransaction {
    private Date requestDate;
    private List<HttpHeader> requestHeaders;
    private String requestBody;
    private String responseBody;
    private String url;
    private String path;
    private int responseCode;
    private String method;

    public void setRequestDate(Date requestDate) {
        this.requestDate = requestDate;
    }

    public void setRequestHeaders(List<HttpHeader> requestHeaders) {
        this.requestHeaders = requestHeaders;
    }

    public void setRequestBody(String requestBody) {
        this.requestBody = requestBody;
    }

    public void setResponseBody(String responseBody) {
        this.responseBody = responseBody;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    @Override
    public String toString() {
        // Gives the date, the method, the url with path appended directly and the code, then the
        // headers, the request body and the response body on separate lines. Unset fields print as
        // null and responseCode as 0, and the headers print as a list of name: value entries.
        return requestDate + " " + method + " " + url + path + " -> " + responseCode
                + "\n" + requestHeaders + "\n" + requestBody + "\n" + responseBody;
    }
}
