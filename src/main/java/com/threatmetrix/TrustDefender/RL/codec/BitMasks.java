/*
 * Holds long bit masks: each bitMaskN equals 1L << N. bitMask33To35 is the OR of bitMask33,
 * bitMask34 and bitMask35, and bitMaskWide is the OR of bitMask36 through bitMask43 with
 * bitMask48.
 */
package com.threatmetrix.TrustDefender.RL.codec;

public final class BitMasks
{
    public static final long bitMask33To35 = 60129542144L;
    public static final long bitMask35 = 34359738368L;
    public static final long bitMask33 = 8589934592L;
    public static final long bitMask34 = 17179869184L;
    public static final long bitMask36 = 68719476736L;
    public static final long bitMask37 = 137438953472L;
    public static final long bitMask38 = 274877906944L;
    public static final long bitMask39 = 549755813888L;
    public static final long bitMask40 = 1099511627776L;
    public static final long bitMask41 = 2199023255552L;
    public static final long bitMask42 = 4398046511104L;
    public static final long bitMask43 = 8796093022208L;
    public static final long bitMask48 = 281474976710656L;
    public static final long bitMaskWide = 298998443278336L;
    
    private BitMasks() {
    }
}
