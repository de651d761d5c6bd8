/*
 * Decodes a string by shifting each code unit back, within the mapping chosen for it, by three
 * times the key plus its position.
 */
package com.threatmetrix.TrustDefender.RL.codec2;

public class TripleShiftDecoder extends SingleSeedDecoder {
    @Override
    public String decodeSingle( final String codeString, final char indexChar ) {
        final int[] codeChars = new int[codeString.length()];
        final CodeUnitReader it = new CodeUnitReader( codeString );
        int j = 0;
        while( it.hasNext() ) {
            final int c = it.nextChar();
            final CharMapping mapping = CharMapping.forCodeUnit( c );
            // Key 'A' (65) at position 2 subtracts 65*3+2 = 197 from the offset.
            codeChars[j] = mapping.fromOffset( mapping.toOffset( c ) - (indexChar + indexChar + indexChar + j) );
            j++;
        }
        return new String( codeChars, 0, j );
    }
}
