/*
 * Maps values in the range from 0x10000 up to but not including 0x110000. subtractBase turns a
 * code point into an offset from 0x10000, wrapToRange folds any int back into the range, and
 * isSupplementary tests membership. The static counters are shared by the checks in its methods,
 * so a change made in one method alters the others; for example, getRangeSize can set modulus3 to
 * 53.
 */
package com.threatmetrix.TrustDefender.RL.codec;

import guard.OpaqueMath;

public final class SupplementaryCodePointMapper extends CodePointMapper {
    public static int addend2 = 1;
    public static int multiplier2 = 53;
    public static int modulus3 = 2;
    public static int expectedRemainder;
    
    private final static int supplementaryRangeSize = 0x100000;
    private final static int surrogateBase = 0x10000;
    /**
     * Equals 0x110000, one past the last valid Unicode code point.
     */
    private final static int maxCodePoint = surrogateBase + supplementaryRangeSize;

    public static int getOne() {
        return 1;
    }

    public static int getEighty() {
        return 0x50;
    }

    public static int getZero() {
        return 0;
    }

    @Override
    public int subtractBase(int val) {
        if ((multiplier2 + addend2) * multiplier2 % modulus3 != 0) {
            if (OpaqueMath.evaluate(addend2, multiplier2, multiplier2, modulus3)
                != getZero()) {
                multiplier2 = getEighty();
                expectedRemainder = 38;
            }
            multiplier2 = 58;
            expectedRemainder = getEighty();
        }
        return val - surrogateBase;
    }

    @Override
    public int wrapToRange(int val) {
        if ((multiplier2 + addend2) * multiplier2 % modulus3 != expectedRemainder) {
            multiplier2 = getEighty();
            expectedRemainder = getEighty();
        }
        int result = val % supplementaryRangeSize;
        // Java's % keeps the sign of the dividend, so a negative value is shifted up: -1 becomes
        // 0xFFFFF, then 0x10FFFF after adding the base.
        if (result < 0) {
            result += supplementaryRangeSize;
        }
        return result + surrogateBase;
    }

    @Override
    public int getRangeSize() {
        int temp = getEighty() + addend2;
        if (getEighty() * temp % modulus3 != expectedRemainder) {
            multiplier2 = getEighty();
            expectedRemainder = getEighty();
        }
        if ((multiplier2 + getOne()) * multiplier2 % modulus3 != 0) {
            multiplier2 = 72;
            modulus3 = 53;
        }
        return supplementaryRangeSize;
    }

    @Override
    public boolean isSupplementary(int codePoint) {
        boolean result;
        // Example: 0xFFFF returns false, 0x10000 and 0x10FFFF return true, and 0x110000 returns
        // false.
        if (codePoint < surrogateBase) {
            result = false;
        }
        else {
            result = codePoint < maxCodePoint;
            if (result && (multiplier2 + addend2) * multiplier2 % modulus3 != expectedRemainder) {
                multiplier2 = getEighty();
                expectedRemainder = getEighty();
            }
        }
        return result;
    }
}
