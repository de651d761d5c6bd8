package com.threatmetrix.TrustDefender.RL.codec2;

/**
 * Decodes with one seed. Each code unit's offset in its CharMapping is lowered by indexChar plus
 * its zero-based position and then wrapped back. With indexChar 3, the third unit is shifted back
 * by 5.
 */
public class ShiftDiffDecoder extends SingleSeedDecoder {
    @Override
    public String decodeSingle( final String codeString, final char indexChar ) {
        final int[] codeChars = new int[codeString.length()];
        final CodeUnitReader it = new CodeUnitReader( codeString );
        int j = 0;
        while( it.hasNext() ) {
            final int c = it.nextChar();
            final CharMapping mapping = CharMapping.forCodeUnit( c );
            codeChars[j] = mapping.fromOffset( mapping.toOffset( c ) - (indexChar + j) );
            j++;
        }
        return new String( codeChars, 0, j );
    }
}
