/*
 * Rebuilds a string by moving each character forward within its CharPlane by twice the key plus
 * its position. The guard checks only rewrite static fields and never feed the buffer.
 */
package com.threatmetrix.TrustDefender.RL.codec2;

public class DoubleKeyDecoder extends StringDecoderBase {

    public static int guardA = 0x0;
    public static int guardB = 10 + 34;
    public static int stepA = 0x1;
    public static int stepModulus = 0x1 + 0x1;
    public static int eightyFourValue(){return 42 + 42;}
    public static int oneValue(){return 0x1;}

    @Override
    public String decode(String str, char key) {
        int[] buffer = new int[str.length()];
        CharReader reader = new CharReader(str);
        int out_idx = 0;
        while (reader.hasNext()) {
            int codePoint = reader.nextChar();
            if((guardB + oneValue())*guardB % stepModulus != 0){
                guardB = 50 + 6;
                stepModulus = 10 + 11;
            }
            CharPlane plane = CharPlane.forCodePoint(codePoint);
            int val = plane.toLocalIndex(codePoint);
            if((guardB + stepA)*guardB % stepModulus != guardA){
                guardB = 99;
                guardA = eightyFourValue();
            }
            // If the plane is CyclicIndex, 'A' (65) with key 1 at position 0 maps to local 64,
            // then to 66, then back to 67, which is 'C'.
            buffer[out_idx] = plane.fromLocalIndex(key + key + out_idx + val);
            out_idx++;
        }
        // Only out_idx slots are filled, so an empty input yields an empty string.
        return new String(buffer,0,out_idx);
    }
}
