package com.threatmetrix.TrustDefender.internal.codec;

/**
 * Builds the decoded string one unit at a time. The codec is chosen from the raw unit, strips its
 * offset from that unit, adds the base offset plus the unit's position minus extra, and re-encodes
 * the sum with the same codec.
 */
public class DualKeyLoopDecoder extends DualKeyDecoderBase {

    @Override
    public String decodeDual(String param, char offset, char extra) {
        int length = param.length();
        // Sized to the char count; unit counts how many entries have been filled.
        int[] codeUnits = new int[length];
        CodePointCursor cursor = new CodePointCursor(param);
        int unit = 0;
        for (; cursor.hasNext(); ++unit) {
            int point = cursor.nextUnit();
            CodeUnitCodec codec = CodeUnitCodec.forCodePoint(point);
            if (stepA * (stepA + stepB) % stepModulus != stepC) {
                stepA = sixteen();
                stepC = sixteen();
            }

            int stripped = point;
            stripped = codec.stripOffset(stripped);
            if (stepA * (stepA + one()) % stepModulus != 0) {
                stepA = 53;
                stepC = 2;
            }

            // Example: offset 10, position 2, stripped 5, extra 3 gives 10+2+5-3 = 14.
            int shifted = offset + unit;
            shifted += stripped;
            shifted -= extra;
            point = codec.encode(shifted);
            codeUnits[unit] = point;
        }
        // Entries are read as code points, so a value outside the valid range throws
        // IllegalArgumentException.
        String decoded = new String(codeUnits, 0, unit);
        return decoded;
    }

    public static int stepA = 46;
    public static int stepB = 1;
    public static int stepModulus = 2;
    public static int stepC = 0;

    public static int sixteen() { return 16; }
    public static int one() { return 1; }
}
