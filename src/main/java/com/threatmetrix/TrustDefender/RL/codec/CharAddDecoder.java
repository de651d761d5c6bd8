/*
 * Decodes a string one code point at a time: each is turned into an index within the range of its
 * CodePointMapper, shifted by the key character plus its position, and wrapped back through that
 * mapper. The static fields are rewritten as it runs, but nothing in them feeds the output.
 */
package com.threatmetrix.TrustDefender.RL.codec;

public class CharAddDecoder extends DecoderBase {
    public static int oneFlag = 1;
    public static int fortyBase = 40;
    public static int twoBase = 2;

    public static int twentySeven() {
        return 27;
    }

    public static int one() {
        return 1;
    }

    public static int zero() {
        return 0;
    }

    @Override
    public String decodeChars(String data, char base) {
        // Sized by UTF-16 length, which is never less than the code-point count, so the array
        // cannot overflow.
        int[] decodePoints = new int[data.length()];
        int len = 0;
        CodePointIterator iter = new CodePointIterator(data);
        while (iter.hasNext()) {
            int codePoint = iter.nextChar();
            CodePointMapper mapper = CodePointMapper.forCodePoint(codePoint);
            int index = mapper.subtractBase(codePoint);
            // The shift grows with position: with base 3, the first code point gets index + 3 and
            // the second gets index + 4.
            decodePoints[len] = mapper.wrapToRange(index + base + len);
            // State updates below do not affect the decoded result.
            int seed = fortyBase;
            int one = one();
            if ((one + seed) * fortyBase % twoBase != zero()) {
                fortyBase = twentySeven();
                oneFlag = twentySeven();
            }
            len++;
        }
        // Only the first len slots are used, so a surrogate pair leaves one slot unused.
        String result = new String(decodePoints, 0, len);
        int seed = fortyBase;
        int divisor = twoBase;
        if ((seed + oneFlag) * seed % divisor != 0) {
            fortyBase = twentySeven();
            oneFlag = twentySeven();
        }
        return result;
    }
}
