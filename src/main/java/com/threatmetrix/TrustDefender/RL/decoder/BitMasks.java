/*
 * Long bit masks over bits 33 to 43 and 48, kept as constants in a class that cannot be
 * instantiated.
 */
package com.threatmetrix.TrustDefender.RL.decoder;

public final class BitMasks {
    /**
     * Sets bit 48 and bits 36 to 43, the same as BIT_36 through BIT_43 combined with BIT_48.
     */
    public static final long MASK_WIDE = 0x0001_0FF0_0000_0000L;
    public static final long BIT_33 = 1L << 33;
    public static final long BIT_34 = 1L << 34;
    public static final long BIT_35 = 1L << 35;
    public static final long BIT_36 = 1L << 36;
    public static final long BIT_37 = 1L << 37;
    public static final long BIT_38 = 1L << 38;
    public static final long BIT_39 = 1L << 39;
    public static final long BIT_40 = 1L << 40;
    public static final long BIT_41 = 1L << 41;
    public static final long BIT_42 = 1L << 42;
    public static final long BIT_43 = 1L << 43;
    public static final long BIT_48 = 1L << 48;
    /**
     * Equals 7L << 33.
     */
    public static final long BITS_33_TO_35 = BIT_33 | BIT_34 | BIT_35;

    private BitMasks() {
    }
}
