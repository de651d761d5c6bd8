package com.threatmetrix.TrustDefender.RL.codec2;

/**
 * Stands in the mapping table for the SDK's hidden-string reader. No decoding is done in this
 * build: values pass through unchanged.
 */
public final class MidRange extends CharMapping {
    @Override
    public int toOffset(int codeUnit) {
        return codeUnit;
    }

    @Override
    public boolean isInRange(int codeUnit) {
        return false;
    }

    @Override
    public int fromOffset(int offset) {
        return offset;
    }

    @Override
    public int getRangeSize() {
        return 0;
    }
}
