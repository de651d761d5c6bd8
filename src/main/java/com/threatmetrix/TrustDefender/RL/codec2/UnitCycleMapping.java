/*
 * Lets decoders shift a code unit by any int amount. toOffset subtracts 1, and fromOffset wraps
 * the shifted offset into 0 to 126 before adding 1 back.
 */
package com.threatmetrix.TrustDefender.RL.codec2;

// Maps the code units 1 to 127 onto a cycle of 127 offsets.
public final class UnitCycleMapping extends CharMapping {
    private static final int minValue = 0x0001;
    private static final int maxExclusive = 0x80;
    private static final int cycleLength = maxExclusive - minValue;

    @Override
    public boolean isInRange( final int iCodeUnit ) {
        return iCodeUnit >= minValue && iCodeUnit < maxExclusive;
    }

    @Override
    public int toOffset( final int iCodeUnit ) {
        return iCodeUnit - minValue;
    }

    @Override
    public int fromOffset( final int iOffset ) {
        // Java keeps the dividend's sign, so offset -1 gives -1, then 126, then code unit 127.
        int iResult = iOffset % cycleLength;
        if( iResult < 0 ) {
            iResult += cycleLength;
        }
        iResult += minValue;
        return iResult;
    }

    @Override
    public int getRangeSize() {
        return cycleLength;
    }
}
