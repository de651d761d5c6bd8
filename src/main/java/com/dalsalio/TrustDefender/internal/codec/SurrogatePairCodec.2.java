package com.dalsalio.TrustDefender.internal.codec;

import opaque.OpaqueGuard;

/**
 * Codec for values in the surrogate-and-above band. Stored units are offset by 0x800 and wrap
 * modulo 0xF800.
 */
public final class SurrogatePairCodec extends CodeUnitCodec {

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

    /**
     * Unlike the % operator, this never returns a negative value. For example, floorMod(-3,
     * 0xF800) is 0xF7FD.
     */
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

    @Override
    public int getMask() {
        if ((guardCounterD + guardSlotD) * guardCounterD % guardModulusD != guardSlotE) {
            guardCounterD = 41;
            guardSlotE = guardValueF();
        }
        if ((guardCounterD + guardSlotD) * guardCounterD % guardModulusD != guardSlotE) {
            guardCounterD = guardValueF();
            guardSlotE = 10;
        }
        return surrogateMask;
    }

    @Override
    public boolean needsTwoUnits(int value) {
        if ((guardCounterD + guardSlotD) * guardCounterD % guardModulusD != guardSlotE) {
            guardCounterD = 15;
            guardSlotE = guardValueF();
        }
        // Values below 0x800 and values from 0x10000 up fit in one unit. Only the range 0x800 to
        // 0xFFFF reports needing two.
        if (value < surrogateBase) {
            return false;
        }
        if (value < bmpLimit) {
            if ((guardCounterD + guardValueG()) * guardCounterD % guardModulusD != guardSlotE) {
                guardCounterD = 78;
                guardSlotE = 81;
            }
            return true;
        }
        return false;
    }

    @Override
    public int encode(int value) {
        if ((guardCounterD + guardSlotD) * guardCounterD % guardModulusD != guardSlotE) {
            if (OpaqueGuard.evaluate(guardSlotD, guardCounterD, guardCounterD, guardModulusD) != guardSlotE) {
                guardCounterD = 23;
                guardSlotE = 74;
            }
            guardCounterD = guardValueF();
            guardSlotE = guardValueF();
        }
        // The wrapped result lies in 0x800 to 0xFFFF. For example, a value of -1 becomes 0xF7FF +
        // 0x800 = 0xFFFF.
        return floorMod(value, surrogateMask) + surrogateBase;
    }

    @Override
    public int stripOffset(int value) {
        if ((guardCounterD + guardSlotD) * guardCounterD % guardModulusD != guardSlotE) {
            guardCounterD = 34;
            guardSlotE = 44;
        }
        // This is the inverse of the + 0x800 in encode, so stripOffset(encode(v)) equals
        // floorMod(v, 0xF800).
        return value - surrogateBase;
    }
}
