/*
 * Decodes a string by subtracting three times the key plus each value's position from its
 * plane-local index, then mapping the result back through the same plane. The guard check only
 * reassigns static fields.
 */
package com.threatmetrix.TrustDefender.RL.codec2;

public class SubtractKeyDecoder extends StringDecoderBase {

    public static int stepModulus = 0x1 + 0x1;
    public static int guardA = 20 + 30;
    public static int guardB = 0x1;
    public static int thirtyNineValue(){return 39;}
    public static int oneValue(){return 0x1;}

    @Override
    public String decode(String str, char key) {
        int[] buffer = new int[str.length()];
        CharReader reader = new CharReader(str);
        int out_idx = 0;
        while (reader.hasNext()) {
            int codePoint = reader.nextChar();
            CharPlane plane = CharPlane.forCodePoint(codePoint);
            int val = plane.toLocalIndex(codePoint);
            if((guardA + guardB)*guardA % stepModulus != 0){
                guardA = 30 + 1;
                guardB = thirtyNineValue();
            }
            // Example: key 10 at position 4 subtracts 34; key+key+key is int arithmetic, so a char
            // key cannot overflow it.
            buffer[out_idx] = plane.fromLocalIndex(val - (key + key + key + out_idx));
            out_idx++;
        }
        return new String(buffer,0,out_idx);
    }
}
