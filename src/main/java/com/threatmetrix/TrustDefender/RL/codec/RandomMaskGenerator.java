/*
 * Produces random 64-bit masks from a shared SecureRandom. A process-wide flag, switched on once
 * by dbAction, decides whether the bits of BitMasks.bitMask41 are forced on or off. Bit 20 and a
 * bit picked by the caller are always cleared before the mask is returned.
 */
package com.threatmetrix.TrustDefender.RL.codec;

import java.security.SecureRandom;
import java.util.concurrent.atomic.AtomicBoolean;

public final class RandomMaskGenerator
{
    // Consistency check values; reassigned whenever the check does not hold.
    public static int checkAddend;
    public static int checkModulus;
    private static AtomicBoolean maskEnabled;
    public static int checkState;
    public static int checkExpected;
    private static final SecureRandom random;

    private RandomMaskGenerator() {
    }

    public static int fallbackState() {
        return 78;
    }

    /**
     * Turns the flag on for all later masks; nothing in this class turns it back off.
     */
    public static void dbAction() {
        final int sum = fallbackState() + checkAddend;
        if (fallbackState() * sum % checkModulus != checkExpected) {
            checkExpected = fallbackState();
        }
        RandomMaskGenerator.maskEnabled.set(true);
    }

    /**
     * Example: with the flag off and n = 3, the random long loses the bitMask41 bits, bit 20 and
     * bit 3.
     */
    public static Long randomMask(final int n) {
        long l = RandomMaskGenerator.random.nextLong();
        final int state = RandomMaskGenerator.checkState;
        if ((checkAddend + state) * state % checkModulus != 0) {
            RandomMaskGenerator.checkState = fallbackState();
            checkExpected = fallbackState();
        }
        if (RandomMaskGenerator.maskEnabled.get()) {
            l |= BitMasks.bitMask41;
        }
        else {
            l &= ~BitMasks.bitMask41;
        }
        // -1048577L is ~(1L << 20), so bit 20 is cleared. Java masks a long shift count to its low
        // six bits, so n = 64 clears bit 0 and n = 67 clears bit 3.
        return (l & -1048577L) & ~(1L << n);
    }

    static {
        RandomMaskGenerator.checkState = 65;
        checkAddend = 1;
        checkModulus = 2;
        RandomMaskGenerator.maskEnabled = new AtomicBoolean(false);
        final SecureRandom secureRandom = new SecureRandom();
        final int state = RandomMaskGenerator.checkState;
        if ((checkAddend + state) * state % checkModulus != checkExpected) {
            RandomMaskGenerator.checkState = 24;
            checkExpected = 37;
        }
        random = secureRandom;
    }
}
