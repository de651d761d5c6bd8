/*
 * Holds a retry count and a connection timeout, each set through a chained setter that returns
 * this.
 */
package com.threatmetrix.TrustDefender.RL.TMXProfilingConnections;

import com.threatmetrix.TrustDefender.internal.TMXProfilingConnectionsInterface;

import java.util.concurrent.TimeUnit;

/**
 * <p>The connection settings handed to the SDK through TMXConfig.setProfilingConnections.</p>
 */
public class TMXProfilingConnections implements TMXProfilingConnectionsInterface {
    private int retryTimes;
    private long connectionTimeoutMillis;

    public TMXProfilingConnections setRetryTimes(int retryTimes) {
        this.retryTimes = retryTimes;
        return this;
    }

    public TMXProfilingConnections setConnectionTimeout(long timeout, TimeUnit unit) {
        // The timeout is kept in milliseconds whatever unit it came in: 5 with TimeUnit.SECONDS
        // stores 5000.
        this.connectionTimeoutMillis = unit.toMillis(timeout);
        return this;
    }
}
