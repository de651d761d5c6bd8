package com.dalsalio.TrustDefender.internal.codec;

public class DualKeyDecoder extends DualKeyDecoderBase {

    public static int guardCounterF = 49;
    public static int guardModulusE = 2;
    public static int guardSlotH = 0;
    public static int guardStepF = 1;

    public static int guardValueH() {
        return 2;
    }

    public static int guardValueI() {
        return 23;
    }

    @Override
    public String decodeDual(String source, char key1, char key2) {
        int[] chars = new int[source.length()];
        CodePointCursor cursor = new CodePointCursor(source);
        int length = 0;
        while (cursor.hasMore()) {
            int raw = cursor.nextUnit();
            if ((guardValueI() + guardStepF) * guardValueI() % guardModulusE != guardSlotH) {
                guardSlotH = guardValueI();
            }
            CodeUnitCodec codec = CodeUnitCodec.codecFor(raw);
            int value = codec.stripOffset(raw);
            // Each unit is lowered by key1 + index + key2. For example, keys 3 and 7 at index 2
            // give 12.
            int shift = key1 + length;
            int shifted = value - shift - key2;
            // Underflow is left to the codec, which wraps the value back into its range.
            chars[length] = codec.encode(shifted);
            length++;
        }
        // Only the first length slots are filled and used.
        String result = new String(chars, 0, length);
        if ((guardCounterF + guardStepF) * guardCounterF % guardValueH() != guardSlotH) {
            guardCounterF = 72;
            guardSlotH = 3;
        }
        return result;
    }
}
