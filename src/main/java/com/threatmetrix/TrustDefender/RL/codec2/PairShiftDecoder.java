package com.threatmetrix.TrustDefender.RL.codec2;

/**
 * Same pass as the pair-difference decoder, except that indexCharB is added rather than
 * subtracted. Each unit's offset loses indexCharA plus its position j and gains indexCharB, then
 * its CharMapping turns it back into a code unit.
 */
public class PairShiftDecoder extends CharPairDecoder {
    @Override
    public String decodePair( final String codeString, final char indexCharA, final char indexCharB ) {
        final int[] codeChars = new int[codeString.length()];
        final CodeUnitReader it = new CodeUnitReader( codeString );
        int j = 0;
        while( it.hasNext() ) {
            final int c = it.nextChar();
            final CharMapping mapping = CharMapping.forCodeUnit( c );
            codeChars[j] = mapping.fromOffset( mapping.toOffset( c ) - (indexCharA + j) + indexCharB );
            j++;
        }
        return new String( codeChars, 0, j );
    }
}
