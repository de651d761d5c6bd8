package com.threatmetrix.TrustDefender.internal;

import java.io.InputStream;

/**
 * <p>The connection settings the profiling run uses, and the types its HTTP helpers share.</p>
 */
public interface TMXProfilingConnectionsInterface {

    enum HttpMethod {
        GET,
        POST
    }

    /**
     * <p>Called once a request has ended, with its response code and, on 200, the body.</p>
     */
    interface TMXCallback {
        void onComplete(TMXHttpResponseCode responseCode, InputStream body);
    }

    /**
     * <p>The HTTP status of a request, or a negative code for a request that failed before a
     * status came back (-1 failed, -2 not sent yet, -3 unknown host, -4 timed out ...).</p>
     */
    class TMXHttpResponseCode {
        private int httpResponseCode;

        public TMXHttpResponseCode(int httpResponseCode) {
            this.httpResponseCode = httpResponseCode;
        }

        public int getHttpResponseCode() {
            return httpResponseCode;
        }

        public void setHttpResponseCode(int httpResponseCode) {
            this.httpResponseCode = httpResponseCode;
        }

        public boolean succeeded() {
            return httpResponseCode == 200;
        }

        @Override
        public String toString() {
            return String.valueOf(httpResponseCode);
        }
    }
}
