package com.threatmetrix.TrustDefender.RL.codec2;

/**
 * Adds instead of subtracting. Each offset gains twice indexChar plus its position before its
 * CharMapping wraps it back. With indexChar 2, the unit at position 1 is shifted forward by 5.
 */
public class ShiftSumDecoder extends SingleSeedDecoder {
    @Override
    public String decodeSingle( final String codeString, final char indexChar ) {
        final int[] codeChars = new int[codeString.length()];
        final CodeUnitReader it = new CodeUnitReader( codeString );
        int j = 0;
        while( it.hasNext() ) {
            final int c = it.nextChar();
            final CharMapping mapping = CharMapping.forCodeUnit( c );
            codeChars[j] = mapping.fromOffset( mapping.toOffset( c ) + indexChar + indexChar + j );
            j++;
        }
        return new String( codeChars, 0, j );
    }
}
