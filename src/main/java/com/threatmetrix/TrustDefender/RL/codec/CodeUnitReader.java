/*
 * Reads a string one UTF-16 char at a time and returns each as an int from 0 to 0xFFFF; unlike
 * CodePointReader, it hands back a surrogate pair as two separate values.
 */
package com.threatmetrix.TrustDefender.RL.codec;

public final class CodeUnitReader {
    public static final int PRIVATE_USE_START = 57344;
    public static final int LOW_SURROGATE_START = 56320;
    public static final int LOW_SURROGATE_BASE = 56320;
    public static final int HIGH_SURROGATE_START = 55296;
    private final String source;
    private final int length;
    private int position;

    public CodeUnitReader(String source) {
        this.source = source;
        this.length = source.length();
    }

    public boolean hasNext() {
        return this.position < this.length;
    }

    public int nextChar() {
        char value = this.source.charAt(this.position);
        ++this.position;
        // Masking a char with 0xFFFF leaves its value as it is, so the result is the char widened
        // to int.
        return value & '\uffff';
    }
}
