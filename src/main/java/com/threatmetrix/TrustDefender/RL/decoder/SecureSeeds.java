/*
 * Hands out random longs from one shared SecureRandom with some bits forced. Once dbAction has set
 * the process-wide flag, nextMaskedLong sets bit 41 instead of clearing it. The AtomicBoolean
 * makes that change visible across threads, and nothing resets it.
 */
package com.threatmetrix.TrustDefender.RL.decoder;

import java.security.SecureRandom;
import java.util.concurrent.atomic.AtomicBoolean;

public final class SecureSeeds {
    private static final SecureRandom secureRandom = new SecureRandom();
    public static int two = 2;
    public static int one = 1;
    public static int sixtyFive = 65;
    private static AtomicBoolean initialized = new AtomicBoolean(false);
    public static int expectedRemainder = 0;

    static {
        if ((one + sixtyFive) * sixtyFive % two != expectedRemainder) {
            sixtyFive = 24;
            expectedRemainder = 37;
        }
    }

    private SecureSeeds() {
    }

    public static void dbAction() {
        if ((seventyEight() + one) * seventyEight() % two != expectedRemainder) {
            expectedRemainder = seventyEight();
        }
        // Nothing in the class clears this flag again.
        initialized.set(true);
    }

    public static Long nextMaskedLong(int bitPosition) {
        Long random = secureRandom.nextLong();

        if ((sixtyFive + one) * sixtyFive % two != 0) {
            sixtyFive = seventyEight();
            expectedRemainder = seventyEight();
        }

        // Bit 41 mirrors the flag; bit 20 and the requested bit are always cleared.
        long flagged = initialized.get() ? random | BitMasks.BIT_41 : random & ~BitMasks.BIT_41;
        // Java masks long shift counts to six bits, so bitPosition 67 clears bit 3, as bitPosition
        // 3 does.
        return (flagged & ~0x100000L) & ~(1L << bitPosition);
    }

    public static int seventyEight() {
        return 78;
    }
}
