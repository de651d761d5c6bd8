package com.threatmetrix.TrustDefender.RL.codec2;

/**
 * Stands where the SDK reads back its hidden strings. No decoding is done in this build: each
 * call hands back the text it was given.
 */
public final class ReflectionNames {
    private ReflectionNames() {
    }

    public static String decodeShort(String text, char key1, char key2, char key3) {
        return text;
    }

    public static String decodePair(String text, char key1, char key2) {
        return text;
    }
}
