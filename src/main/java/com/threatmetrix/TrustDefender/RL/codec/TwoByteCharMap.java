/*
 * Provides range arithmetic for 0 and units 128..2047: nonzero units shift down by 127 to 1..1920,
 * 0 stays 0, and wrapToRange folds sums modulo 1921 back into that set.
 */
package com.threatmetrix.TrustDefender.RL.codec;

// Maps 0 and the code units 128..2047 onto one contiguous range.
public final class TwoByteCharMap extends CharMap {
    private static final int CHAR_OFFSET = 127;
    private static final int MODULUS = 1921;
    private static final int CHAR_LIMIT = 2048;

    @Override
    public int subtractBase(int value) {
        if (value == 0) {
            return 0;
        }
        return value - 127;
    }

    @Override
    public boolean contains(int value) {
        // The middle test leaves out 1..127, the block AsciiCharMap covers.
        return value >= 0 && (value <= 0 || value >= 128) && value < 2048;
    }

    @Override
    public int wrapToRange(int value) {
        int wrapped = value % 1921;
        // Any multiple of 1921, such as 1921 or -1921, maps to the 0 unit.
        if (wrapped == 0) {
            return 0;
        }
        if (wrapped < 0) {
            wrapped += 1921;
        }
        return wrapped + 127;
    }

    @Override
    public int getRangeSize() {
        return 1921;
    }
}
