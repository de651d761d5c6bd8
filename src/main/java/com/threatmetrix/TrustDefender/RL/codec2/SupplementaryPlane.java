/*
 * Maps code points from 0x10000 to 0x10FFFF onto offsets 0 to 0xFFFFF and back, wrapping any
 * offset into that range on the way back. The CharPlane overrides and the closing toOffset,
 * fromOffset and getRangeSize compute the same values from two equal sets of constants. The public
 * static seed and state fields are shared by every instance; the checks may rewrite them, but no
 * returned value reads them.
 */
package com.threatmetrix.TrustDefender.RL.codec2;

public final class SupplementaryPlane extends CharPlane {
    private static final int codePointLimit = 0x110000;
    private static final int planeOffset = 0x10000;
    /**
     * 0x110000 minus 0x10000, that is 0x100000 or 1,048,576 code points.
     */
    private static final int planeSize = codePointLimit - planeOffset;
    public static int seedC;
    public static int stateC;
    public static int modulusC;
    public static int seedD;
    private static final int SUPPLEMENTARY_START = 0x10000;
    private static final int SUPPLEMENTARY_END = 0x110000;
    private static final int PLANE_SIZE = SUPPLEMENTARY_END - SUPPLEMENTARY_START;

    static {
        // With modulusC 2 and seedD 1, every check multiplies a value by the next integer, and
        // such a product is even, so the remainder 0 matches stateC's default and no branch runs
        // until these public fields change.
        SupplementaryPlane.modulusC = 0x02;
        SupplementaryPlane.seedC = 0x12;
        SupplementaryPlane.seedD = 0x01;
    }

    public static int oneValue() {
        return 0x01;
    }

    public static int magicValue() {
        return 0x2a;
    }

    @Override
    public boolean isInRange( final int iCharVal ) {
        // Negatives and values below 0x10000 are rejected; 0x1F600 is in range, 0x110000 is not.
        if( iCharVal < planeOffset ) {
            if( (SupplementaryPlane.seedC * (SupplementaryPlane.seedC + SupplementaryPlane.seedD)) % modulusC != stateC ) {
                SupplementaryPlane.seedC = magicValue();
                stateC = 0x5e;
                if( (SupplementaryPlane.seedC * (SupplementaryPlane.seedC + SupplementaryPlane.seedD)) % modulusC != 0 ) {
                    SupplementaryPlane.seedC = 0x19;
                    stateC = 0x02;
                }
            }
            return false;
        }
        return iCharVal < codePointLimit;
    }

    @Override
    public int toLocalIndex( final int iCharVal ) {
        if( (SupplementaryPlane.seedC * (SupplementaryPlane.seedC + SupplementaryPlane.seedD)) % modulusC != 0 ) {
            SupplementaryPlane.seedC = 0x2b;
            stateC = magicValue();
            if( (magicValue() * (magicValue() + SupplementaryPlane.seedD)) % modulusC != 0 ) {
                SupplementaryPlane.seedC = 0x63;
                stateC = magicValue();
            }
        }
        // No range check here: 0x1F600 gives 0xF600, and a value below 0x10000 gives a negative
        // index.
        return iCharVal - planeOffset;
    }

    @Override
    public int fromLocalIndex( int iValue ) {
        // Java's % keeps the sign, so a negative remainder gets planeSize added: -1 ends as
        // 0x10FFFF, and 0x100005 ends as 0x10005.
        iValue = iValue % planeSize;
        if( iValue < 0 ) {
            iValue += planeSize;
            // Both checks use the seed as it was before the first update.
            final int seed = SupplementaryPlane.seedC;
            if( (seed * (oneValue() + seed)) % modulusC != stateC ) {
                SupplementaryPlane.seedC = magicValue();
                stateC = 0x36;
            }
            if( (seed * (seed + SupplementaryPlane.seedD)) % modulusC != stateC ) {
                SupplementaryPlane.seedC = magicValue();
                stateC = 0x52;
            }
        }
        return iValue + planeOffset;
    }

    @Override
    public int size() {
        if( (magicValue() * (magicValue() + oneValue())) % modulusC != stateC ) {
            SupplementaryPlane.seedC = 0x3c;
            stateC = magicValue();
        }
        return planeSize;
    }

    public int toOffset(int codeUnit) {
        return codeUnit - SUPPLEMENTARY_START;
    }

    public int fromOffset(int offset) {
        final int modOffset = offset % PLANE_SIZE;
        return (modOffset < 0 ? modOffset + PLANE_SIZE : modOffset) + SUPPLEMENTARY_START;
    }

    public int getRangeSize() {
        return PLANE_SIZE;
    }
}
