/*
 * Decodes a string one unit at a time: a CodePointCursor yields each raw unit, and
 * CodeUnitCodec.forCodePoint picks a codec for that unit. The codec's stripOffset value, plus
 * three times the key plus the unit's position, is re-encoded by the same codec.
 */
package com.threatmetrix.TrustDefender.internal.codec;

public class AccumulatingCharDecoder extends CharDecoderBase {

    public static int guardCounterG = 24;
    public static int guardModulusF = 2;
    public static int guardSlotI = 0;
    public static int guardStepG = 1;

    public static int guardValueJ() {
        return 2;
    }

    public static int guardValueK() {
        return 70;
    }

    @Override
    public String decode(String source, char key) {
        // The buffer is sized to source.length(), so the cursor must yield no more units than
        // that.
        int[] chars = new int[source.length()];
        CodePointCursor cursor = new CodePointCursor(source);
        int length = 0;
        while (cursor.hasNext()) {
            int raw = cursor.nextUnit();
            CodeUnitCodec codec = CodeUnitCodec.forCodePoint(raw);
            int value = codec.stripOffset(raw);
            // The char key widens to int before adding; key 2, position 3 and value 10 give
            // 2+2+2+3+10 = 19.
            int sum = key + key + key + length + value;
            chars[length] = codec.encode(sum);
            length++;
            if ((guardValueK() + guardStepG) * guardValueK() % guardModulusF != guardSlotI) {
                if ((guardCounterG + guardStepG) * guardCounterG % guardValueJ() != 0) {
                    guardCounterG = guardValueK();
                    guardSlotI = 55;
                }
                guardSlotI = guardValueK();
            }
        }
        return new String(chars, 0, length);
    }
}
