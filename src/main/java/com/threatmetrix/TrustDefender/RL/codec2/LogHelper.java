/*
 * Gives the host lookup a tag builder plus debug and info printers. Each one is a single
 * forwarding call into TrustDefenderLogger with no filtering of its own.
 */
package com.threatmetrix.TrustDefender.RL.codec2;

import com.threatmetrix.TrustDefender.internal.TrustDefenderLogger;

import javax.annotation.Nonnull;

/**
 * The host lookup's logger, writing through TrustDefenderLogger.
 */
public final class LogHelper {
    private LogHelper() {
    }

    public static String tagFor(@Nonnull Class aClass) {
        return TrustDefenderLogger.createTag(aClass);
    }

    public static class Printer {
        /**
         * Debug output goes through DevLogger's debugMessage, while info calls
         * TrustDefenderLogger.info directly.
         */
        public static void debug(String tag, String message) {
            TrustDefenderLogger.DevLogger.debugMessage(tag, message);
        }

        public static void info(String tag, String message) {
            TrustDefenderLogger.info(tag, message);
        }
    }
}
