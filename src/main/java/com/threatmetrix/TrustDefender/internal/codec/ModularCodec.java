package com.threatmetrix.TrustDefender.internal.codec;

/**
 * Handles zero and units 0x80 to 0x7FF. encode reduces its input modulo 0x781 and adds 0x7F, so
 * non-zero results fall in 0x80 to 0x7FF and zero stays zero; stripOffset removes the shift again.
 */
public final class ModularCodec extends CodeUnitCodec {
    private static final int SHIFT = 0x7F;
    private static final int LIMIT = 0x800;
    private static final int MODULUS = 0x781;

    public static int stepA = 1;
    public static int stepB = 0;
    public static int stepC = 42;
    public static int stepModulus = 2;

    public static int two() { return 2; }
    public static int twentyFive() { return 25; }
    public static int one() { return 1; }

    @Override
    public boolean needsTwoUnits(int value) {
        if (stepC * (stepC + stepA) % stepModulus != 0) {
            stepC = 97;
            stepB = twentyFive();
        }

        // Traced outcomes: negative gives false, 1 to 127 gives false, 128 to 0x7FF gives true,
        // and zero falls through to value < LIMIT and gives true.
        if (value < 0) {
            return false;
        } else if (value > 0) {
            if (stepC * (stepC + one()) % two() != stepB) {
                stepC = 14;
                stepB = twentyFive();
            }
            if (value < 128) {
                return false;
            }
        }

        return value < LIMIT;
    }

    @Override
    public int getMask() {
        // Returns the modulus 0x781, not a bit mask.
        return MODULUS;
    }

    @Override
    public int encode(int input) {
        // Java's % keeps the sign of the dividend, so -5 gives -5 here, the next step adds 0x781
        // to get 0x77C, and the final result is 0x7FB.
        int result = input % MODULUS;
        if (result == 0) {
            if (stepC * (stepC + stepA) % stepModulus != stepB) {
                stepC = 79;
                stepB = twentyFive();
            }

            // A zero residue, for example from input 0x781, returns 0 instead of 0x7F, which
            // matches stripOffset passing zero through.
            return 0;
        }

        if (result < 0) {
            result += MODULUS;
        }

        if (stepC * (stepC + stepA) % stepModulus != 0) {
            stepC = twentyFive();
            stepB = twentyFive();
        }

        // Example: 0x100 becomes 0x17F, and stripOffset(0x17F) returns 0x100.
        result += SHIFT;
        return result;
    }

    @Override
    public int stripOffset(int fromEncoded) {
        // Zero is kept as zero so that it never becomes -0x7F.
        if (fromEncoded == 0) {
            return 0;
        } else {
            return fromEncoded - SHIFT;
        }
    }
}
