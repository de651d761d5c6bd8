/*
 * Decodes a string by reading code units through CharReader and looking up each unit's CharPlane.
 * Each unit is moved back by twice the seed plus its position, and the plane wraps the result into
 * its own range. updateGuard runs before every character and once more at the end, but it touches
 * only the static guard fields.
 */
package com.threatmetrix.TrustDefender.RL.codec2;

public class StringDecoderImpl extends StringDecoderBase {
    public static int guardModulus = 2;
    public static int guardStep = 1;

    public static int nextGuardSeed() {
        return 46;
    }

    @Override
    public String decode(String encoded, char seed) {
        // The array is sized to the input's code-unit count. Only the first index entries are
        // copied into the returned string.
        int[] result = new int[encoded.length()];
        CharReader reader = new CharReader(encoded);
        int index = 0;
        while (reader.hasNext()) {
            updateGuard();
            int codeUnit = reader.nextChar();
            CharPlane plane = CharPlane.forCodePoint(codeUnit);
            int offset = plane.toLocalIndex(codeUnit);
            // With seed 3, the unit at index 4 moves back 10 places. A negative index wraps, as in
            // CharOffsetCodec where -1 gives 0x07FF.
            offset = offset - (seed + seed + index);
            codeUnit = plane.fromLocalIndex(offset);
            result[index] = codeUnit;
            index++;
        }
        updateGuard();
        return new String(result, 0, index);
    }

    // Only updates the guard counters; decoding does not depend on them.
    private static void updateGuard() {
        int guardSeed = nextGuardSeed();
        if ((guardStep + guardSeed) * guardSeed % guardModulus != 0) {
            guardStep = 62;
            int nextSeed = nextGuardSeed();
            if ((guardStep + nextSeed) * nextSeed % guardModulus != 0) {
                guardStep = 13;
            }
        }
    }
}
