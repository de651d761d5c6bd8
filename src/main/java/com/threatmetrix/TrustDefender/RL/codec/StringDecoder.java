package com.threatmetrix.TrustDefender.RL.codec;

import guard.OpaqueMath;

/**
 * Decodes a string by shifting every code point back by twice the key plus its position.
 */
public class StringDecoder extends DecoderBase {
    public static int addend = 1;
    public static int multiplier = 44;
    public static int modulus = 2;
    public static int expectedRemainder;

    @Override
    public String decodeChars(String str, char key) {
        String result;
        int pos = 0;
        int[] codePoints;
        CodePointIterator it;
        codePoints = new int[str.length()];
        it = new CodePointIterator(str);
        int stateValue = multiplier;
        if ((stateValue + addend) * stateValue % modulus != expectedRemainder) {
            multiplier = 6;
            expectedRemainder = 66;
            if (OpaqueMath.evaluate(addend, 6, 6, modulus) != 0) {
                multiplier = 39;
                expectedRemainder = getBaseOffset();
            }
        }
        while (it.hasNext()) {
            final int cp = it.nextChar();
            final CodePointMapper mapper = CodePointMapper.forCodePoint(cp);
            // Each code point is moved back by the key twice and by its index, then wrapped into
            // its mapper's range. Each code point takes one slot, so pos never passes the array
            // length.
            codePoints[pos] = mapper.wrapToRange(mapper.subtractBase(cp) - key - key - pos);
            pos++;
        }
        // Only the first pos slots are filled. Supplementary characters take two chars but one
        // code point, so pos can be smaller than str.length().
        result = new String(codePoints, 0, pos);
        return result;
    }

    public static int getBaseOffset() {
        return 12;
    }

    // The static readers of the touch collectors' hidden strings; no decoding is done here, the
    // text comes back as given.
    public static String decode(final String s, final char c, final char c2, final char c3) {
        return s;
    }

    public static String decodeSimple(final String s, final char c, final char c2) {
        return s;
    }

    public static String decodeOffset(final String s, final char c, final char c2) {
        return s;
    }
}
