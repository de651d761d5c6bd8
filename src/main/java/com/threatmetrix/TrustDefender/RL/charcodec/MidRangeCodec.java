package com.threatmetrix.TrustDefender.RL.charcodec;

/**
 * Stands in the range table for the SDK's hidden-string reader. No decoding is done in this
 * build: values pass through unchanged.
 */
public final class MidRangeCodec extends CodeRangeSelector {

    @Override
    public int maxValue() {
        return 0;
    }

    @Override
    public int toCodeUnit(int v) {
        return v;
    }

    @Override
    public boolean isMidRange(int cu) {
        return false;
    }

    @Override
    public int fromCodeUnit(int cu) {
        return cu;
    }
}
