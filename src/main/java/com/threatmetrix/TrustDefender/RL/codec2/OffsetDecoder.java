/*
 * Rebuilds a string by moving each character forward within its CharPlane by the key plus its
 * position. This matches DoubleKeyDecoder except that the key is added only once.
 */
package com.threatmetrix.TrustDefender.RL.codec2;

public class OffsetDecoder extends StringDecoderBase {

    public static int stepModulus = 0x1 + 0x1;
    public static int guardA = 80 + 4;
    public static int guardB = 6 - 6;
    public static int stepA = 0x1;
    public static int sixValue() {return 6;}

    @Override
    public String decode(String str, char key) {
        int[] buffer = new int[str.length()];
        CharReader reader = new CharReader(str);
        int out_idx = 0;
        while (reader.hasNext()) {
            int codePoint = reader.nextChar();
            CharPlane plane = CharPlane.forCodePoint(codePoint);
            int val = plane.toLocalIndex(codePoint);
            if((stepA + sixValue())*sixValue() % stepModulus != guardB){
                guardA = 2;
                guardB = sixValue();
            }
            // If the plane is CyclicIndex, 'A' (65) with key 2 at position 1 gives local 64, then
            // 67, which maps back to 68, 'D'.
            buffer[out_idx] = plane.fromLocalIndex(key + out_idx + val);
            out_idx++;
            if((guardA + stepA)*guardA % stepModulus != 0){
                guardA = 19;
                stepA = 11;
            }

        }
        return new String(buffer,0,out_idx);
    }
}
