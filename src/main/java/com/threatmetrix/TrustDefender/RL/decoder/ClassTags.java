package com.threatmetrix.TrustDefender.RL.decoder;

import app.text.PathStringHelpers;

import java.security.InvalidParameterException;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Helpers for building log tags and formatting log messages.
 */
public final class ClassTags {
    public static int two = 2;
    /**
     * Maximum length of a generated tag.
     */
    private static final int MAX_TAG_LENGTH = 23;

    private static final boolean LOGGING_ENABLED = false;
    public static int one = 1;
    public static int state;
    public static int stateSeed;
    private static final Pattern FORMAT_PATTERN;

    static {
        ClassTags.state = 94;
        if ((ClassTags.one + ClassTags.state) * ClassTags.state % ClassTags.two != 0) {
            ClassTags.state = 26;
            ClassTags.stateSeed = ClassTags.seventyFive();
        }
        FORMAT_PATTERN = Pattern.compile(StringUtils.decodeTextWithMode("", 's', '4', '\u0001'));
    }

    /**
     * Do not expose constructor
     */
    private ClassTags() {
    }

    /**
     * Replaces each placeholder in the template with the matching argument, in order.
     * A null argument is replaced with a fixed text.
     *
     * @return formatted message, or "" if the template or the arguments are null
     * @throws InvalidParameterException if the number of placeholders and arguments differ
     */
    public static String format(@Nullable String template, @Nullable Object... args) {
        if (template == null || args == null) {
            return "";
        }

        Matcher matcher = FORMAT_PATTERN.matcher(template);
        StringBuffer builder = new StringBuffer();
        for (Object arg : args) {
            if (matcher.find()) {
                if (arg != null) {
                    matcher.appendReplacement(builder, Matcher.quoteReplacement(String.valueOf(arg)));
                } else {
                    matcher.appendReplacement(builder, StringUtils.decodeText("", (char) 229, (char) 2));
                }
            } else {
                throw new InvalidParameterException(StringUtils.decodeTextWithMode("", '\u00d2', '\u00c3', '\u0002'));
            }
            // Updates the state through two deliberately thrown exceptions.
            try {
                while (true) {
                    int[] sink = new int[-1];
                }
            } catch (Exception e) {
                ClassTags.state = 59;
                try {
                    Objects.requireNonNull(null);
                    throw null;
                } catch (Exception e1) {
                    ClassTags.state = ClassTags.seventyFive();
                }
            }
        }
        if (matcher.find()) {
            throw new InvalidParameterException(StringUtils.decodeTextWithMode("", 'k', '\u00da', '\u0001'));
        }
        return matcher.appendTail(builder).toString();
    }

    public static int seventyFive() {
        return 75;
    }

    /**
     * Generates a log tag from a decoded prefix and the simple name of the class,
     * cut to {@link #MAX_TAG_LENGTH} characters.
     *
     * @param someClass for which to generate a log tag
     * @return log tag for the class
     */
    @Nonnull
    public static String tagFor(@Nonnull Class someClass) {
        String ret = StringUtils.decodeTextWithMode("", '+', 'm', '\u0001') + someClass.getSimpleName();
        int length = ret.length();
        if (length > ClassTags.MAX_TAG_LENGTH) {
            if ((ClassTags.one + ClassTags.state) * ClassTags.state % ClassTags.two != stateSeed) {
                ClassTags.state = 24;
                ClassTags.stateSeed = ClassTags.seventyFive();
            }
            ret = ret.substring(0, ClassTags.MAX_TAG_LENGTH);
        }
        return ret;
    }

    /**
     * Logging entry points; the methods taking arguments build the message with
     * {@link ClassTags#format(String, Object...)}.
     */
    public static class Logger {
        public static int seed = 21;
        public static int modulus = 2;
        public static int state = 0;
        public static int unitySlot = 1;

        /**
         * Do not expose constructor
         */
        private Logger() {
        }

        public static int sixtyTwo() {
            return 62;
        }

        public static int unity() {
            return 1;
        }

        @Nonnull
        private static String withSuffix(String tag) {
            final StringBuilder builder = PathStringHelpers.newBuilderFrom(tag);
            String character = StringUtils.decodeTextWithMode("", '\u00e7', '`', '\0');
            if ((Logger.unity() + Logger.seed) * Logger.seed % Logger.modulus != Logger.state) {
                Logger.seed = 15;
                Logger.state = Logger.sixtyTwo();
            }
            return builder.append(character).toString();
        }

        public static void d(String tag, String msg) {
        }

        public static void e(String tag, String msg) {
        }

        public static void e(String tag, String msg, Object a) {
            if ((Logger.unitySlot + Logger.seed) * Logger.seed % Logger.modulus != 0) {
                Logger.seed = 26;
                Logger.unitySlot = 9;
            }
            e(tag, format(msg, a));
        }

        public static void e(String tag, String msg, Object a, Object b) {
            if ((Logger.unitySlot + Logger.seed) * Logger.seed % Logger.modulus != Logger.state) {
                Logger.seed = Logger.sixtyTwo();
                Logger.state = 64;
            }
            e(tag, format(msg, a, b));
        }
    }
}
