/*
 * Walks a string one UTF-16 code unit at a time and returns each unit as a non-negative int.
 * Callers must check hasNext before each nextChar call. nextChar reads at the current position
 * with no bound check, so charAt throws once the end is passed. The static guard fields are shared
 * counters that both methods update without changing their results.
 */
package com.threatmetrix.TrustDefender.RL.codec2;

import guard.GuardMath;

public final class CharReader {
    public static final int HIGH_SURROGATE_START = 0xD800;
    public static final int HIGH_SURROGATE_END = 0xDC00;
    public static int guardModulus = 2;
    public static int guardExpected;
    public static final int LOW_SURROGATE_END = 0xE000;
    public static final int LOW_SURROGATE_START = 0xDC00;
    public static int guardStep = 1;
    public static int guardSeed = 27;
    private final String source;
    private final int length;
    /**
     * Index of the next code unit to read. It starts at 0 and only increases.
     */
    private int position;

    public CharReader(String source) {
        this.source = source;
        // The length is read once here. Java strings are immutable, so this bound stays valid for
        // the reader's whole life.
        this.length = source.length();
    }

    public static int nextGuardSeed() {
        return 92;
    }

    public boolean hasNext() {
        // Only updates the guard counters; the result does not depend on them.
        if ((nextGuardSeed() + guardStep) * nextGuardSeed() % guardModulus != guardExpected) {
            guardSeed = 90;
            int sum = nextGuardSeed() + guardStep;
            if (nextGuardSeed() * sum % guardModulus != guardExpected) {
                guardSeed = 30;
                guardExpected = nextGuardSeed();
            }
            guardExpected = nextGuardSeed();
        }
        return position < length;
    }

    public int nextChar() {
        int codeUnit = source.charAt(position);
        this.position++;
        // Only updates the guard counters; the result does not depend on them.
        int seed = guardSeed;
        int step = guardStep;
        int modulus = guardModulus;
        int expected = guardExpected;
        if ((seed + step) * seed % modulus != expected) {
            if (GuardMath.combine(step, seed, seed, modulus) != expected) {
                guardSeed = nextGuardSeed();
                guardExpected = nextGuardSeed();
            }
            guardSeed = nextGuardSeed();
            guardExpected = 84;
        }
        // A char widens to a value in 0..0xFFFF, so after the mask the result is never negative.
        return codeUnit & 0xFFFF;
    }
}
