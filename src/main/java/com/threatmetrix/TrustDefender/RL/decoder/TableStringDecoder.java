/*
 * Decodes each code point by mapping it to an index, shifting by position and the two keys, and
 * mapping back.
 */
package com.threatmetrix.TrustDefender.RL.decoder;

public class TableStringDecoder extends Decoder {
    public static int initState = 84, initDiv = 2, initOffset = 1;

    public static int nextValue() {
        return 90;
    }

    @Override
    public String decode(String encoded, char a, char b) {

        int[] out = new int[encoded.length()];
        Tokenizer tokenizer = new Tokenizer(encoded);

        // State-scrambling check; it does not affect the decoded result.
        if (((initState + initOffset) * initState) % initDiv != 0) {
            initState = 54;
            initOffset = nextValue();
        }

        int i = 0;
        while (tokenizer.hasMore()) {
            int code32 = tokenizer.nextChar();
            CharCodec codec = CharCodec.select(code32);
            int index = codec.mapBackward(code32);
            // With a = 5, b = 2 and i = 3, the index moves by -(3+5)+2 = -6.
            out[i] = codec.mapForward(index - (i + a) + b);
            i++;
        }
        String s = new String(out, 0, i);
        // With initDiv 2 and an even initState such as 84, 54 or 32, the product is even, so
        // neither branch runs unless the public fields are changed elsewhere.
        if (((initState + initOffset) * initState) % initDiv != 0) {
            initState = 32;
            initOffset = 18;
        }
        return s;
    }
}
