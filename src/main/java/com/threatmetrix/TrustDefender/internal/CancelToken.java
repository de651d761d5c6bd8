package com.threatmetrix.TrustDefender.internal;

/**
 * <p>Set by the caller to stop a collection that is under way; the collector checks it between
 * its steps.</p>
 */
public class CancelToken {
    private volatile boolean cancelled;

    public void cancel() {
        cancelled = true;
    }

    public boolean isCancelled() {
        return cancelled;
    }
}
