/*
 * Decodes a string code point by code point. Each point goes to the CodePointMapper chosen for it,
 * is shifted by its position and the two key chars, and is wrapped back into that mapper's range.
 * The results are built into a new string.
 */
package com.threatmetrix.TrustDefender.RL.codec;

public class StringDecoder2 extends CharRangeDecoderBase
{
    // Consistency check values; reassigned whenever the check does not hold.
    public static int checkState = 36;
    public static int checkAddend = 1;
    public static int checkModulus = 2;
    public static int checkExpected;

    public static int fallbackState() {
        return 17;
    }

    @Override
    public String decodeString(final String s, final char c, final char c2) {
        // Sized to the char count, which is enough because n advances once per item the iterator
        // returns and the loop stops when it has none.
        final int[] array = new int[s.length()];
        final CodePointIterator codePointIterator = new CodePointIterator(s);
        final int state = StringDecoder2.checkState;
        if ((checkAddend + state) * state % checkModulus != 0) {
            StringDecoder2.checkState = fallbackState();
            checkExpected = fallbackState();
        }
        int n = 0;
        while (codePointIterator.hasNext()) {
            final int nextChar = codePointIterator.nextChar();
            final CodePointMapper mapper = CodePointMapper.forCodePoint(nextChar);
            // Adding n changes the shift at each position. For example, if the mapper is
            // BmpCodePointMapper, 'A' (65) at n = 0 with c = 0 and c2 = 2 gives 0 + 0 + 64 + 2 =
            // 66, which wraps to 67, 'C'.
            array[n] = mapper.wrapToRange(n + c + mapper.subtractBase(nextChar) + c2);
            ++n;
            final int state2 = StringDecoder2.checkState;
            if ((checkAddend + state2) * state2 % checkModulus != checkExpected) {
                StringDecoder2.checkState = 30;
                checkExpected = 39;
            }
        }
        // The ints are read as code points, and only the first n slots are used.
        return new String(array, 0, n);
    }
}
