package com.threatmetrix.TrustDefender.RL;

import com.threatmetrix.TrustDefender.internal.AppFileStore;
import com.threatmetrix.TrustDefender.internal.DeviceProfile;
import com.threatmetrix.TrustDefender.internal.TMXProfilingOptions;
import com.threatmetrix.TrustDefender.internal.TrustDefenderLogger;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

/**
 * <p>The SDK's entry point: init once with a TMXConfig, then profile once per payment attempt.</p>
 */
public final class TMXProfiling {
    private static final String TAG = TrustDefenderLogger.createTag(TMXProfiling.class);
    private static final TMXProfiling INSTANCE = new TMXProfiling();
    // A run gives up collecting after this long.
    private static final long RUN_TIMEOUT_MILLIS = 20000;

    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private volatile TMXConfig config;

    private TMXProfiling() {
    }

    public static TMXProfiling getInstance() {
        return INSTANCE;
    }

    public void init(TMXConfig config) {
        this.config = config;
    }

    /**
     * <p>Starts a profiling run in the background. The notifier is called once when it ends: with
     * TMX_OK and the options' session ID when the device profile was collected, otherwise with the
     * status that ended it and no session ID.</p>
     */
    public TMXProfilingHandle profile(final TMXProfilingOptions options, final TMXEndNotifier notifier) {
        final TMXProfilingHandle handle = new TMXProfilingHandle();
        final TMXConfig runConfig = this.config;
        executor.execute(new Runnable() {
            @Override
            public void run() {
                notifier.complete(runProfile(runConfig, options, handle));
            }
        });
        return handle;
    }

    private static TMXProfilingHandle.Result runProfile(TMXConfig runConfig, TMXProfilingOptions options, TMXProfilingHandle handle) {
        if (runConfig == null || runConfig.context == null) {
            return new TMXProfilingHandle.Result(null, TMXStatusCode.TMX_NotInitialised);
        }
        String sessionID = options.getSessionID();
        long now = System.currentTimeMillis();
        DeviceProfile deviceProfile = new DeviceProfile(new AppFileStore(runConfig.context.getApplicationContext()), now, new AtomicLong(0), now + RUN_TIMEOUT_MILLIS);
        try {
            deviceProfile.capture(null, handle.cancelToken, sessionID);
        } catch (InterruptedException e) {
            return new TMXProfilingHandle.Result(null, TMXStatusCode.TMX_Interrupted);
        } catch (RuntimeException e) {
            TrustDefenderLogger.errorWithThrowable(TAG, e.toString(), e);
            return new TMXProfilingHandle.Result(null, TMXStatusCode.TMX_Internal_Error);
        }
        return new TMXProfilingHandle.Result(sessionID, TMXStatusCode.TMX_OK);
    }

    /**
     * <p>The packages to look for come with the profiling server's reply. No server is reached
     * here, so there is no list and nothing to scan.</p>
     */
    public void scanPackages() {
    }
}
