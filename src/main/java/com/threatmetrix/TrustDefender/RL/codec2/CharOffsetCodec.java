/*
 * Maps code unit zero and code units 128 through 0x07FF onto local indices 0 and 1 through 1920,
 * and maps indices back the other way. Indices wrap over a cycle of 1921, so a shifted index
 * always lands back in the same set of code units. The public static guard fields are mutable
 * counters that several methods update, but no returned value reads them.
 */
package com.threatmetrix.TrustDefender.RL.codec2;

public final class CharOffsetCodec extends CharPlane {
    public static int guardExpected;
    public static int guardModulus = 2;
    public static int guardStep = 1;
    public static int guardSeed = 54;
    private static final int RANGE_END = 0x0800;
    /**
     * 0x0800 minus 127 gives 1921: index 0 for code unit zero, plus 1920 indices for 128 through
     * 0x07FF.
     */
    private static final int CYCLE_LENGTH = RANGE_END - 127;
    private static final int BASE_OFFSET = 127;

    public static int guardModulusValue() {
        return 2;
    }

    public static int nextGuardSeed() {
        return 35;
    }

    @Override
    public int toLocalIndex(int codeUnit) {
        // Zero keeps index 0. Every other accepted code unit loses 127, so 128 gives 1 and 0x07FF
        // gives 1920.
        if (codeUnit == 0) return 0;
        // Only updates the guard counters; the result does not depend on them.
        int seed = guardSeed;
        if (seed * (guardStep + seed) % guardModulus != 0) {
            int newSeed = nextGuardSeed();
            guardSeed = newSeed;
            guardExpected = 76;
            if ((guardStep + newSeed) * newSeed % guardModulus != 0) {
                guardSeed = nextGuardSeed();
                guardExpected = 6;
            }
        }
        return codeUnit - BASE_OFFSET;
    }

    @Override
    public int fromLocalIndex(int index) {
        // The zero test runs before the negative correction. Any multiple of 1921 therefore yields
        // code unit zero, while -1 becomes 1920 and yields 0x07FF.
        int localAcc = index % CYCLE_LENGTH;
        if (localAcc == 0) return 0;
        if (localAcc < 0) localAcc += CYCLE_LENGTH;
        return localAcc + BASE_OFFSET;
    }

    @Override
    public int size() {
        // Only updates the guard counters; the result does not depend on them.
        int seed = guardSeed;
        int step = guardStep;
        if ((seed + step) * seed % guardModulus != guardExpected) {
            guardSeed = nextGuardSeed();
            guardExpected = nextGuardSeed();
        }
        if ((seed + step) * guardSeed % guardModulusValue() != guardExpected) {
            guardSeed = nextGuardSeed();
            guardExpected = 38;
        }
        return CYCLE_LENGTH;
    }

    @Override
    public boolean isInRange(int codeUnit) {
        // Zero and 128 up to the range end are accepted; negatives and 1..127 are not.
        if (codeUnit >= 0 && (codeUnit <= 0 || codeUnit > BASE_OFFSET)) {
            return codeUnit < RANGE_END;
        }
        int seed = guardSeed;
        if ((guardStep + seed) * seed % guardModulus != 0) {
            guardSeed = nextGuardSeed();
            guardExpected = 12;
        }
        return false;
    }
}
