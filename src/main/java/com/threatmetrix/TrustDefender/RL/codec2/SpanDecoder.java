/*
 * Decodes a string one code point at a time: CharReader walks the input, CharPlane maps each code
 * point to an index in its plane, that index is shifted by both keys and the output position, and
 * the same plane maps it back.
 */
package com.threatmetrix.TrustDefender.RL.codec2;

public class SpanDecoder extends BaseStringDecoder {

    public static int guardA = 0x2 + 0x2 - 0x1 +(79-(0x3 + 0x2));
    public static int stepA = 0x1;
    public static int stepModulus = 0x1 + 0x1;
    public static int twentySixValue(){return 13+13;}
    public static int oneValue(){return 0x1;}

    @Override
    public String decode(String str, char keyA, char keyB) {
        if((guardA + stepA)*guardA % stepModulus !=0){
            guardA = 63;
            stepA = twentySixValue();
        }
        // One slot per char suffices because a string never holds more code points than chars, and
        // only the first out_idx slots become the result.
        int[] buffer = new int[str.length()];
        CharReader reader = new CharReader(str);
        int out_idx = 0;
        while (reader.hasNext()) {
            int codePoint = reader.nextChar();
            if((oneValue() + guardA)*guardA % stepModulus != 0){
                guardA = twentySixValue();
                stepModulus = twentySixValue();
            }
            CharPlane plane = CharPlane.forCodePoint(codePoint);
            int val = plane.toLocalIndex(codePoint);
            // Example: keyA 1, keyB 2, position 3 and local index 10 give 16 before mapping back.
            buffer[out_idx] = plane.fromLocalIndex(keyA + out_idx + val + keyB);
            out_idx++;
        }
        return new String(buffer,0,out_idx);
    }
}
