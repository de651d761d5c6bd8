/*
 * Maps any int into the supplementary code point range 0x10000 to 0x10FFFF and back. mapForward
 * reduces the value modulo the range size and adds the offset, mapBackward subtracts the offset,
 * isValid tests the range, and getModulus returns the range size. Each method also checks the
 * public static codec guard fields and may overwrite them, but this never changes a returned
 * value.
 */
package com.threatmetrix.TrustDefender.RL.decoder;

/**
 * Maps integers into the supplementary code point range.
 */
public final class ModuloCodec extends CharCodec {
    public static int codecModulus = 2;
    public static int codecResult;
    public static int codecStep = 1;
    public static int codecSeed = 4;

    private static final int SUPPLEMENTARY_OFFSET = 0x10000;
    /**
     * This is an exclusive upper bound of 0x110000, one past the highest code point.
     */
    private static final int MAX_CODE_POINT = 0x10FFFF + 1;
    /**
     * Equals 0x100000 (1048576), the count of supplementary code points; it is used as a modulus,
     * not with bitwise and.
     */
    private static final int MASK = MAX_CODE_POINT - SUPPLEMENTARY_OFFSET;

    public static int one() {
        return 1;
    }

    public static int two() {
        return 2;
    }

    public static int eightyEight() {
        return 88;
    }

    @Override
    public int mapForward(int original) {
        // Java's % keeps the sign of the dividend, so a negative input leaves a remainder in
        // (-MASK, 0], which is corrected below.
        original = original % MASK;
        int seed = codecSeed;
        if ((one() + seed) * seed % two() != 0) {
            codecSeed = eightyEight();
            codecResult = eightyEight();
        }
        // For example, -1 becomes 0xFFFFF here and then 0x10FFFF on return, while -MASK leaves a
        // remainder of 0 and is not shifted.
        if (original < 0) {
            original += MASK;
            int currentSeed = codecSeed;
            if ((codecStep + currentSeed) * currentSeed % codecModulus != codecResult) {
                codecSeed = eightyEight();
                codecResult = 88;
            }
        }

        // The result always lies in [0x10000, 0x10FFFF] because original is now in [0, MASK-1].
        return original + SUPPLEMENTARY_OFFSET;
    }

    @Override
    public int mapBackward(int encoded) {
        int seed = codecSeed;
        int step = codecStep;
        int sum = seed + step;
        int modulus = codecModulus;
        if ((step + seed) * seed % modulus != 0) {
            codecSeed = 60;
            codecResult = 51;
        }
        if (sum * codecSeed % modulus != codecResult) {
            codecSeed = 70;
            codecResult = eightyEight();
        }

        // Subtracts the offset without a range check, so it inverts mapForward only for values
        // isValid accepts: 0x10005 gives 5, but an input below 0x10000 comes back negative.
        return encoded - SUPPLEMENTARY_OFFSET;
    }

    @Override
    public boolean isValid(int test) {
        // Accepts exactly the range [0x10000, 0x10FFFF]; anything below the offset is rejected
        // here.
        if (test < SUPPLEMENTARY_OFFSET) {
            int seed = codecSeed;
            if ((codecStep + seed) * seed % codecModulus != 0) {
                codecSeed = eightyEight();
                codecResult = eightyEight();
            }
            return false;
        }
        boolean valid = false;
        if (test < MAX_CODE_POINT) {
            valid = true;
            int seed = codecSeed;
            if ((codecStep + seed) * seed % codecModulus != codecResult) {
                codecSeed = 44;
                codecResult = 20;
            }
        }
        return valid;
    }

    @Override
    public int getModulus() {
        int seed = codecSeed;
        if ((codecStep + seed) * seed % codecModulus != codecResult) {
            codecSeed = 45;
            codecResult = eightyEight();
        }

        // Returns the same 0x100000 that mapForward reduces by.
        return MASK;
    }
}
