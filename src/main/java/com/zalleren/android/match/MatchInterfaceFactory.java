package com.zalleren.android.match;

import android.text.TextUtils;

/**
 * Where the app's backend lives. Every host the app reads (API, gRPC, web, cookie, image,
 * upload ...) comes from one setting: the system property HOST_PROPERTY, or setHost, as "host" or
 * "host:port". It defaults to the loopback address, so runs and tests reach the local stand-in of
 * the backend.
 */
public class MatchInterfaceFactory {

    public static final String HOST_PROPERTY = "zalleren.match.host";

    private static final String DEFAULT_HOST = "127.0.0.1";

    /** Set by the UAT screen: false means the release hosts. */
    public static boolean DEBUG = false;

    private static MatchInterface sMatchInterface;

    public static synchronized MatchInterface getMatchInterface() {
        if (sMatchInterface == null) {
            String host = System.getProperty(HOST_PROPERTY);
            sMatchInterface = new MatchInterface(TextUtils.isEmpty(host) ? DEFAULT_HOST : host.trim());
        }
        return sMatchInterface;
    }

    /** Points every host at host ("host" or "host:port"); the hosts are built anew. */
    public static synchronized void setHost(String host) {
        System.setProperty(HOST_PROPERTY, host);
        sMatchInterface = null;
    }
}
