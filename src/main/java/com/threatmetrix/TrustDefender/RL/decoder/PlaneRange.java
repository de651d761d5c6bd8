package com.threatmetrix.TrustDefender.RL.decoder;

/**
 * A range of code points that the shift decoders move values within.
 */
public abstract class PlaneRange {
    private static final PlaneRange SUPPLEMENTARY = new SupplementaryPlaneRange();

    // Only the supplementary plane's range is in this build; every code point is read through it.
    public static PlaneRange planeOf(int c) {
        return SUPPLEMENTARY;
    }

    public abstract int planeSize();

    public abstract int toCodePoint(int offset);

    public abstract boolean isSupplementary(int c);

    public abstract int toOffset(int c);
}
