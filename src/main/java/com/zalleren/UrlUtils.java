package com.zalleren;

/**
 * Decides which urls and gRPC methods may be called; a request whose url is not available is
 * cancelled.
 */
public interface UrlUtils {

    boolean urlAvailable(String url);
}
