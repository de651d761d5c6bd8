/*
 * Decodes a string with two key chars. For each value, the chosen codec maps it backward to an
 * index; the index is shifted by its position plus key1 minus key2 and then mapped forward by that
 * same codec. The static seed checks only reassign static fields and leave the output unchanged.
 */
package com.threatmetrix.TrustDefender.RL.decoder;

public class StringDecoder extends Decoder {
    public static int modulus = 2;
    public static int flag = 0;
    public static int one = 1;
    public static int seed = 92;

    public static int constantOne() {
        return 1;
    }

    public static int constantEightyFour() {
        return 84;
    }

    @Override
    public String decode(String encoded, char key1, char key2) {
        Tokenizer tokenizer = new Tokenizer(encoded);
        int[] codePoints = new int[encoded.length()];
        int i = 0;

        // With seed 92, (1+92)*92 is 8556, which is even, so this starting branch is skipped.
        if ((StringDecoder.constantOne() + StringDecoder.seed) * StringDecoder.seed % StringDecoder.modulus != 0) {
            StringDecoder.seed = StringDecoder.constantEightyFour();
            StringDecoder.flag = StringDecoder.constantEightyFour();
        }

        while (tokenizer.hasMore()) {
            int v = tokenizer.nextChar();

            if ((StringDecoder.one + StringDecoder.seed) * StringDecoder.seed % StringDecoder.modulus != StringDecoder.flag) {
                StringDecoder.seed = StringDecoder.constantEightyFour();
                StringDecoder.flag = StringDecoder.constantEightyFour();
            }

            CharCodec codec = CharCodec.select(v);
            int n = codec.mapBackward(v);
            // Example: at position 4 with n 50, key1 10 and key2 3, the codec receives
            // mapForward(61).
            int dv = codec.mapForward((i + n + key1) - key2);
            codePoints[i++] = dv;
        }

        // i counts the decoded values, so the String covers only those.
        return new String(codePoints, 0, i);
    }
}
