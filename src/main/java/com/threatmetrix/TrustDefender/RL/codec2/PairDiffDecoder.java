/*
 * Decodes a string with two seed chars. Each code unit's offset in its CharMapping is lowered by
 * indexCharA plus the unit's zero-based position, then lowered again by indexCharB. The result is
 * wrapped back by that same mapping.
 */
package com.threatmetrix.TrustDefender.RL.codec2;

public class PairDiffDecoder extends CharPairDecoder {
    @Override
    public String decodePair( final String codeString, final char indexCharA, final char indexCharB ) {
        final int[] codeChars = new int[codeString.length()];
        final CodeUnitReader it = new CodeUnitReader( codeString );
        int j = 0;
        while( it.hasNext() ) {
            final int c = it.nextChar();
            final CharMapping mapping = CharMapping.forCodeUnit( c );
            codeChars[j] = mapping.fromOffset( mapping.toOffset( c ) - (indexCharA + j) - indexCharB );
            j++;
        }
        return new String( codeChars, 0, j );
    }
}
