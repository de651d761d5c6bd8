/*
 * Decodes a string by moving each code unit forward within its own range by its position plus both
 * seeds. The mapping chosen for that unit wraps the sum back into the range.
 */
package com.threatmetrix.TrustDefender.RL.codec2;

public class PairCodecB extends CharPairDecoder {
    @Override
    public String decodePair(String encoded, char seed1, char seed2) {
        int[] result = new int[encoded.length()];
        CodeUnitReader reader = new CodeUnitReader(encoded);
        int index = 0;
        for (; reader.hasNext(); ++index) {
            final int codeUnit = reader.nextChar();
            CharMapping mapping = CharMapping.forCodeUnit(codeUnit);
            // With seeds 1 and 2, the code unit at index 2 moves 5 steps forward within its range.
            int offset = index + mapping.toOffset(codeUnit);
            offset += seed1;
            offset += seed2;
            result[index] = mapping.fromOffset(offset);
        }
        return new String(result, 0, index);
    }
}
