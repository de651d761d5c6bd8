/*
 * Decodes a string like the single-key decoder, but shifts each unit's offset within its character
 * range by key0 minus key1 plus the unit's position.
 */
package com.threatmetrix.TrustDefender.RL.codec2;

public class XorShiftCodec extends CharPairDecoder {
  @Override
  public String decodePair(String input, char key0, char key1) {
    int[] result = new int[input.length()];
    CodeUnitReader reader = new CodeUnitReader(input);
    int outPos = 0;
    int pos = 0;
    while (reader.hasNext()) {
      int value = reader.nextChar();
      CharMapping mapping = CharMapping.forCodeUnit(value);
      // key0 10, key1 4 at position 1 turn offset 20 into 27; the sum goes below zero when key1
      // exceeds key0 plus the position.
      int reduced = mapping.fromOffset(key0 + pos + mapping.toOffset(value) - key1);
      result[outPos++] = reduced;
      pos++;
    }

    return new String(result, 0, outPos);
  }
}
