package com.threatmetrix.TrustDefender.internal.codec;

/**
 * Stands where the SDK reads back its hidden strings. No decoding is done in this build: each
 * call hands back the text it was given.
 */
public final class KeyedStringDecoder {
    private KeyedStringDecoder() {
    }

    public static String decodeWithTwoKeys(String text, char key1, char key2) {
        return text;
    }

    public static String decodeWithThreeKeys(String text, char key1, char key2, char key3) {
        return text;
    }
}
