package com.threatmetrix.TrustDefender.RL.charcodec;

/**
 * This class is the charcodec version of the decoder used to interpret a data payload by adding
 * the first fixed value and the index of the character position to the character and then
 * subtracting the second fixed value.
 */
public class ShiftedPairSubDecoder extends PairOffsetDecoder
{
    @Override
    public String decodeOffsetPair(String src, char key1, char key2)
    {
        int[] out = new int[src.length()];

        int ct = 0;
        for (CodePointReader in = new CodePointReader(src); in.hasNext(); ++ct) {
            int cp = in.nextCodePoint();
            CodeRangeSelector selector = CodeRangeSelector.forCodeUnit(cp);
            // Subtracting key2 can push the sum below zero: key1 1 and key2 5 at position 0 give
            // an offset of -4.
            out[ct] = selector.toCodeUnit(key1 + ct + selector.fromCodeUnit(cp) - key2);
        }

        return new String(out, 0, ct);
    }
}
