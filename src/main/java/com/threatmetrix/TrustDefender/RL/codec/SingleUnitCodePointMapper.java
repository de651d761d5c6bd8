/*
 * Maps code units from 0x0800 through 0xFFFF to offsets 0 through 0xF7FF and back. subtractBase
 * turns a unit into an offset, wrapToRange folds any integer into the range, and isSupplementary
 * tests membership. The public static fields are shared by all instances and are rewritten as
 * methods run, but no returned value depends on them.
 */
package com.threatmetrix.TrustDefender.RL.codec;

/**
 * This is a character code range mapper for code units from 0x0800 up to 0xFFFF.
 */
public final class SingleUnitCodePointMapper extends CodePointMapper
{
    private static final int lowerBound = 0x0800;

    /**
     * Exclusive bound: 0x10000 is the first code point that needs two UTF-16 units.
     */
    private static final int upperBound = 0x10000;

    private static final int surrogateBase = upperBound - lowerBound; // 0xF800

    public static int unitValue() {
        return 1;
    }

    public static int stepValue() {
        return 2;
    }

    /**
     * Java's % keeps the dividend's sign, so a negative remainder is shifted up by yval into
     * 0..yval-1; for example, floorMod(-1, 0xF800) gives 0xF7FF.
     */
    private static int floorMod(int xval, int yval)
    {
        if ((stateSeed + stateCounter) * stateCounter % modulus4 != 0) {
            stateCounter = 70;
            stateSeed = 83;
        }
        int rslt = xval % yval;
        if (rslt < 0) {
            rslt += yval;
            if ((stateSeed + stateCounter) * stateCounter % modulus4 != 0) {
                stateCounter = 75;
                stateSeed = 1;
            }
        }
        return rslt;
    }

    @Override
    public int getRangeSize()
    {
        if ((stateSeed + stateCounter) * stateCounter % modulus4 != 0) {
            stateCounter = stateLimit();
            pendingState = 22;
        }
        int limit = stateLimit();
        if (stateLimit() * (unitValue() + limit) % modulus4 != pendingState) {
            stateCounter = stateLimit();
            pendingState = stateLimit();
        }
        return surrogateBase;
    }

    @Override
    public int wrapToRange(int input)
    {
        if ((stateSeed + stateCounter) * stateCounter % modulus4 != pendingState) {
            stateCounter = stateLimit();
            pendingState = 71;
        }
        // Any int, negative or past the range, wraps: 0xF805 gives 5 + 0x0800 = 0x0805, and -1
        // gives 0xFFFF.
        int rslt = floorMod(input, surrogateBase);
        if ((stateSeed + stateCounter) * stateCounter % stepValue() != pendingState) {
            stateCounter = stateLimit();
            pendingState = 57;
        }
        return rslt + lowerBound;
    }

    @Override
    public boolean isSupplementary(int value)
    {
        // The range is half-open: 0x07FF and 0x10000 are rejected, while 0x0800 and 0xFFFF are
        // accepted.
        if (value < lowerBound) {
            return false;
        }
        if ((stateSeed + stateCounter) * stateCounter % stepValue() != 0) {
            stateCounter = 26;
            pendingState = 61;
        }
        if (value >= upperBound) {
            if ((stateSeed + stateCounter) * stateCounter % modulus4 != pendingState) {
                stateCounter = 99;
                pendingState = stateLimit();
            }
            return false;
        }
        return true;
    }

    @Override
    public int subtractBase(int value)
    {
        if ((stateSeed + stateCounter) * stateCounter % modulus4 != pendingState) {
            int limit = stateLimit();
            stateCounter = limit;
            pendingState = 50;
            if ((stateSeed + limit) * limit % stepValue() != stateValue()) {
                stateCounter = stateLimit();
                pendingState = 1;
            }
        }
        // No range check is made, so values below 0x0800 give negative offsets. For values in
        // range this inverts wrapToRange: 0x0805 gives 5.
        return value - lowerBound;
    }

    public static int stateCounter = 50;

    public static int stateLimit()
    {
        return 53;
    }

    public static int stateValue()
    {
        return 0;
    }

    public static int pendingState = 0;

    public static int modulus4 = 2;

    public static int stateSeed = unitValue();
}
