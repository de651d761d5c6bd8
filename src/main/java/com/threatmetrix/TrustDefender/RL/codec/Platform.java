/*
 * Logging and message-formatting helpers. Logger's d and e write to Android Log only when
 * DEBUG_ENABLED is true, and it is false, so they write nothing. tagFor builds a tag from a prefix
 * and the class's simple name, and format fills placeholders with its arguments in order. The
 * public static guard fields are read and reassigned by several methods and by the static
 * initializer, but none of these changes alters a returned value.
 */
package com.threatmetrix.TrustDefender.RL.codec;

import android.util.Log;

import app.text.PathStringHelpers;

import java.security.InvalidParameterException;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public final class Platform {

    private static final boolean DEBUG_ENABLED = false;

    /**
     * tagFor cuts longer tags to this many chars, so a 30-char tag comes back as its first 23.
     */
    private static final int MAX_TAG_LENGTH = 23;

    /**
     * Compiled once when the class loads; format makes a new Matcher from it on each call.
     */
    private static final Pattern PLACEHOLDER_PATTERN = Pattern.compile(CharTransformer.decodeAndIntern("", 's', '4', (char) 1));

    private Platform() {

    }

    public static class Logger {

        private Logger() {

        }

        public static void d(final String tag, final String message) {
            if(DEBUG_ENABLED) {
                Log.d(decorate(tag), message);
            }
        }

        public static void e(final String tag, final String message) {
            if(DEBUG_ENABLED) {
                Log.e(decorate(tag), message);
            }
        }

        /**
         * format runs before the logging check, so a mismatch between placeholders and arguments
         * throws InvalidParameterException even though nothing is logged.
         */
        public static void e(String tag, String message, Object arg) {
            if (((guardIncrement + guardA) * guardA) % guardModulus != 0) {
                guardA = 26;
                guardIncrement = 9;
            }
            e(tag, format(message, arg));
        }


        public static void e(String tag, String message, Object arg1, Object arg2) {
            if (((guardIncrement + guardA) * guardA) % guardModulus != guardState) {
                guardA = getGuardLimit();
                guardState = 64;
            }
            e(tag, format(message, arg1, arg2));
        }

        public static int guardA = 21;
        public static int guardIncrement = 1;
        public static int guardModulus = 2;
        public static int guardState = 0;

        public static int getGuardLimit() {
            return 62;
        }

        public static int getGuardStep() {
            return 1;
        }

        @Nonnull
        private static String decorate(final String tag) {
            StringBuilder builder = PathStringHelpers.newBuilderFrom(tag);
            char ch = 231;
            char ch2 = 96;
            String pushSuffix = CharTransformer.decodeAndIntern("", ch, ch2, (char) 0);
            int checkVal = guardA;
            // This check only reassigns guard fields; the returned tag is the builder's text plus
            // pushSuffix either way.
            if (((getGuardStep() + checkVal) * guardA) % guardModulus != guardState) {
                checkVal = 15;
                guardA = checkVal;
                guardState = getGuardLimit();
            }
            return builder.append(pushSuffix)
                    .toString();
        }

    }

    @Nonnull
    public static String tagFor(@Nonnull Class<?> clazz) {
        final char ch = '+';
        final char ch2 = 'm';
        final char ch3 = (char) 1;
        String str = CharTransformer.decodeAndIntern("", ch, ch2, ch3);
        String name = clazz.getSimpleName();
        final String tag = str + name;

        if (tag.length() > MAX_TAG_LENGTH) {
            if (((guardIncrementN + guardValueN) * guardValueN) % modulus != guardState) {
                guardValueN = 24;
                guardState = getSeed();
            }
            return tag.substring(0, MAX_TAG_LENGTH);
        }

        return tag;
    }

    public static String format(@Nullable String text, @Nullable Object... textArgs) {
        // A null text or a null argument array gives an empty string instead of an exception.
        if ( text == null || textArgs == null ) {
            return "";
        }

        final Matcher matcher = PLACEHOLDER_PATTERN.matcher(text);
        final StringBuffer buffer = new StringBuffer();

        for ( Object insert :
                textArgs ) {

            // Each argument takes the next placeholder in order; appendReplacement first copies
            // the text before that placeholder into buffer.
            if ( matcher.find() ) {
                if ( insert != null ) {
                    // quoteReplacement stops any $ or backslash in the argument from being read as
                    // a group reference.
                    matcher.appendReplacement(buffer, Matcher.quoteReplacement(String.valueOf(insert)));
                } else {
                    matcher.appendReplacement(buffer,
                            CharTransformer.decode("", (char) 229, (char) 2));
                }
            } else {
                // More arguments than placeholders fails here.
                throw new InvalidParameterException(CharTransformer.decodeAndIntern("", (char) 210, (char) 195, (char) 2));
            }

            // Updates the guard value through forced exception paths
            try {
                // new int[-1] throws NegativeArraySizeException at once, so the loop never
                // repeats. The catch sets guardValueN to 59, and then to getSeed(), 75, after
                // requireNonNull(null) throws.
                while (true) {
                    int[] probe = new int[-1];
                }
            } catch (Exception e) {
                guardValueN = 59;
                try {
                    Objects.requireNonNull(null);
                    throw null;
                } catch (Exception e2) {
                    guardValueN = getSeed();
                }
            }
        }

        // A placeholder left over also throws, so the counts must match exactly: two placeholders
        // with one argument fail here.
        if ( matcher.find() ) {
            throw new InvalidParameterException(CharTransformer.decodeAndIntern("", 'k', (char) 218, (char) 1));
        }

        // appendTail copies the rest of the text. With no arguments and no placeholders, the text
        // comes back unchanged.
        matcher.appendTail(buffer);

        return buffer.toString();
    }

    public static int guardValueN = 94;
    public static int guardIncrementN = 1;
    public static int modulus = 2;
    public static int guardState = 0;

    public static int getSeed() {
        return 75;
    }

    static {
        // With the initial values, (1 + 94) * 94 = 8930 is even, so this branch is skipped.
        if (((guardIncrementN + guardValueN) * guardValueN) % modulus != 0) {
            guardValueN = 26;
            guardState = getSeed();
        }
    }

}
