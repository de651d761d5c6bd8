/*
 * Supplies tags and warning and error output, each a one-line forward to TrustDefenderLogger with
 * no checks added here.
 */
package com.threatmetrix.TrustDefender.RL.codec2;

import com.threatmetrix.TrustDefender.internal.TrustDefenderLogger;

import javax.annotation.Nonnull;

/**
 * The TLS socket factory's logger, writing through TrustDefenderLogger.
 */
public final class Logging {
    private Logging() {
    }

    public static String tagFor(@Nonnull Class aClass) {
        return TrustDefenderLogger.createTag(aClass);
    }

    /**
     * This nested class shares its simple name with android.util.Log, so code using both must
     * qualify one of them.
     */
    public static class Log {
        public static void warning(String tag, String message) {
            TrustDefenderLogger.warn(tag, message);
        }

        public static void error(String tag, String message) {
            TrustDefenderLogger.error(tag, message);
        }
    }
}
