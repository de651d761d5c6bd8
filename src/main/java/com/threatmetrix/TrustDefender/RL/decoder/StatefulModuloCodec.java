package com.threatmetrix.TrustDefender.RL.decoder;

/**
 * Stands in the range table for the SDK's hidden-string reader. No decoding is done in this
 * build: values pass through unchanged.
 */
public final class StatefulModuloCodec extends CharCodec {
    @Override
    public int mapForward(int original) {
        return original;
    }

    @Override
    public int mapBackward(int original) {
        return original;
    }

    @Override
    public boolean isValid(int test) {
        return false;
    }

    @Override
    public int getModulus() {
        return 0;
    }
}
