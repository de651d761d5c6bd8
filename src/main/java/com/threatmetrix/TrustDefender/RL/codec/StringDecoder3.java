/*
 * Builds a string of code points, one per char of the key. Each char is read through
 * CodePointIterator, then passed through the CodePointMapper chosen for it, offset by the char's
 * index and the min/max bounds. The static fields updated in the loop play no part in the output.
 */
package com.threatmetrix.TrustDefender.RL.codec;

public class StringDecoder3 extends CharRangeDecoderBase {

    public static int firstRand = 1;
    public static int secondRand = 55;
    public static int randCheck;

    public static int getResetValue() {
        return 59;
    }

    public static int getModulus() {
        return 2;
    }

    @Override
    public String decodeString(String key, char min, char max) {
        int allocSize = key.length();
        // One slot per key char, since the loop writes exactly one value per char; an empty key
        // gives an empty string.
        int[] encoded = new int[allocSize];

        int index = 0;

        //
        // Iterate over the characters of the key
        //
        final CodePointIterator keyIt = new CodePointIterator(key);

        while( keyIt.hasNext() ) {

            final int keyChar = keyIt.nextChar();
            final CodePointMapper mapper = CodePointMapper.forCodePoint(keyChar);

            // For example, with min 'a' (97), max 'z' (122) and index 0, the argument is 97 + 0 +
            // s - 122 = s - 25, where s is the result of subtractBase.
            encoded[index] = mapper.wrapToRange(min + index + mapper.subtractBase(keyChar) - max);
            index++;

            final int second = secondRand;
            final int first = firstRand;
            final int sum = second + first;
            // With the initial values, (1 + 55) * 55 = 3080, which is even and equals randCheck's
            // default of 0, so neither branch runs.
            if( ((first + second) * second) % getModulus() != randCheck) {
                secondRand = getResetValue();
                randCheck = 84;
            }
            if( (second * sum) % getModulus() != 0 ) {
                secondRand = 19;
                firstRand = getResetValue();
            }
        }

        // The int[] constructor reads each value as a code point and throws
        // IllegalArgumentException on an invalid one.
        return new String(encoded, 0, index);
    }
}
