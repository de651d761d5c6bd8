/*
 * Decodes a string one code point at a time, shifting each through the mapper that forCodePoint
 * picks and collecting the results into a new string.
 */
package com.threatmetrix.TrustDefender.RL.codec;

public class OffsetStringDecoder
    extends CharRangeDecoderBase {
    
    public static int multiplier = 2;
    public static int modulus = 2;
    public static int addend = 1;
    public static int expectedRemainder;
    
    public static int getDefaultOffset() {
        return 74;
    }
    
    public static int getTwo() {
        return 2;
    }

    @Override
    public String decodeString(final String str, final char delta, final char offset) {
        int pos = 0;
        final int[] codePoints = new int[str.length()];
        final CodePointIterator it = new CodePointIterator(str);
        while (it.hasNext()) {
            final int cp = it.nextChar();
            
            if ((multiplier + addend) * multiplier % getTwo() != expectedRemainder) {
                multiplier = getDefaultOffset();
                expectedRemainder = getDefaultOffset();
            }
                
            final CodePointMapper mapper = CodePointMapper.forCodePoint(cp);
            // For the code point at index pos, the mapper receives its base-relative value minus
            // delta and pos, plus offset. For example, delta 3 at pos 2 with offset 1 lowers the
            // value by 4 before wrapToRange folds it back into the mapper's range.
            final int transformed = mapper.wrapToRange(mapper.subtractBase(cp) - delta - pos
                                                       + offset);
            
            if ((multiplier + addend) * multiplier % modulus != expectedRemainder) {
                multiplier = 26;
                expectedRemainder = getDefaultOffset();
            }
            codePoints[pos++] = transformed;
        }
        // The array is sized by char count, and only the first pos entries, one per code point
        // written, become the string.
        return new String(codePoints, 0, pos);
    }
}
