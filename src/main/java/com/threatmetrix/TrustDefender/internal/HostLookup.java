/*
 * Asks InetAddress for the local host's name and answers null when the lookup fails or throws.
 */
package com.threatmetrix.TrustDefender.internal;

import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * The name of this device on the network.
 */
public final class HostLookup {
    private HostLookup() {
    }

    public static String lookupHost(AppFileStore store) {
        try {
            return InetAddress.getLocalHost().getHostName();
        } catch (UnknownHostException | RuntimeException e) {
            return null;
        }
    }
}
