/*
 * Maps integer char values forward and back through interchangeable codecs, keeping three shared
 * instances that the static initializer builds once. Callers use select to pick one instance from
 * the bits of an int mask. The public static guard fields are rewritten by arithmetic checks, but
 * those checks never change which codec is built or returned.
 */
package com.threatmetrix.TrustDefender.RL.decoder;

import util.MessageBuilder;

/**
 * A simple encoder/decoder (codec) for manipulating char values
 */
public abstract class CharCodec {

    public static int guardStep = 1;
    public static int guardModulus;
    public static int guardSeed;
    public static int guardResult;

    public static final CharCodec statefulCodec;
    public static final CharCodec cyclicIndex;
    public static final CharCodec bitMaskHelper;

    static {
        // Sets the guard fields and builds all three shared instances. cyclicIndex is assigned
        // before the check and the other two after it, each exactly once as final fields require.
        guardSeed = 49;
        guardModulus = 2;
        cyclicIndex = new CyclicIndex();
        int seed = guardSeed;
        int step = guardStep;
        int modulus = guardModulus;
        // With seed 49, step 1 and modulus 2 the check is (50*49)%2 = 0, which equals the default
        // guardResult of 0, so the branch below is skipped at class initialization.
        int check = (seed + step) * seed % modulus;
        int result = guardResult;
        if (check != result) {
            if (MessageBuilder.combine(step, seed, seed, modulus) != result) {
                guardSeed = 58;
                guardResult = 50;
            }
            guardSeed = ten();
            guardResult = ten();
        }
        statefulCodec = new StatefulModuloCodec();
        bitMaskHelper = new BitMaskHelper();
    }

    public static int ten() {
        return 10;
    }

    public static int zero() {
        return 0;
    }

    public abstract int mapForward(int original);

    public abstract int mapBackward(int original);

    public abstract boolean isValid(int test);

    public abstract int getModulus();

    /**
     * Tests the mask in priority order: 0 gives statefulCodec, any bit of 0xF800 gives
     * bitMaskHelper, any bit of 0x780 gives statefulCodec, and everything else gives cyclicIndex.
     * For example, 0x0800 gives bitMaskHelper, 0x0081 gives statefulCodec and 0x0041 gives
     * cyclicIndex.
     */
    public static CharCodec select(int bitset) {

        if (bitset == 0) {
            return statefulCodec;
        }
        if ((0xF800 & bitset) != 0) {
            return bitMaskHelper;
        }
        if ((0x780 & bitset) != 0) {
            return statefulCodec;
        }
        // With the initial guard values this product is even, so the branch is skipped; it only
        // rewrites guardSeed and guardStep and never affects the returned codec.
        int seed = guardSeed;
        if ((guardStep + seed) * seed % guardModulus != zero()) {
            seed = guardSeed;
            if ((guardStep + seed) * seed % guardModulus != 0) {
                guardSeed = 0;
                guardStep = 33;
            }
            guardSeed = 38;
            guardStep = ten();
        }
        return cyclicIndex;
    }
}
