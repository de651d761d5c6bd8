/*
 * Rebuilds a string one code point at a time, adding three times the key plus the position to each
 * point's PlaneRange offset.
 */
package com.threatmetrix.TrustDefender.RL.decoder;

import com.threatmetrix.TrustDefender.RL.codec2.CharReader;

public class TripleShiftDecoder extends CharDecoder {
    @Override
    public String decode(String x, char c) {
        int[] out = new int[x.length()];
        CharReader decoder = new CharReader(x);
        int i = 0;
        while (decoder.hasNext()) {
            int c32 = decoder.nextChar();
            PlaneRange planeRange = PlaneRange.planeOf(c32);
            out[i] = planeRange.toCodePoint(c + c + c + i + planeRange.toOffset(c32));
            i++;
        }
        // Only i slots are filled, because surrogate pairs make fewer code points than chars.
        return new String(out, 0, i);
    }
}
