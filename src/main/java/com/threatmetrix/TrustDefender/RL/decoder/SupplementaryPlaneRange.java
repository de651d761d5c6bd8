/*
 * Maps code points in the supplementary range to zero-based offsets and back, wrapping any offset
 * into the plane's size.
 */
package com.threatmetrix.TrustDefender.RL.decoder;

public final class SupplementaryPlaneRange extends PlaneRange {
    private static final int PLANE_SIZE = 1 << 20;
    private static final int BASE_OFFSET = 1 << 16;
    /**
     * Exclusive upper bound, one past the last code point this range accepts.
     */
    private static final int MAX_CODE_POINT = BASE_OFFSET + PLANE_SIZE;

    @Override
    public int planeSize() {
        return PLANE_SIZE;
    }

    @Override
    public int toCodePoint(int offset) {
        // Wrap the offset into the range before shifting it to the plane start
        offset %= PLANE_SIZE;
        // Java's remainder keeps the sign of the dividend, so a negative offset needs this
        // correction; -1 becomes 1048575, giving code point 1114111.
        if (offset < 0) {
            offset += PLANE_SIZE;
        }
        return offset + BASE_OFFSET;
    }

    @Override
    public boolean isSupplementary(int c) {
        return (c >= BASE_OFFSET) && (c < MAX_CODE_POINT);
    }

    @Override
    public int toOffset(int c) {
        return c - BASE_OFFSET;
    }
}
