/*
 * Decodes a string by moving each code unit back within its own range by twice the shift plus its
 * position.
 */
package com.threatmetrix.TrustDefender.RL.codec2;

public class UnshiftCodec extends SingleSeedDecoder {
    @Override
    public String decodeSingle(String encoded, char shift) {
        int[] result = new int[encoded.length()];
        CodeUnitReader reader = new CodeUnitReader(encoded);

        int index = 0;
        while (reader.hasNext()) {
            int codeUnit = reader.nextChar();
            CharMapping mapping = CharMapping.forCodeUnit(codeUnit);
            int offset = mapping.toOffset(codeUnit);
            // With shift 1 at index 3 the offset drops by 5. Under BmpRange, code unit 0x0802 has
            // offset 2, which becomes -3, then 0xF7FD after floorMod, giving 0xFFFD.
            int adjusted = offset - (shift + shift + index);
            result[index] = mapping.fromOffset(adjusted);
            index += 1;
        }

        return new String(result, 0, index);
    }
}
