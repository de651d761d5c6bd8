/*
 * Decodes a string by moving each code unit forward within its own range by three times the seed
 * plus its position.
 */
package com.threatmetrix.TrustDefender.RL.codec2;

public class ShiftCodec extends SingleSeedDecoder {
    @Override
    public String decodeSingle(String encoded, char seed) {
        int[] result = new int[encoded.length()];
        CodeUnitReader reader = new CodeUnitReader(encoded);
        int index = 0;
        while (reader.hasNext()) {
            int codeUnit = reader.nextChar();
            CharMapping mapping = CharMapping.forCodeUnit(codeUnit);
            // With seed 2, index 0 shifts by 6 and index 1 by 7. The mapping's fromOffset then
            // folds the sum back into range, as BmpRange does with floorMod.
            int baseOffset = seed + seed + seed + index;
            int adjusted = baseOffset + mapping.toOffset(codeUnit);
            result[index] = mapping.fromOffset(adjusted);
            index++;
        }
        return new String(result, 0, index);
    }
}
