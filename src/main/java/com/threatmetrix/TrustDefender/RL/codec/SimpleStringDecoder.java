/*
 * Decodes a string one code point at a time, with no offset term: each code point at index pos is
 * shifted by the mapper chosen for it.
 */
package com.threatmetrix.TrustDefender.RL.codec;

public class SimpleStringDecoder extends DecoderBase {
    public static int multiplier = 50;
    public static int modulus = 2;
    public static int checkValue;
    public static int addend = 1;

    public static int getUnit() {
        return 1;
    }

    public static int getDefaultCheck() {
        return 66;
    }

    @Override
    public String decodeChars(String str, char delta) {
        int pos = 0;
        final int[] codePoints = new int[str.length()];
        final CodePointIterator it = new CodePointIterator(str);
        
        // With the initial values, 51 * 50 is even, so the result matches checkValue 0. If the
        // branch did run, 67 * 66 is also even and differs from 64, so the inner reset would run
        // as well.
        if ((multiplier + getUnit()) * multiplier % modulus != checkValue) {
            multiplier = getDefaultCheck();
            checkValue = 64;
            if ((multiplier + addend) * multiplier % modulus != checkValue) {
                multiplier = 58;
                checkValue = 30;
            }
        }
        
        while (it.hasNext()) {
            final int cp = it.nextChar();
            final CodePointMapper mapper = CodePointMapper.forCodePoint(cp);
            // Example: delta 3 at pos 2 passes the base-relative value minus 5 to wrapToRange.
            codePoints[pos] = mapper.wrapToRange(mapper.subtractBase(cp) - delta
                                                 - pos);
            pos++;
        }
        return new String(codePoints, 0, pos);
    }
}
