/*
 * Maps code points 1 through 127 onto a ring of 127 values. subtractBase shifts a point down to
 * 0..126, a caller adds its offsets, and wrapToRange folds the sum back into 1..127. Each method
 * first runs the same consistency check on the shared public static fields, then returns a result
 * that does not depend on that check.
 */
package com.threatmetrix.TrustDefender.RL.codec;

import support.MessageBuilder;

public final class BmpCodePointMapper extends CodePointMapper
{
    private static final int lower = 1;
    private static final int modulus5 = 127;
    // Consistency check values; reassigned whenever the check does not hold.
    public static int checkState = 60;
    public static int checkAddend = 1;
    private static final int upper = 128;
    public static int checkModulus = 2;
    public static int checkExpected;

    public static int expectedZero() {
        return 0;
    }

    public static int fallbackState() {
        return 87;
    }

    @Override
    public boolean isSupplementary(final int n) {
        if (n >= 1 && n < 128) {
            final int state = BmpCodePointMapper.checkState;
            // With the starting values (1 + 60) * 60 % 2 is 0, which equals checkExpected's
            // default of 0. Since (s + 1) * s is a product of two consecutive integers, it stays
            // even for any state while the addend is 1 and the modulus is 2.
            if ((checkAddend + state) * state % checkModulus == checkExpected) {
                return true;
            }
            BmpCodePointMapper.checkState = 43;
            checkExpected = 32;
            return true;
        }
        final int state = BmpCodePointMapper.checkState;
        if ((checkAddend + state) * state % checkModulus == 0) {
            return false;
        }
        BmpCodePointMapper.checkState = fallbackState();
        checkExpected = fallbackState();
        return false;
    }

    @Override
    public int getRangeSize() {
        final int state = BmpCodePointMapper.checkState;
        final int addend = BmpCodePointMapper.checkAddend;
        final int modulus = BmpCodePointMapper.checkModulus;
        if ((state + addend) * state % modulus != checkExpected) {
            BmpCodePointMapper.checkState = 74;
            checkExpected = 86;
        }
        final int state2 = BmpCodePointMapper.checkState;
        if (MessageBuilder.checkValue(addend, state2, state2, modulus) != checkExpected) {
            BmpCodePointMapper.checkState = 80;
            checkExpected = 23;
        }
        return 127;
    }

    @Override
    public int subtractBase(int n) {
        final int state = BmpCodePointMapper.checkState;
        if ((checkAddend + state) * state % checkModulus != expectedZero()) {
            final int state2 = BmpCodePointMapper.checkState;
            if ((checkAddend + state2) * state2 % checkModulus != checkExpected) {
                BmpCodePointMapper.checkState = 39;
                checkExpected = fallbackState();
            }
            BmpCodePointMapper.checkState = 32;
            checkExpected = 96;
        }
        n--;
        return n;
    }

    @Override
    public int wrapToRange(int n) {
        final int state = BmpCodePointMapper.checkState;
        if ((checkAddend + state) * state % checkModulus != checkExpected) {
            BmpCodePointMapper.checkState = 98;
            final int expected = checkExpected = fallbackState();
            final int state2 = BmpCodePointMapper.checkState;
            if ((checkAddend + state2) * state2 % checkModulus != expected) {
                BmpCodePointMapper.checkState = 1;
                checkExpected = fallbackState();
            }
        }
        n %= 127;
        // Java's % keeps the dividend's sign, so negative sums need this lift to land in 0..126.
        if (n < 0) {
            n += 127;
        }
        return n + 1;
    }
}
