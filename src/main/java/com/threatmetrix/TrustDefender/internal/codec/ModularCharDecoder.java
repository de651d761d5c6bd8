/*
 * Decodes each unit by subtracting three times the key plus the unit's position from its stripped
 * value, which undoes the addition in AccumulatingCharDecoder.
 */
package com.threatmetrix.TrustDefender.internal.codec;

public class ModularCharDecoder extends CharDecoderBase {

    public static int guardCounterE = 61;
    public static int guardSlotF = 2;
    public static int guardSlotG = 0;
    public static int guardStepE = 1;

    @Override
    public String decode(String source, char key) {
        int[] chars = new int[source.length()];
        CodePointCursor cursor = new CodePointCursor(source);
        int length = 0;
        while (cursor.hasNext()) {
            int raw = cursor.nextUnit();
            CodeUnitCodec codec = CodeUnitCodec.forCodePoint(raw);
            int value = codec.stripOffset(raw);
            // Example: stripped value 19 with key 2 at position 3 gives 19-(6+3) = 10.
            chars[length] = codec.encode(value - (key + key + key + length));
            length++;
        }
        return new String(chars, 0, length);
    }
}
