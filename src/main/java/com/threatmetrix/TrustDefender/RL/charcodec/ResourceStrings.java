package com.threatmetrix.TrustDefender.RL.charcodec;

/**
 * Stands where the SDK reads back its hidden strings. No decoding is done in this build: each
 * call hands back the text it was given.
 */
public final class ResourceStrings {
    private ResourceStrings() {
    }

    public static String decode(String text, char key1, char key2, char key3) {
        return text;
    }

    public static String decodeShort(String text, char key1, char key2) {
        return text;
    }
}
