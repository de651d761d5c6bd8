/*
 * Fetches the device's public IP address as seen by the ipify service, which answers a GET with
 * the address as one plain-text line.
 */
package com.zalleren.android.util;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;

public class Ipify {
    private Ipify() {
    }

    public static String getPublicIp() throws IOException {
        return getPublicIp(false);
    }

    /**
     * Uses http unless ssl is set. The connection is wrapped by Firebase Performance so the
     * request is measured. Any failure returns an empty string rather than null or an exception.
     */
    public static String getPublicIp(boolean ssl) {
        try {
            URL url;
            if (ssl) {
                url = new URL("https://api.ipify.org");
            } else {
                url = new URL("http://api.ipify.org");
            }
            URLConnection connection = (URLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(
                    connection.getInputStream()));
            String ip = bufferedReader.readLine();
            bufferedReader.close();
            return ip;
        } catch (Exception e) {
            return "";
        }
    }
}
