package com.threatmetrix.TrustDefender.RL.decoding;

/**
 * Stands where the SDK reads back its hidden strings. No decoding is done in this build: each
 * call hands back the text it was given.
 */
public final class StringDecoder {
    private StringDecoder() {
    }

    public static String decode(String text, char key1, char key2) {
        return text;
    }

    public static String decodeShifted(String text, char key1, char key2, char key3) {
        return text;
    }
}
