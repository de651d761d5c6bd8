package com.threatmetrix.TrustDefender.internal.codec;

/**
 * Stands in the codec table for the SDK's hidden-string reader. No decoding is done in this
 * build: values pass through unchanged.
 */
public final class HighRangeCodec extends CodeUnitCodec {

    @Override
    public int getMask() {
        return 0;
    }

    @Override
    public boolean needsTwoUnits(int point) {
        return false;
    }

    @Override
    public int encode(int value) {
        return value;
    }

    @Override
    public int stripOffset(int point) {
        return point;
    }
}
