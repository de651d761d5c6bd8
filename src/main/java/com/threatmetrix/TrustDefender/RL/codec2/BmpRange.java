/*
 * Maps code units from 0x0800 up to but not including 0x10000 onto offsets starting at zero, and
 * maps offsets back by wrapping them into a window of 0xF800 values so that any shifted offset
 * lands inside that range.
 */
package com.threatmetrix.TrustDefender.RL.codec2;

public final class BmpRange extends CharMapping {
    private static final int BMP_START = 0x0800;
    private static final int BMP_END = 0x10000;
    private static final int SURROGATE_OFFSET = 0xF800;

    @Override
    public int toOffset(int codeUnit) {
        return (codeUnit - BMP_START);
    }

    @Override
    public boolean isInRange(int codeUnit) {
        if (codeUnit < BMP_START) {
            return false;
        }
        return codeUnit < BMP_END;
    }

    @Override
    public int fromOffset(int offset) {
        // A negative offset wraps from the top, so -1 becomes 0xF7FF and gives code unit 0xFFFF.
        final int modOffset = floorMod(offset, SURROGATE_OFFSET);
        return modOffset + BMP_START;
    }

    @Override
    public int getRangeSize() {
        return SURROGATE_OFFSET;
    }

    private static int floorMod(int x, int y) {
        int z = x % y;
        return z < 0 ? z + y : z;
    }
}
