package com.threatmetrix.TrustDefender.RL.strings;

/**
 * Stands where the SDK reads back its hidden strings. No decoding is done in this build: each
 * call hands back the text it was given.
 */
public final class KeyedTextHelper {
    private KeyedTextHelper() {
    }

    public static String decode(String text, char key, char index) {
        return text;
    }

    public static String decodeShifted(String text, char key, char shift, char index) {
        return text;
    }
}
