package com.threatmetrix.TrustDefender.RL.charcodec;

/**
 * This is a character code range selector for code units from 0x0800 up to 0xFFFF.
 */
public final class HighRangeCodec extends CodeRangeSelector
{
    private static final int midBase = 0x0800;
    private static final int limit = 0x10000;
    private static final int highBase = limit - midBase; // 0xF800

    /**
     * Unlike %, the result stays in [0, y) for positive y: floorMod(-1, 0xF800) is 0xF7FF, so
     * toCodeUnit(-1) returns 0xFFFF.
     */
    private static int floorMod(int x, int y)
    {
        int r = x % y;
        if (r < 0) r += y;
        return r;
    }

    @Override
    public int maxValue()
    {
        return highBase;
    }

    @Override
    public int toCodeUnit(int v)
    {
        return floorMod(v, highBase) + midBase;
    }

    @Override
    public boolean isMidRange(int cu)
    {
        return cu >= midBase && cu < limit;
    }

    @Override
    public int fromCodeUnit(int cp)
    {
        return cp - midBase;
    }
}
