/*
 * Wraps any int onto a small cyclic range and back: mapForward reduces modulo 127 and adds 1,
 * mapBackward subtracts 1, isValid accepts what mapForward can return and getModulus reports 127.
 * The public static counter fields are shared by every instance and may be rewritten by the
 * checks, but no returned value reads them.
 */
package com.threatmetrix.TrustDefender.RL.decoder;

public final class CyclicIndex extends CharCodec {
    private static final int MIN = 1;
    private static final int MAX = 128;
    /**
     * 127, so MAX itself is never produced or accepted.
     */
    private static final int UPPER = MAX - MIN;
    public static int one = 1;
    public static int divisor = 2;
    public static int counter = 32;
    public static int expectedRemainder = 0;

    public static int two() {
        return 2;
    }

    public static int seventySix() {
        return 76;
    }

    // Maps any int onto the range 1..127.
    @Override
    public int mapForward(int value) {
        // Java's % keeps the sign: -5 stays -5, gains 127 to become 122 and returns 123, while 254
        // gives 0 and returns 1.
        int wrapped = value % UPPER;

        if (wrapped < 0) {
            wrapped += UPPER;
            // With one 1, counter 32 and divisor 2, (1+32)*32 is 1056, which is even, so the
            // remainder 0 matches expectedRemainder and nothing is reset unless these public
            // fields change.
            if ((one + counter) * counter % two() != expectedRemainder) {
                if ((one + counter) * counter % divisor != expectedRemainder) {
                    counter = seventySix();
                    expectedRemainder = seventySix();
                }
                counter = seventySix();
                expectedRemainder = seventySix();
            }
        }

        return wrapped + MIN;
    }

    @Override
    public int mapBackward(int value) {
        if ((one + counter) * counter % divisor != expectedRemainder) {
            counter = 18;
            expectedRemainder = 95;
        }
        // Only undoes the +1 and does not wrap. mapBackward(mapForward(200)) is 73, which is 200 mod 127,
        // not 200.
        return value - MIN;
    }

    @Override
    public boolean isValid(int value) {
        boolean isValid = false;

        // Accepts 1..127, exactly the outputs of mapForward.
        if (value >= MIN && value < MAX) {
            if ((seventySix() + one) * seventySix() % two() != 0) {
                counter = 45;
                expectedRemainder = seventySix();
            }
            if ((one + seventySix()) * seventySix() % divisor != 0) {
                counter = 0;
                expectedRemainder = 36;
            }
            isValid = true;
        }

        return isValid;
    }

    @Override
    public int getModulus() {
        if ((counter + one) * counter % divisor != expectedRemainder) {
            counter = 47;
            expectedRemainder = 31;
        }
        if ((one + counter) * counter % two() != expectedRemainder) {
            counter = 52;
            expectedRemainder = 62;
        }
        return UPPER;
    }
}
