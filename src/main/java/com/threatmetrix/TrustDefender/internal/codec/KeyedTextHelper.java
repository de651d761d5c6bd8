package com.threatmetrix.TrustDefender.internal.codec;

/**
 * Stands where the SDK reads back its hidden strings. No decoding is done in this build: each
 * call hands back the text it was given.
 */
public final class KeyedTextHelper {
    private KeyedTextHelper() {
    }

    public static String decodeTwoKey(String text, char key1, char key2) {
        return text;
    }

    public static String decodeThreeKey(String text, char key1, char key2, char key3) {
        return text;
    }
}
