/*
 * Decodes each unit by subtracting twice the key plus its position from the value stripped by that
 * unit's codec, then re-encoding the result. Each loop pass also reads the public static guard
 * fields, and may rewrite them, so their state is shared by all calls.
 */
package com.threatmetrix.TrustDefender.internal.codec;

public class ShiftedCharDecoder extends CharDecoderBase {

    public static int guardCounter = 55;
    public static int guardModulus = 2;
    public static int guardSlotA = 0;
    public static int guardStep = 1;

    public static int guardValueA() {
        return 34;
    }

    public static int zeroGuard() {
        return 0;
    }

    @Override
    public String decode(String source, char key) {
        int[] chars = new int[source.length()];
        CodePointCursor cursor = new CodePointCursor(source);
        int length = 0;
        while (cursor.hasNext()) {
            int raw = cursor.nextUnit();
            CodeUnitCodec codec = CodeUnitCodec.forCodePoint(raw);
            int value = codec.stripOffset(raw);
            // Example: key 2 at position 3 gives shift 7, so a stripped value of 10 is encoded as
            // 3.
            int shift = key + key + length;
            chars[length] = codec.encode(value - shift);
            length++;
            // These fields are static, so every decode call, from any caller, reads and writes the
            // same values.
            if ((guardCounter + guardStep) * guardCounter % guardModulus != guardSlotA) {
                guardCounter = guardValueA();
                guardSlotA = guardValueA();
                if ((guardCounter + guardStep) * guardCounter % guardModulus != zeroGuard()) {
                    guardCounter = 9;
                    guardSlotA = 58;
                }
            }
        }
        return new String(chars, 0, length);
    }
}
