/*
 * Decodes a string with one seed char using CharPlane rather than CharMapping. Each value read is
 * given its plane and turned into a local index. That index is lowered by indexChar plus the
 * value's position and turned back by the same plane. The output array is sized to the input
 * length, and the string is cut to the count actually read.
 */
package com.threatmetrix.TrustDefender.RL.codec2;

public class PlaneDecoder extends StringDecoderBase {
    public static int modulusA;
    public static int baseValue;
    public static int unitA;
    public static int guardValue;

    static {
        PlaneDecoder.modulusA = 0x02;
        PlaneDecoder.unitA = 0x01;
        PlaneDecoder.baseValue = 0x30;
    }

    public static int unitValue() {
        return 0x00 + 0x01;
    }

    public static int auxValue() {
        return 0x00 + 0x12;
    }

    @Override
    public String decode( final String codeString, final char indexChar ) {
        final int[] codeChars = new int[codeString.length()];
        final CharReader it = new CharReader( codeString );
        int j = 0;
        while( it.hasNext() ) {
            final int c = it.nextChar();
            final CharPlane plane = CharPlane.forCodePoint( c );
            final int i = plane.toLocalIndex( c );
            if( (PlaneDecoder.baseValue * (PlaneDecoder.baseValue + unitValue())) % modulusA != 0 ) {
                PlaneDecoder.baseValue = 0x07;
                PlaneDecoder.guardValue = 0x44;
            }
            // The second value, for example, is shifted back by indexChar + 1. The result may be
            // negative, and fromLocalIndex receives it as is.
            final int codeChar = plane.fromLocalIndex( i - (indexChar + j) );
            if( (PlaneDecoder.baseValue * (PlaneDecoder.baseValue + PlaneDecoder.unitA)) % modulusA != PlaneDecoder.guardValue ) {
                PlaneDecoder.baseValue = 0x0a;
                PlaneDecoder.guardValue = auxValue();
            }
            codeChars[j++] = codeChar;
        }
        return new String( codeChars, 0, j );
    }
}
