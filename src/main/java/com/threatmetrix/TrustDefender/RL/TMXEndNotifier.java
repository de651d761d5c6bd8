package com.threatmetrix.TrustDefender.RL;

/**
 * <p>Called once when a profiling run has ended, whatever ended it.</p>
 */
public interface TMXEndNotifier {
    void complete(TMXProfilingHandle.Result result);
}
