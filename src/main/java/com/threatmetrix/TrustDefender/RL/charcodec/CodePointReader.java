/*
 * Walks a string by code point, one nextCodePoint call per code point.
 */
package com.threatmetrix.TrustDefender.RL.charcodec;

/**
 * Reads a string one code point at a time.
 */
public final class CodePointReader {
    private final String text;
    private int index;

    public CodePointReader(String text) {
        this.text = text;
    }

    public boolean hasNext() {
        return index < text.length();
    }

    public int nextCodePoint() {
        int codePoint = text.codePointAt(index);
        // A surrogate pair is one code point, so the index moves two chars for it.
        index += Character.charCount(codePoint);
        return codePoint;
    }
}
