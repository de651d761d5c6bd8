/*
 * Supplies class tags, info messages and errors with a throwable. Every call is passed straight to
 * TrustDefenderLogger, and the output methods sit in the nested class.
 */
package com.threatmetrix.TrustDefender.RL.codec2;

import com.threatmetrix.TrustDefender.internal.TrustDefenderLogger;

import javax.annotation.Nonnull;

/**
 * The socket probe's logger, writing through TrustDefenderLogger.
 */
public final class Logs {
    private Logs() {
    }

    public static String tagFor(@Nonnull Class aClass) {
        return TrustDefenderLogger.createTag(aClass);
    }

    /**
     * This shares its simple name with the package's Logger class; callers outside Logs reach it
     * as Logs.Logger.
     */
    public static class Logger {
        public static void log(String tag, String message) {
            TrustDefenderLogger.info(tag, message);
        }

        public static void logError(String tag, String message, Throwable throwable) {
            TrustDefenderLogger.errorWithThrowable(tag, message, throwable);
        }
    }
}
