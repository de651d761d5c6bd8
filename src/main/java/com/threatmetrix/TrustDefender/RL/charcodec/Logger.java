/*
 * Static wrappers that pass tag creation and debug, warning and info logging through to
 * TrustDefenderLogger; the private constructor stops instances from being made.
 */
package com.threatmetrix.TrustDefender.RL.charcodec;

import com.threatmetrix.TrustDefender.internal.TrustDefenderLogger;

/**
 * The profiling connection's logger, writing through TrustDefenderLogger.
 */
public final class Logger {
    private Logger() {
    }

    public static String getTag(Class<?> aClass) {
        return TrustDefenderLogger.createTag(aClass);
    }

    public static void debug(String tag, String message) {
        TrustDefenderLogger.DevLogger.debugMessage(tag, message);
    }

    /**
     * The argument is appended right after the message, not put into a placeholder.
     */
    public static void debugFormat(String tag, String message, String arg) {
        TrustDefenderLogger.DevLogger.debugMessage(tag, message + arg);
    }

    /**
     * Exceptions are logged at warning level, with the throwable passed along.
     */
    public static void logException(String tag, String message, Exception e) {
        TrustDefenderLogger.warnWithThrowable(tag, message, e);
    }

    public static class Verbose {
        public static void info(String tag, String message) {
            TrustDefenderLogger.info(tag, message);
        }

        public static void warn(String tag, String message) {
            TrustDefenderLogger.warn(tag, message);
        }
    }
}
