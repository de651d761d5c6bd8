/*
 * Shifts each code unit back by the key value, its position and the letter, wrapping within its
 * CharMap range.
 */
package com.threatmetrix.TrustDefender.RL.codec;

public class SubtractBothKeysDecoder extends KeyedStringDecoder {
    @Override
    public String decode(String value, char keyValue, char letter) {
        int[] chars = new int[value.length()];
        CodeUnitReader reader = new CodeUnitReader(value);
        int index = 0;

        for(; reader.hasNext(); ++index) {
            int charValue = reader.nextChar();
            CharMap map = CharMap.forCodeUnit(charValue);
            // With AsciiCharMap, 'B' (66), key 60, letter 10, index 0: 65 - 60 - 10 = -5, which
            // wraps to 123.
            chars[index] = map.wrapToRange(map.subtractBase(charValue) - (keyValue + index) - letter);
        }

        return new String(chars, 0, index);
    }
}
