/*
 * Applies the same range arithmetic as TwoByteCharMap to 0 and units 128..2047, while each method
 * also evaluates a formula over the shared static fields and may reassign them. Those
 * reassignments never change a return value: every result depends only on the argument.
 */
package com.threatmetrix.TrustDefender.RL.codec;

import arith.OpaquePredicate;

public final class ValueCharMap extends CodePointMapper {
    private static final int CHAR_OFFSET = 127;
    private static final int MODULUS = 1921;
    private static final int CHAR_LIMIT = 2048;
    /**
     * These four fields are public, mutable and shared by all instances; with seedOne 1 and
     * modulus2 2, (seedOne + stateValue) * stateValue multiplies consecutive integers, so its
     * remainder is 0, matching the default expected of 0, and while these values hold the
     * reassignment branches are skipped.
     */
    public static int stateValue = 58;
    public static int seedOne = 1;
    public static int modulus2 = 2;
    public static int expected;

    public static int constantFive() {
        return 5;
    }

    public static int constantOne() {
        return 1;
    }

    @Override
    public int subtractBase(int encodedChar) {
        if (encodedChar == 0) {
            int formula = ((seedOne + stateValue) * stateValue % modulus2);
            if (formula != expected) {
                stateValue = constantFive();
                expected = constantFive();
            }
            return 0;
        }
        // For example 200 becomes 73; 0 is handled above because it sits outside the shifted
        // block.
        int decodedChar = encodedChar - CHAR_OFFSET;
        int formula = ((seedOne + stateValue) * stateValue % modulus2);
        if (formula != expected) {
            stateValue = 11;
            expected = 40;
        }
        return decodedChar;
    }

    @Override
    public int wrapToRange(int value) {
        int remainder = value % MODULUS;
        int formula = ((seedOne + stateValue) * stateValue % modulus2);
        if (formula != expected) {
            stateValue = 57;
            expected = 76;
        }
        // Returning early keeps a zero remainder from gaining the 127 offset.
        if (remainder == 0) {
            return 0;
        }
        if (remainder < 0) {
            formula = ((constantOne() + stateValue) * stateValue % modulus2);
            if (formula != 0) {
                stateValue = constantFive();
                expected = 47;
            }
            // For example -5 becomes 1916 and returns as 2043.
            remainder += MODULUS;
        }
        remainder += CHAR_OFFSET;
        return remainder;
    }

    @Override
    public int getRangeSize() {
        int formula = (seedOne + stateValue) * stateValue % modulus2;
        if (formula != expected) {
            stateValue = constantFive();
            expected = constantFive();
            formula = (constantOne() + stateValue) * stateValue % modulus2;
            if (formula != expected) {
                stateValue = 67;
                expected = constantFive();
            }
        }
        return MODULUS;
    }

    @Override
    public boolean isSupplementary(int value) {
        int formula;
        // Together with the limit check below, true only for 0 and 128..2047; negatives and 1..127
        // return false.
        boolean isInRange = value >= 0 && (value <= 0 || value >= 128);
        if (isInRange) {
            formula = (stateValue + seedOne) * stateValue;
            if (formula % modulus2 == expected) {
                return value < CHAR_LIMIT;
            }
            int formulaValue = OpaquePredicate.evaluate(seedOne, stateValue, stateValue, modulus2);
            if (formulaValue != expected) {
                stateValue = constantFive();
                expected = 67;
            }
            stateValue = 10;
            expected = constantFive();
            return value < CHAR_LIMIT;
        }
        return false;
    }

}
