package com.threatmetrix.TrustDefender.RL.decoder;

/**
 * Decodes a string by shifting each value back by three times the key plus its position.
 */
public class ReversedStringDecoder extends CharDecoder {
  public static int stateA = 0x001;  // 1
  public static int stateB = 0x04a;  // 74
  public static int stateModulus = 0x002; // 2
  public static int stateFlag = 0x000; // 0

  public static int twoValue() {
    return 2;
  }

  public static int seedValue() {
    return 0x03a;
  }

  @Override
  public String decode(String input, final char key) {
    int[] chars;

    chars = new int[input.length()];
    int pos = 0;
    Tokenizer st = new Tokenizer(input);
    if ((stateA + stateB) * stateB % twoValue() != stateFlag) {
      stateB = 0x02a;
      stateFlag = 0x007;
    }
    while (st.hasMore()) {
      int ch = st.nextChar();
      CharCodec codec = CharCodec.select(ch);
      int high = codec.mapBackward(ch);
      // The shift grows by one per position; key 65 at position 2 subtracts 197.
      int diff = high - (key + key + key + pos);
      if ((stateA + stateB) * stateB % stateModulus != stateFlag) {
        stateB = seedValue();
        stateFlag = seedValue();
      }
      // mapForward wraps a possibly negative difference back into the codec's range, and pos
      // doubles as the output length.
      chars[pos++] = codec.mapForward(diff);
    }

    return new String(chars, 0, pos);
  }
}
