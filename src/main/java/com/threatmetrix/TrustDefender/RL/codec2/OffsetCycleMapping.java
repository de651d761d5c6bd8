package com.threatmetrix.TrustDefender.RL.codec2;

// Maps code unit 0 and the code units 0x80 to 0x7FF onto a cycle of 1921 offsets.
public final class OffsetCycleMapping extends CharMapping {
    /**
     * Offsets run from 0 to 1920: code unit 0 is offset 0, 0x80 is offset 1 and 0x7FF is offset
     * 1920.
     */
    private static final int baseOffset = 0x7f;
    private static final int cycleLength = 0x800 - baseOffset;
    private static final int limit = 0x800;

    @Override
    public boolean isInRange( final int  codeUnit ) {
        // Accepts 0 or 0x80 to 0x7FF; the units 1 to 0x7F are rejected.
        return codeUnit >= 0 && (codeUnit <= 0 || codeUnit >= baseOffset + 1) && codeUnit < limit;
    }

    @Override
    public int toOffset( final int  codeUnit ) {
        return codeUnit == 0 ? 0 : codeUnit - baseOffset;
    }

    @Override
    public int fromOffset( final int  offset ) {
        // Java's % keeps the sign of the dividend, so negative offsets are wrapped below: -1 gives
        // 1920, which is 0x7FF.
        int result = offset % cycleLength;
        if( result == 0 ) {
            // Offset zero maps back to code unit 0.
            return 0;
        }
        else if( result < 0 ) {
            result += cycleLength;
        }
        result += baseOffset;
        return result;
    }

    @Override
    public int getRangeSize() {
        return cycleLength;
    }
}
