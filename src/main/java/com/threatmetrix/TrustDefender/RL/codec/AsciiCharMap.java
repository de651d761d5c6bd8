/*
 * Supplies the range arithmetic the decoders use for units 1..127: subtractBase moves a unit to
 * 0..126, and wrapToRange folds any shifted sum back into 1..127.
 */
package com.threatmetrix.TrustDefender.RL.codec;

// Maps the code units 1..127 onto one contiguous range.
public final class AsciiCharMap extends CharMap {
    private static final int CHAR_OFFSET = 127;
    private static final int MIN_CHAR = 1;
    private static final int CHAR_LIMIT = 128;

    @Override
    public int subtractBase(int value) {
        return value - AsciiCharMap.MIN_CHAR;
    }

    @Override
    public boolean contains(int value) {
        return value >= AsciiCharMap.MIN_CHAR && value < AsciiCharMap.CHAR_LIMIT;
    }

    @Override
    public int wrapToRange(int value) {
        int wrapped = value % AsciiCharMap.CHAR_OFFSET;
        // Java's % keeps the dividend's sign, so -3 % 127 is -3; adding 127 gives 124, which
        // returns as 125.
        if (wrapped < 0) {
            wrapped += AsciiCharMap.CHAR_OFFSET;
        }

        return wrapped + AsciiCharMap.MIN_CHAR;
    }

    @Override
    public int getRangeSize() {
        return AsciiCharMap.CHAR_OFFSET;
    }
}
