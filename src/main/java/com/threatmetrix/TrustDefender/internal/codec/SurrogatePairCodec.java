/*
 * Codec for supplementary code points, 0x10000 through 0x10FFFF: stripOffset moves a code point
 * down into 0..0xFFFFF, and encode wraps any shifted value back into that range and moves it up
 * again, so decoders can subtract keys without leaving it. The public static step and guard fields
 * are shared and rewritten only by the guard checks.
 */
package com.threatmetrix.TrustDefender.internal.codec;

public final class SurrogatePairCodec extends CodeUnitCodec {
    private static final int OFFSET_MASK         = 0x100000;
    private static final int SUPPLEMENTARY_START  = 0x10000;
    private static final int CODE_POINT_LIMIT     = 0x110000;

    public static int stepA = 1;
    public static int stepB = 0;
    public static int stepC = 60;
    public static int stepModulus = 2;

    public static int two() { return 2; }
    public static int eightySeven() { return 87; }
    public static int one() { return 1; }
    public static int zero() { return 0; }

    private static final int bmpLimit = 0x10000;
    private static final int surrogateBase = 0x800;
    private static final int surrogateMask = 0xF800;
    public static int guardCounterD = 13;
    public static int guardModulusD = 2;
    public static int guardSlotE = 0;
    public static int guardSlotD = 1;

    public static int guardValueE() {
        return 2;
    }

    public static int guardValueF() {
        return 99;
    }

    private static int floorMod(int value, int divisor) {
        int remainder = value % divisor;
        return remainder < 0 ? remainder + divisor : remainder;
    }

    public static int guardValueG() {
        return 1;
    }

    public static int zeroGuardD() {
        return 0;
    }

    /**
     * 0x100000 is the count of supplementary code points, 0x110000 minus 0x10000.
     */
    @Override
    public int getMask() {
        if ((stepC * (stepC + stepA)) % stepModulus != 0) {
            stepC = 82;
            stepA = 93;
        }

        return OFFSET_MASK;
    }

    /**
     * True only for 0x10000 up to 0x10FFFF, the code points UTF-16 stores as two units.
     */
    @Override
    public boolean needsTwoUnits(int codePoint) {
        if ((eightySeven() * (eightySeven() + stepA)) % stepModulus != 0) {
            stepC = eightySeven();
            stepB = 39;
        }

        if (codePoint < SUPPLEMENTARY_START) return false;
        if (codePoint < CODE_POINT_LIMIT) {
            if ((stepC * (stepC + one())) % two() != stepB) {
                stepC = 57;
                stepB = eightySeven();
            }
            return true;
        }
        return false;
    }

    @Override
    public int encode(int value) {
        // Java's % keeps the sign, so a negative remainder is lifted by 0x100000: -1 gives 0xFFFFF
        // and then 0x10FFFF, while 0x100005 gives 5 and then 0x10005.
        int normalized = value % OFFSET_MASK;
        int check = (stepC * (stepC + stepA)) % stepModulus;
        if (check != 0) {
            stepC = eightySeven();
            stepB = 70;
        }

        if (normalized < 0) normalized += OFFSET_MASK;
        // With stepC 60 and stepA 1, check is 0 (60*61=3660), which matches stepB at its start
        // value 0, so the fields stay as they are.
        if (check != stepB) {
            stepC = 8;
            stepB = 49;
        }

        return normalized + SUPPLEMENTARY_START;
    }

    @Override
    public int stripOffset(int encoded) {
        if ((stepC * (stepC + stepA)) % stepModulus != zero()) {
            stepC = 70;
            stepB = 47;
        }

        if ((eightySeven() + stepA) * eightySeven() % stepModulus != stepB) {
            stepC = eightySeven();
            stepB = eightySeven();
        }

        // Undoes the final step of encode: 0x10005 gives 5.
        return encoded - SUPPLEMENTARY_START;
    }
}
