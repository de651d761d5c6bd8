package com.threatmetrix.TrustDefender.RL.codec;

/**
 * Stands where the SDK reads back its hidden strings. No decoding is done in this build: each
 * call hands back the text it was given.
 */
public final class StringDecryptor {
    private StringDecryptor() {
    }

    public static String decodeSegment(String text, char key1, char key2) {
        return text;
    }
}
