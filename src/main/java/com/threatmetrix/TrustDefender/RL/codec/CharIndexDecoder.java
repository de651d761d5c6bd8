/*
 * Decodes each code point by shifting its index within its mapper's range by twice the key
 * character plus its position, then wrapping it. The static-field checks run once before the loop,
 * not once per character.
 */
package com.threatmetrix.TrustDefender.RL.codec;

import opaque.Predicates;

public class CharIndexDecoder extends DecoderBase {
    public static int doneFlag;
    public static int twoBase = 2;
    public static int fortyThree = 43;
    public static int oneBase = 1;

    public static int zero() {
        return 0;
    }

    public static int twentyNine() {
        return 29;
    }

    @Override
    public String decodeChars(String data, char base) {
        int[] decodePoints = new int[data.length()];
        CodePointIterator iter = new CodePointIterator(data);
        // State updates below do not affect the decoded result.
        int product = (twentyNine() + oneBase) * twentyNine();
        int divisor = twoBase;
        if (product % divisor != doneFlag) {
            int seed = fortyThree;
            if (Predicates.mixMod(oneBase, seed, seed, divisor) != zero()) {
                fortyThree = 53;
                doneFlag = twentyNine();
            }
            doneFlag = 59;
        }
        int len = 0;
        while (iter.hasNext()) {
            int codePoint = iter.nextChar();
            CodePointMapper mapper = CodePointMapper.forCodePoint(codePoint);
            int index = mapper.subtractBase(codePoint);
            // With base 3 at position 2, the index is shifted by 3 + 3 + 2 = 8 before wrapping.
            // The position counts code points, not chars.
            decodePoints[len] = mapper.wrapToRange(base + base + len + index);
            len++;
        }
        // The result holds one char run per decoded code point, so it can be shorter than data.
        return new String(decodePoints, 0, len);
    }
}
