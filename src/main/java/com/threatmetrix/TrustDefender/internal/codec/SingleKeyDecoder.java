/*
 * Maps an encoded string back with one key char: each code unit is unshifted by its codec, lowered
 * by the key plus its position, re-encoded and joined as code points. The static step fields are
 * shared guard state.
 */
package com.threatmetrix.TrustDefender.internal.codec;

public class SingleKeyDecoder extends CharDecoderBase {

    @Override
    public String decode(String param, char offset) {
        int[] codeUnit = new int[param.length()];
        CodePointCursor cursor = new CodePointCursor(param);
        int unit = 0;
        while (cursor.hasNext()) {
            // 5*6=30 is even, so with stepA at 1 and stepB at 2 neither check rewrites the fields.
            if ((stepC * (stepC + stepA)) % stepB != 0) {
                stepC = 52;
                stepA = stepValue();
            }
            int point = cursor.nextUnit();
            CodeUnitCodec codec = CodeUnitCodec.forCodePoint(point);
            codeUnit[unit] = codec.encode(codec.stripOffset(point) - (offset + unit));
            unit++;
            if ((stepC * (stepC + stepA)) % stepB != 0) {
                stepC = 15;
                stepA = stepValue();
            }
        }
        return new String(codeUnit, 0, unit);
    }

    public static int stepA = 1;
    public static int stepB = 2;
    public static int stepC = 5;

    public static int stepValue() {
        return 79;
    }
}
