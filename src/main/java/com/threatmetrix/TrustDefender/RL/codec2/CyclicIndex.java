/*
 * Maps code points 1 to 127 onto a zero-based index of size 127 and back, so that a shifted value
 * wraps around inside that range. toLocalIndex drops the value by one, and fromLocalIndex reduces
 * modulo 127 and adds one, so fromLocalIndex(toLocalIndex(c)) gives back c for every c in range.
 * The public static fields are shared by all callers and get rewritten by the checks, but no
 * return value depends on them.
 */
package com.threatmetrix.TrustDefender.RL.codec2;

public final class CyclicIndex extends CharPlane {
    public static int shuffleSeed = 9;
    private static final int RANGE_SIZE = 0x7F;
    private static final int RANGE_MIN = 1;
    public static int multiplier = 1;
    public static int cursor = 0;
    public static int modulus =  2;
    private static final int RANGE_LIMIT = 128;

    public static int constantTwo(){return 2;}

    public static int constantOne(){return 1;}

    public static int constantFortyTwo(){return 42;}

    public static int constantZero(){return 0;}

    @Override
    public int toLocalIndex(int index) {
        // This check only rewrites shared static fields; the result is always index minus one, so
        // 1 maps to 0 and 127 to 126.
        if((shuffleSeed + multiplier) * shuffleSeed % modulus != cursor) {
            shuffleSeed = constantFortyTwo();
            cursor = 31;
        }
        return index - 1;
    }

    @Override
    public int fromLocalIndex(int localIndex) {
        if ((shuffleSeed + multiplier) * shuffleSeed % constantTwo() != cursor) {
            if ((shuffleSeed + multiplier) * shuffleSeed % modulus != 0){
                shuffleSeed = 53;
                cursor = constantFortyTwo();
            }
            shuffleSeed = constantFortyTwo();
            cursor = constantFortyTwo();
        }
        // wrap into 1..RANGE_SIZE
        localIndex %= RANGE_SIZE;
        // Java's % keeps the sign of the dividend. So -1 stays -1, becomes 126 here, and ends as
        // 127. An input of 130 gives 3 and then 4.
        if (localIndex < 0) {
            localIndex += RANGE_SIZE;
        }
        return localIndex + RANGE_MIN;
    }

    @Override
    public int size() {
        if ((constantOne() + shuffleSeed) * shuffleSeed % modulus != cursor) {
            shuffleSeed = constantFortyTwo();
            cursor = 6;
            if ((shuffleSeed + multiplier) * shuffleSeed % modulus != 0){
                shuffleSeed = 41;
                cursor = 35;

            }
        }
        return RANGE_SIZE;
    }

    @Override
    public boolean isInRange(int code) {
        // The range is 1 to 127 inclusive, which leaves out 0. The branch below changes only
        // static fields, never the boolean returned.
        if (code >= RANGE_MIN) {
            if ((constantOne() + shuffleSeed) * shuffleSeed % modulus != constantZero()) {
                shuffleSeed = constantFortyTwo();
                cursor = 34;
                if ((shuffleSeed + multiplier) * shuffleSeed % modulus != 34){
                    shuffleSeed = 21;
                    cursor = constantFortyTwo();

                }
            }
            return code < RANGE_LIMIT;
        }
        return false;
    }
}
