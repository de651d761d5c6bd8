package com.threatmetrix.TrustDefender.RL.codec;

/**
 * A range of code units that the key decoders shift within.
 */
public abstract class CharMap {
    private static final CharMap ASCII = new AsciiCharMap();
    private static final CharMap TWO_BYTE = new TwoByteCharMap();

    // Code units outside the ASCII map fall to the two-byte map.
    public static CharMap forCodeUnit(int value) {
        return ASCII.contains(value) ? ASCII : TWO_BYTE;
    }

    public abstract int subtractBase(int value);

    public abstract boolean contains(int value);

    public abstract int wrapToRange(int value);

    public abstract int getRangeSize();
}
