/*
 * Walks a string one UTF-16 code unit at a time, with surrogate pairs returned as two values; call
 * hasNext before each nextChar, since reading past the end makes charAt throw.
 */
package com.threatmetrix.TrustDefender.RL.codec2;

public final class CodeUnitReader {
    public static final int HIGH_SURROGATE_START = 0xd800;
    /**
     * 0xd800 + 0x400 gives 0xdc00, where low surrogates begin; PRIVATE_USE_START works out to
     * 0xe000.
     */
    public static final int LOW_SURROGATE_START = HIGH_SURROGATE_START + 0x400;
    public static final int LOW_SURROGATE_FIRST = LOW_SURROGATE_START;
    public static final int PRIVATE_USE_START = LOW_SURROGATE_START + 0x400;

    private final String source;
    private final int length;
    private int position;

    public CodeUnitReader( final String source ) {
        this.source = source;
        length = source.length();
    }

    public boolean hasNext() {
        return position < length;
    }

    public int nextChar() {
        final char ch = source.charAt( position );
        ++position;
        return ((int) ch) & 0xffff;
    }
}
