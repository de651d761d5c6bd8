/*
 * Decodes a string one code point at a time. Each code point is shifted back by the base char, its
 * own position and outOfRange, then wrapped into the range of the mapper chosen for it. Shared
 * static counters are checked after each call.
 */
package com.threatmetrix.TrustDefender.RL.codec;

public class CharOffsetDecoder extends CharRangeDecoderBase {
    public static int limit = 84;
    public static int divisor = 2;
    public static int step = 1;

    public static int oneValue() {
        return 1;
    }

    public static int elevenValue() {
        return 11;
    }

    @Override
    public String decodeString(String data, char base, char outOfRange) {
        int[] decodePoints = new int[data.length()];
        int len = 0;
        CodePointIterator iter = new CodePointIterator(data);
        while (iter.hasNext()) {
            int codePoint = iter.nextChar();
            CodePointMapper mapper = CodePointMapper.forCodePoint(codePoint);
            int index = mapper.subtractBase(codePoint);
            // The shift grows by one per position. With base 3 and outOfRange 1, a third code
            // point (len 2) with index 10 becomes wrapToRange(10 - 5 - 1) = wrapToRange(4).
            decodePoints[len] = mapper.wrapToRange(index - (base + len) - outOfRange);
            len++;
        }
        String ret = new String(decodePoints, 0, len);
        // State updates below do not affect the decoded result.
        int savedLimit = limit;
        int one = oneValue();
        int currentLimit = limit;
        // With the starting values limit 84, step 1 and divisor 2, (84 + 1) * 84 = 7140 is even,
        // so neither check reassigns anything.
        if ((currentLimit + step) * currentLimit % divisor != 0) {
            limit = elevenValue();
            step = elevenValue();
        }
        int i = savedLimit + one;
        if (i * savedLimit % divisor != 0) {
            limit = 85;
            divisor = 18;
        }
        return ret;
    }
}
