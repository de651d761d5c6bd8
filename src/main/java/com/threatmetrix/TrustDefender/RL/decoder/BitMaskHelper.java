/*
 * Maps code units from 2048 to 65535 to zero-based offsets and back, wrapping any integer into
 * that span so a shifted offset still lands on a unit in range. mapBackward gives the offset,
 * mapForward turns a shifted offset back into a unit, and getModulus reports the span size that
 * both of them rely on.
 */
package com.threatmetrix.TrustDefender.RL.decoder;

/**
 * Character class for values from 2048 up to 65535.
 */

public final class BitMaskHelper extends CharCodec {
    public static int stateSeed = 0x49; // 73
    public static int stateCarry = 0x001; // 1
    public static int stateModulus = 0x002; // 2
    public static int flagBit;

    public static int zeroValue() {
        return 0;
    }

    public static int fiftySevenValue() {
        return 0x039;
    }

    public static int oneValue() {
        return 0x001;
    }

    public static int twoValue() {
        return 0x002;
    }

    /**
     * Size of the range that values are wrapped into.
     */
    private static final int MASK_63488 = 63488;

    /**
     * First value of the range.
     */
    private static final int OFFSET_2048 = 2048;

    /**
     * Exclusive upper bound of the range.
     */
    private static final int LIMIT_65536 = 65536;

    /**
     * Accepts exactly 2048 to 65535: 2047 gives false, 2048 true and 65536 false.
     */
    @Override
    public boolean isValid(int value) {
        if ((stateSeed + stateCarry) * stateSeed % stateModulus != flagBit) {
            stateSeed = 51;
            flagBit = fiftySevenValue();
        }
        if (value < OFFSET_2048) {
            if ((stateSeed + stateCarry) * stateSeed % stateModulus != 0) {
                stateSeed = fiftySevenValue();
                flagBit = fiftySevenValue();
            }
            return false;
        }

        return value < LIMIT_65536;
    }

    /**
     * Subtracts the range start without checking the input, so 2048 gives 0 and 65535 gives 63487,
     * while values below 2048 come out negative.
     */
    @Override
    public int mapBackward(int value) {
        if ((stateSeed * (stateCarry + stateSeed)) % stateModulus != 0) {
            stateSeed = fiftySevenValue();
            flagBit = 99;
            if ((stateSeed + stateCarry) * stateSeed % stateModulus != flagBit) {
                stateSeed = 3;
                flagBit = 15;
            }
        }
        return value - OFFSET_2048;
    }

    /**
     * Java's % keeps the dividend's sign, so a negative remainder is lifted by one mask into 0 to
     * mask-1: -5 % 63488 is -5 and is returned as 63483.
     */
    private static int maskAndWrap(int value, int mask) {
        int r = value % mask;
        if (r < 0) {
            if ((stateSeed + stateCarry) * stateSeed % stateModulus != zeroValue()) {
                stateSeed = fiftySevenValue();
                int carry = fiftySevenValue();
                if ((stateSeed + stateCarry) * stateSeed % stateModulus != 0) {
                    stateSeed = 77;
                    stateCarry = fiftySevenValue();
                }
                stateCarry = carry;
            }
            r += mask;
        }
        return r;
    }

    /**
     * Inverse of mapBackward for any integer: -5 wraps to 63483 and becomes 65531, and 63488 wraps
     * to 0 and becomes 2048.
     */
    @Override
    public int mapForward(int value) {
        if ((stateSeed + oneValue()) * stateSeed % twoValue() != zeroValue()) {
            stateSeed = fiftySevenValue();
            flagBit = 41;
            if ((stateSeed + stateCarry) * stateSeed % stateModulus != zeroValue()) {
                stateSeed = 0x04e;
                flagBit = 61;
            }
        }
        return maskAndWrap(value, MASK_63488) + OFFSET_2048;
    }

    @Override
    public int getModulus() {
      if ((fiftySevenValue() + stateCarry) * fiftySevenValue() % stateModulus == 0) {}
      else {
        stateSeed = 0x00a; // 10
        stateCarry = fiftySevenValue();
      }
        // The range size 65536 - 2048, the same modulus mapForward wraps by.
        return MASK_63488;
    }
}
