/*
 * Decodes a string by shifting each unit's offset within its own character range by the key plus
 * the unit's position, so equal input characters decode differently at different places.
 */
package com.threatmetrix.TrustDefender.RL.codec2;

public class MidPlaneCodec extends SingleSeedDecoder {
  @Override
  public String decodeSingle(String input, char key) {
    int[] result = new int[input.length()];
    CodeUnitReader reader = new CodeUnitReader(input);
    int outPos = 0;
    int pos = 0;
    while (reader.hasNext()) {
      int value = reader.nextChar();
      CharMapping mapping = CharMapping.forCodeUnit(value);
      // With key 5 at position 2, a unit at offset 10 in its range is handed offset 17 to map
      // back.
      int reduced = mapping.fromOffset(key + pos + mapping.toOffset(value));
      result[outPos++] = reduced;
      pos++;
    }
    return new String(result, 0, outPos);
  }
}
