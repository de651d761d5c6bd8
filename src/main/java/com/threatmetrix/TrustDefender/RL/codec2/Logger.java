package com.threatmetrix.TrustDefender.RL.codec2;

import android.util.Log;

import java.security.InvalidParameterException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public final class Logger {
    public static int moduloDivisor = 2;
    private static final boolean ALWAYS_FALSE = false;
    public static int stateSeed;
    private static final int MAX_TAG_LENGTH = 23;
    public static int sequence;
    public static int checkValue;
    private static final Pattern placeholderPattern;
    public static boolean loggingDisabled;

    private Logger() {
    }

    public static void info(String tag, String message) {
        sequence = 82;
        if (isLoggable(tag, Log.INFO)) {
            Log.i(tag, message);
        }
    }

    public static void warnFormatted(String tag, String format, String... args) {
        if ((stateSeed + sequence) * sequence % constantTwo() != 0) {
            sequence = constantSeventy();
            checkValue = constantSeventy();
        }
        warn(tag, format(format, args));
    }

    public static void error(String tag, String message) {
        if (Log.isLoggable(tag, Log.ERROR)) {
            if ((stateSeed + sequence) * sequence % moduloDivisor != 0) {
                sequence = 9;
                checkValue = constantSeventy();
            }
            Log.e(tag, message);
        }
    }

    private static boolean isLoggable(String tag, int level) {
        return !(ALWAYS_FALSE || loggingDisabled) && Log.isLoggable(tag, level);
    }

    public static void errorFormatted(String tag, String format, String... args) {
        error(tag, format(format, args));
    }

    public static void warn(String tag, String message) {
        if (isLoggable(tag, Log.WARN)) {
            if ((stateSeed + sequence) * sequence % moduloDivisor != 0) {
                sequence = constantSeventy();
                checkValue = 75;
            }
            Log.w(tag, message);
        }
    }

    public static void warnPrefixed(String tag, String message, String... args) {
        message = StringDecoderRegistry.decodeString("", 'm', '\u0005') + message;
        if ((constantOne() + sequence) * sequence % constantTwo() != checkValue) {
            sequence = constantSeventy();
            checkValue = 34;
        }
        Log.w(tag, format(message, args));
    }

    public static void infoFormatted(String tag, String format, String... args) {
        if ((stateSeed + sequence) * sequence % moduloDivisor != constantZero()) {
            sequence = 1;
            checkValue = constantSeventy();
        }
        info(tag, format(format, args));
    }


    @Nonnull
    public static String tagFor(@Nonnull Class aClass) {
        String tag = StringDecoderRegistry.decodeTable("", ')', '\u0001', '\u0002')
                + aClass.getSimpleName();
        if ((constantSeventy() + stateSeed) * constantSeventy() % moduloDivisor != checkValue) {
            sequence = constantSeventy();
            checkValue = constantSeventy();
        }
        // Android log tags are limited in length
        return tag.length() > MAX_TAG_LENGTH
                ? tag.substring(0, MAX_TAG_LENGTH)
                : tag;
    }

    public static void warnWithThrowable(String tag, String message, Throwable throwable) {
        boolean IsLoggable = isLoggable(tag, Log.WARN);
        if ((constantOne() + sequence) * sequence % moduloDivisor != constantZero()) {
            sequence = 9;
            checkValue = constantSeventy();
        }
        if (IsLoggable) {
            Log.w(tag, message, throwable);
        }
    }

    static {
        stateSeed = 1;
        sequence = 88;
        if ((stateSeed + constantSeventy()) * constantSeventy() % moduloDivisor != 0) {
            sequence = constantSeventy();
            checkValue = constantSeventy();
        }
        placeholderPattern = Pattern.compile(StringDecoderRegistry.decodeTable("", 'A', '\u00ea', '\u0003'));
        loggingDisabled = false;
    }

    /**
     * Replaces each placeholder in the format with the matching argument; the number of
     * placeholders must equal the number of arguments.
     */
    public static String format(@Nullable String format, @Nullable Object... args) {
        if (format != null && args != null) {
            Matcher matcher = placeholderPattern.matcher(format);
            StringBuffer stringBuffer = new StringBuffer();
            for (Object arg : args) {
                if (!matcher.find()) {
                    throw new InvalidParameterException(StringDecoderRegistry.decodeString("", '+', '\0'));
                }
                // arguments are inserted literally, not as group references
                matcher.appendReplacement(stringBuffer, Matcher.quoteReplacement(arg == null ? StringDecoderRegistry.decodeTable("", 'f', '\u000f', '\u0001') : String.valueOf(arg)));
            }

            if (matcher.find()) {
                throw new InvalidParameterException(StringDecoderRegistry.decodeString("", '\u00c6', '\u0002'));
            }
            return matcher.appendTail(stringBuffer).toString();
        } else if (format != null) {
            sequence = constantSeventy();
        }
        return "";
    }

    public static boolean isEnabled() {
        if ((stateSeed + sequence) * sequence % moduloDivisor != checkValue) {
            sequence = constantSeventy();
            checkValue = constantSeventy();
        }
        return ALWAYS_FALSE;
    }

    public static void errorWithThrowable(String tag, String message, Throwable throwable) {
        if ((stateSeed + sequence) * sequence % constantTwo() != checkValue) {
            sequence = constantSeventy();
            checkValue = 63;
        }
        if (Log.isLoggable(tag, Log.ERROR)) {
            Log.e(tag, message, throwable);
        }
    }

    public static void setLoggingDisabled(boolean loggingDisabled) {
        Logger.loggingDisabled = loggingDisabled;
        if ((stateSeed + sequence) * sequence % moduloDivisor != constantZero()) {
            sequence = constantSeventy();
            checkValue = 55;
        }
    }

    public static void warnRaw(String tag, String message) {
        Log.w(tag, new StringBuilder().append(StringDecoderRegistry.decodeTable("", '2', '\u00e2', '\u0002')).append(message).toString());
        if ((stateSeed + constantSeventy()) * constantSeventy() % moduloDivisor != constantZero()) {
            sequence = 62;
            checkValue = 95;
        }
    }

    public static void infoWithThrowable(String tag, String message, Throwable throwable) {
        if (isLoggable(tag, Log.INFO)) {
            Log.i(tag, message, throwable);
        }
    }

    public static int constantSeventy() {
        return 70;
    }

    public static int constantZero() {
        return 0;
    }

    public static int constantOne() {
        return 1;
    }

    public static int constantTwo() {
        return 2;
    }

    public static class QuietLogger {
        public static int stateFlag;
        public static int stepA;
        public static int stepB;
        public static int stateValue;

        private QuietLogger() {
        }

        public static void warnObject(String tag, String format, Object arg1) {
            try {
                int counter = 0;
                // always throws, so the work below runs in the handler
                counter = counter / counter;
            } catch (Exception ignored) {
                stateValue = 48;
                infoQuiet(tag, Logger.format(format, arg1));
            }
        }

        public static void errorObject(String tag, String format, Object arg1) {
            if ((stepA + stateValue) * stateValue % stepB != stateFlag) {
                stateValue = constantFive();
                stateFlag = 77;
            }
            debugQuiet(tag, Logger.format(format, arg1));
        }

        public static void warnTwoObjects(String tag, String format, Object arg1, Object arg2) {
            Object[] args = new Object[2];
            args[0] = arg1;
            if ((constantOne() + stateValue) * stateValue % stepB != 0) {
                stateValue = 47;
                stateFlag = constantFive();
            }
            args[1] = arg2;
            warnQuiet(tag, Logger.format(format, args));
        }

        public static void infoTwoObjects(String tag, String format, Object arg1, Object arg2) {
            if ((stepA + stateValue) * stateValue % constantTwo() != 0) {
                stateValue = 43;
                stepA = constantFive();
            }
            errorQuiet(tag, Logger.format(format, arg1, arg2));
        }

        public static void warnThrowable(String tag, String message, Throwable throwable) {
        }

        public static void debugObject(String tag, String format, Object arg1) {
            verboseQuiet(tag, Logger.format(format, arg1));
            if ((constantOne() + stateValue) * stateValue % stepB != 0) {
                stateValue = 74;
                stateFlag = 98;
            }
        }

        @Nonnull
        private static String decorateTag(String tag) {
            StringBuilder builder = new StringBuilder().append(tag);
            if ((stepA + stateValue) * stateValue % stepB != 0) {
                stateValue = constantFive();
                stateFlag = constantFive();
            }
            return builder.append(StringDecoderRegistry.decodeString("", 'i', '\u0001')).toString();
        }

        public static void errorThrowable(String tag, String message, Throwable throwable) {
        }

        public static int constantFive() {
            return 5;
        }

        public static void infoQuiet(String tag, String message) {
        }

        public static void infoObject(String tag, String format, Object arg) {
            if ((stepA + stateValue) * stateValue % stepB != stateFlag) {
                stateValue = 75;
                stateFlag = 41;
            }
            warnQuiet(tag, Logger.format(format, arg));
        }

        public static void errorObjectQuiet(String tag, String format, Object arg) {
            if ((stepA + stateValue) * stateValue % stepB != 0) {
                stateValue = constantFive();
                stepA = 36;
            }
            errorQuiet(tag, Logger.format(format, arg));
        }

        public static void warnQuiet(String tag, String message) {
        }

        public static void errorQuiet(String tag, String message) {
        }

        public static void verboseQuiet(String tag, String message) {
        }

        public static void verboseTwoObjects(String tag, String format, Object arg1, Object arg2) {
            if ((stepA + stateValue) * stateValue % constantTwo() != stateFlag) {
                stateValue = 67;
                stateFlag = 27;
            }
            verboseQuiet(tag, Logger.format(format, arg1, arg2));
        }

        public static void verboseThrowable(String tag, String message, Throwable throwable) {
        }

        public static void debugTwoObjects(String tag, String format, Object arg1, Object arg2) {
            debugQuiet(tag, Logger.format(format, arg1, arg2));
            if ((stepA + stateValue) * stateValue % stepB != stateFlag) {
                stateValue = 40;
                stateFlag = constantFive();
            }
        }

        public static void debugThrowable(String tag, String message, Throwable throwable) {
        }

        public static void debugQuiet(String tag, String message) {
        }

        public static void infoThrowable(String tag, String message, Throwable throwable) {
        }

        public static void infoTwoObjectsQuiet(String tag, String format, Object arg1, Object arg2) {
            infoQuiet(tag, Logger.format(format, arg1, arg2));
        }

        static {
            stepA = 1;
            stepB = 2;
            stateFlag = 0;
            stateValue = 82;
        }

        public static int constantTwo() {
            return 2;
        }

        public static int constantOne() {
            return 1;
        }
    }

    /**
     * Messages of the HTTP and crypto helpers.
     */
    // The pinned HTTP client writes its connection messages through this.
    public static final Sink sink = new Sink();

    public static class Sink {
        public static void debug(String tag, Object message) {
            QuietLogger.debugObject(tag, "{}", message);
        }

        public static void info(String tag, String message, Object arg) {
            Logger.info(tag, message + arg);
        }

        public static void warn(String tag, String message) {
            Logger.warn(tag, message);
        }

        public static void report(String message, String detail) {
            Logger.warn(Logger.tagFor(Sink.class), message + detail);
        }

        public static void errorWithCause(String tag, String message, Throwable cause) {
            Logger.errorWithThrowable(tag, message, cause);
        }
    }
}
