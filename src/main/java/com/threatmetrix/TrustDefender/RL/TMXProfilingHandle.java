package com.threatmetrix.TrustDefender.RL;

import com.threatmetrix.TrustDefender.internal.CancelToken;

/**
 * <p>The handle of one profiling run, given back by TMXProfiling.profile.</p>
 */
public class TMXProfilingHandle {
    final CancelToken cancelToken = new CancelToken();

    /**
     * <p>Stops the run; its end notifier then gets TMX_Interrupted.</p>
     */
    public void cancel() {
        cancelToken.cancel();
    }

    /**
     * <p>What the end notifier gets: the status of the run and, when it succeeded, its session
     * ID.</p>
     */
    public static class Result {
        private final String sessionID;
        private final TMXStatusCode status;

        Result(String sessionID, TMXStatusCode status) {
            this.sessionID = sessionID;
            this.status = status;
        }

        public String getSessionID() {
            return sessionID;
        }

        public TMXStatusCode getStatus() {
            return status;
        }
    }
}
