/*
 * Routes the SDK's log messages to Android's Log. Most levels are gated on both Log.isLoggable for
 * the tag and a process-wide loggingDisabled switch. The error methods check only Log.isLoggable,
 * and the "Unexpected ERROR" warnings check nothing. format fills "{}" placeholders in order and
 * rejects a count mismatch, and createTag builds short prefixed tags. Every output method of
 * DevLogger has an empty body, so its formatted variants build a string and drop it. The small
 * nested classes forward to the top-level methods or to DevLogger.
 */
package com.threatmetrix.TrustDefender.internal;

import app.text.PathStringHelpers;

import android.util.Log;

import java.security.InvalidParameterException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * TrustDefenderLogger is a lightweight wrapper around the Log class.
 */
public final class TrustDefenderLogger {

    private static final String TAG = "TrustDefender";

    /**
     * Constant false, returned by isDebugEnabled.
     */
    private static final boolean DEBUG = false;

    private static final Pattern PLACEHOLDER_PATTERN = Pattern.compile("\\{\\}");
    private static final int MAX_TAG_LENGTH = 23;

    /**
     * Set through setLoggingDisabled and read by isLoggable. It silences info, warn and verbose
     * checks, but not error or warnUnexpected.
     */
    private static boolean loggingDisabled = false;

    // prevent public construction
    private TrustDefenderLogger() {
    }

    /**
     * Returns "" when message or the args array is null. Otherwise each arg replaces the next "{}"
     * in turn; a null arg prints "null", and quoteReplacement keeps "$" and "\" literal. For
     * example, ("a {} b {}", 1, null) gives "a 1 b null". Throws InvalidParameterException when
     * the placeholder count differs from the argument count.
     */
    public static String format(@Nullable final String message, @Nullable final Object... args) {
        if ((message == null) || (args == null)) {
            return "";
        }

        final Matcher matcher = PLACEHOLDER_PATTERN.matcher(message);
        final StringBuffer formattedMessage = new StringBuffer();

        for (final Object arg : args) {
            if (matcher.find()) {
                final String replacement = (arg != null) ?
                        String.valueOf(arg) :
                        "null";

                matcher.appendReplacement(formattedMessage, Matcher.quoteReplacement(replacement));
            } else {
                throw new InvalidParameterException("Incorrect number of arguments for this format string");
            }
        }

        // After all args are used, a leftover placeholder is also a mismatch. For example, two
        // "{}" with one arg throws here.
        if (matcher.find()) {
            throw new InvalidParameterException("Incorrect number of arguments for this format string");
        }

        // Copies the text after the last replaced placeholder. With zero args and no placeholders,
        // the whole message is copied.
        matcher.appendTail(formattedMessage);
        return formattedMessage.toString();
    }

    @Nonnull
    public static String createTag(@Nonnull final Class<?> aClass) {
        // Joins the prefix "c.t.tdm." and the simple class name. For example, SimInfoCollector
        // gives 24 characters, which are cut to 23: "c.t.tdm.SimInfoCollecto".
        final String shortTag = PathStringHelpers.newBuilderFrom("c.t.tdm.").append(aClass.getSimpleName()).toString();

        if (shortTag.length() > MAX_TAG_LENGTH) {
            return shortTag.substring(0, MAX_TAG_LENGTH);
        }

        return shortTag;
    }

    public static void info(final String tag, final String message) {
        if (isLoggable(tag, Log.INFO)) {
            Log.i(tag, message);
        }
    }

    /**
     * The loggability check comes before format, so a placeholder mismatch throws only when INFO
     * is loggable.
     */
    public static void infoFormatted(final String tag, final String message, final String... args) {
        if (isLoggable(tag, Log.INFO)) {
            Log.i(tag, format(message, args));
        }
    }

    public static void warn(final String tag, final String message) {
        if (isLoggable(tag, Log.WARN)) {
            Log.w(tag, message);
        }
    }

    /**
     * Formats before warn checks loggability, so a placeholder mismatch throws even when the
     * warning would not be written.
     */
    public static void warnFormatted(final String tag, final String message, final String... args) {
        warn(tag, format(message, args));
    }

    /**
     * Skips both checks and always writes at WARN.
     */
    public static void warnUnexpected(final String tag, final String message) {
        Log.w(tag, "Unexpected ERROR: " + message);
    }

    public static void warnUnexpectedFormatted(final String tag, final String message, final String... args) {
        Log.w(tag, format(PathStringHelpers.concatStrings("Unexpected ERROR: ", message), args));
    }

    public static void infoWithThrowable(final String tag, final String message, final Throwable tr) {
        if (isLoggable(tag, Log.INFO)) {
            Log.i(tag, message, tr);
        }
    }

    public static void warnWithThrowable(final String tag, final String message, final Throwable tr) {
        if (isLoggable(tag, Log.WARN)) {
            Log.w(tag, message, tr);
        }
    }

    /**
     * Both conditions must hold: the switch is off and Android allows the tag at this level.
     */
    private static boolean isLoggable(final String tag, final int level) {
        return !loggingDisabled && Log.isLoggable(tag, level);
    }

    public static class DevLogger {
        // prevent public construction
        private DevLogger() {
        }

        @Nonnull
        private static String appendDevSuffix(final String message) {
            return PathStringHelpers.concatStrings(message, ".DEV");
        }

        public static void debugMessage(final String tag, final String message) {
        }

        public static void infoMessage(final String tag, final String message) {
        }

        public static void warnMessage(final String tag, final String message) {
        }

        public static void verboseMessage(final String tag, final String message) {
        }

