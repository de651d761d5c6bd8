package com.threatmetrix.TrustDefender.internal;

import java.util.List;

/**
 * Picks the installed packages out of the names the internal service is asked about.
 */
final class ResultFilter {
    private ResultFilter() {
    }

    static List<String> filter(AppFileStore store, List<String> names) throws InterruptedException {
        if (Thread.interrupted()) {
            throw new InterruptedException();
        }
        return Platform.filterStrings(store, names);
    }
}
