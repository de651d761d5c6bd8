package com.threatmetrix.TrustDefender.RL.codec;

/**
 * Stands where the SDK reads back its hidden strings. No decoding is done in this build: each
 * call hands back the text it was given.
 */
public final class EncodedStrings {
    private EncodedStrings() {
    }

    public static String decodeDoubleKey(String text, char key1, char key2, char key3) {
        return text;
    }

    public static String decodeSingleKey(String text, char key1, char key2) {
        return text;
    }
}
