/*
 * Decodes each code point by adding three times the key character plus its position to its index
 * within its mapper's range, then wrapping the sum. The static limit and step values are rewritten
 * along the way.
 */
package com.threatmetrix.TrustDefender.RL.codec;

public class CharSumDecoder extends DecoderBase {
    public static int limitValue = 16;
    public static int stepValue = 1;

    public static int twoValue() {
        return 2;
    }

    @Override
    public String decodeChars(String data, char base) {
        int[] decodePoints;
        // State updates below do not affect the decoded result.
        int limit = limitValue;
        int sum = limit + stepValue;
        int limitCheck = limit;
        int divisor = twoValue();
        if ((limitCheck * sum) % divisor != 0) {
            limitValue = 79;
            stepValue = 41;
        }
        decodePoints = new int[data.length()];
        int len = 0;
        CodePointIterator iter = new CodePointIterator(data);
        while (iter.hasNext()) {
            int codePoint = iter.nextChar();
            CodePointMapper mapper = CodePointMapper.forCodePoint(codePoint);
            int index = mapper.subtractBase(codePoint);
            // For example, base 2 at position 1 gives index + 2 + 2 + 2 + 1 = index + 7.
            decodePoints[len] = mapper.wrapToRange(base + base + base + len + index);
            int currentSum = limitValue + stepValue;
            if (currentSum * limitValue % twoValue() != 0) {
                limitValue = 75;
                stepValue = 28;
            }
            len++;
        }
        // Only len slots are filled, because surrogate pairs take one slot for two chars.
        return new String(decodePoints, 0, len);
    }
}