        public static void traceMessage(final String tag, final String message) {
        }

        public static void errorThrowableMessage(final String tag, final String message, final Throwable tr) {
        }

        public static void warnThrowableMessage(final String tag, final String message, final Throwable tr) {
        }

        public static void infoThrowable(final String tag, final String message, final Throwable tr) {
        }

        public static void warnThrowable(final String tag, final String message, final Throwable tr) {
        }

        public static void errorThrowable(final String tag, final String message, final Throwable tr) {
        }

        /**
         * The Pair variants pass two objects to format, so the message needs exactly two "{}".
         */
        public static void verboseFormattedPair(final String tag, final String message, final Object account, final Object args) {
            verboseMessage(tag, format(message, account, args));
        }

        public static void traceFormatted(final String tag, final String message, final Object message1) {
            traceMessage(tag, format(message, message1));
        }

        public static void traceFormattedPair(final String tag, final String message, final Object account, final Object args) {
            traceMessage(tag, format(message, account, args));
        }

        public static void warnFormattedPair(final String tag, final String message, final Object account, final Object args) {
            warnMessage(tag, format(message, account, args));
        }

        /**
         * Despite its name, this passes the text to infoMessage; it is dropped either way.
         */
        public static void debugFormatted(final String tag, final String message, final Object message1) {
            infoMessage(tag, format(message, message1));
        }

        /**
         * format still runs and can throw on a mismatch, even though debugMessage discards the
         * result.
         */
        public static void debugFormattedSingle(final String tag, final String message, final Object object) {
            debugMessage(tag, format(message, object));
        }

        public static void debugFormattedPair(final String tag, final String message, final Object account, final Object args) {
            debugMessage(tag, format(message, account, args));
        }

        public static void infoFormattedPair(final String tag, final String message, final Object account, final Object args) {
            infoMessage(tag, format(message, account, args));
        }

        public static void warnFormatted(final String tag, final String message, final Object message1) {
            warnMessage(tag, format(message, message1));
        }

        public static void verboseFormatted(final String tag, final String message, final Object message1) {
            verboseMessage(tag, format(message, message1));
        }
    }

    /**
     * Ignores loggingDisabled, so setLoggingDisabled does not silence errors.
     */
    public static void error(final String tag, final String message) {
        if (Log.isLoggable(tag, Log.ERROR)) {
            Log.e(tag, message);
        }
    }

    /**
     * Formats before error checks loggability, so a mismatch throws regardless of level.
     */
    public static void logError(final String tag, final String message, final String... args) {
        error(tag, format(message, args));
    }

    public static void errorWithThrowable(final String tag, final String message, final Throwable tr) {
        if (Log.isLoggable(tag, Log.ERROR)) {
            Log.e(tag, message, tr);
        }
    }

    public static boolean isDebugEnabled() {
        return DEBUG;
    }

    public static void setLoggingDisabled(final boolean isDisabled) {
        loggingDisabled = isDisabled;
    }

    public static boolean isLoggingEnabled() {
        return !loggingDisabled;
    }


    /**
     * Checks VERBOSE for the fixed "TrustDefender" tag, which also respects loggingDisabled. It
     * passes 1 or 0 to the SettingsStore singleton and returns the same answer.
     */
    public static boolean updateVerboseState() {
        final boolean isVerbose = isLoggable(TAG, Log.VERBOSE);
        SettingsStore.getInstance().setVerbose(isVerbose ? 1 : 0);
        return isVerbose;
    }

    /**
     * Profile-collection messages, written at INFO.
     */
    public static class Sink {
        private Sink() {
        }

        /**
         * write and writeLine both send the message to info unchanged. Neither adds a line break.
         */
        public static void write(final String tag, final String message) {
            info(tag, message);
        }

        public static void writeLine(final String tag, final String message) {
            info(tag, message);
        }
    }

    /**
     * Messages of the config parser: debug goes to the DEV logger, warnings and exceptions are
     * written.
     */
    public static class Internal {
        private Internal() {
        }

        /**
         * Goes to the empty DevLogger.debugMessage, so nothing is written.
         */
        public static void debug(final String tag, final String message) {
            DevLogger.debugMessage(tag, message);
        }

        public static void warning(final String tag, final String message) {
            warn(tag, message);
        }

        /**
         * Logged at WARN with the stack trace, subject to the same checks as warn.
         */
        public static void exception(final String tag, final String message, final Throwable tr) {
            warnWithThrowable(tag, message, tr);
        }
    }

    /**
     * Messages of the internal service.
     */
    public static class Output {
        private Output() {
        }

        public static void debug(final String tag, final String message) {
            DevLogger.debugMessage(tag, message);
        }

        /**
         * Subject only to Log.isLoggable, as in the top-level error.
         */
        public static void error(final String tag, final String message) {
            TrustDefenderLogger.error(tag, message);
        }
    }

    /**
     * Messages of the key store helpers.
     */
    public static class Plain {
        private Plain() {
        }

        public static void logInfo(final String tag, final String message) {
            info(tag, message);
        }

        /**
         * The detail is appended with no separator, so "failed:" and "x" give "failed:x".
         */
        public static void logWarning(final String tag, final String message, final String detail) {
            warn(tag, message + detail);
        }
    }

    /**
     * Messages of the hardware key helper.
     */
    public static class Detail {
        private Detail() {
        }

        public static void log(final String tag, final String message) {
            info(tag, message);
        }

        /**
         * The argument is appended directly with no separator, and the text is written at INFO.
         */
        public static void logFormatted(final String tag, final String message, final String arg) {
            info(tag, message + arg);
        }
    }
}
