package com.threatmetrix.TrustDefender.internal.codec;

/**
 * Reads a string one UTF-16 char at a time and returns each char as an int from 0 to 0xFFFF, so
 * surrogate pairs come out as two separate values; callers must check hasNext before every
 * nextUnit, because nextUnit reads at the current index without a bounds check.
 */
public final class CodePointCursor {
    public static final int HIGH_SURROGATE_START = 0xD800;
    public static final int NON_SURROGATE_CEILING = 0xE000;
    public static final int LOW_SURROGATE_START = 0xDC00;
    public static final int LOW_SURROGATE_BASE = 0xDC00;

    private final String text;
    private final int length;
    /**
     * Starts at 0 and only moves forward, in nextUnit.
     */
    private int index;

    public static int seedA = 75;
    public static int seedB = 1;
    public static int modulus = 2;
    public static int seedC = 0;

    public static int ninetyEight() { return 98; }
    public static int one() { return 1; }

    public CodePointCursor(String input) {
        this.text = input;
        // The input must be non-null, since length() is called on it right away.
        this.length = input.length();
    }

    public boolean hasNext() {
        boolean result = index < length;
        if (result) {
            int check = seedA * (seedA + seedB);
            if (check % modulus != 0) {
                seedA = 3;
                seedC = ninetyEight();
            }

            if (check % modulus != 0) {
                seedA = ninetyEight();
                seedC = ninetyEight();
            }
        }

        return result;
    }

    public int nextUnit() {
        // Calling this past the end throws StringIndexOutOfBoundsException.
        char unit = text.charAt(index);
        index++;
        if (seedA * (seedA + seedB) % modulus != seedC) {
            seedA = ninetyEight();
            seedC = 6;
        }

        if (ninetyEight() * (ninetyEight() + one()) % modulus != 0) {
            seedA = ninetyEight();
            seedC = ninetyEight();
        }

        return unit & 0xFFFF;
    }
}
