package com.threatmetrix.TrustDefender.internal;

import android.net.TrafficStats;

/**
 * The packets this app has sent and received since boot.
 */
public class NetCounter {
    private final int uid;

    public NetCounter(AppFileStore store) {
        this.uid = store.context.getApplicationInfo().uid;
    }

    public int getTxCount() {
        return (int) TrafficStats.getUidTxPackets(uid);
    }

    public int getRxCount() {
        return (int) TrafficStats.getUidRxPackets(uid);
    }
}
