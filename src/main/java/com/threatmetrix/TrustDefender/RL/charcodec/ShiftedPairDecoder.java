package com.threatmetrix.TrustDefender.RL.charcodec;

/**
 * This class is the charcodec version of the decoder used to interpret a data payload by adding
 * the index of the character position and the first fixed value to the code unit of each input
 * character and then also adding the second fixed value.
 */
public class ShiftedPairDecoder extends PairOffsetDecoder
{
    @Override
    public String decodeOffsetPair(String src, char key1, char key2)
    {
        int[] out = new int[src.length()];

        int ct = 0;
        for (CodePointReader in = new CodePointReader(src); in.hasNext(); ++ct) {
            int cp = in.nextCodePoint();
            CodeRangeSelector selector = CodeRangeSelector.forCodeUnit(cp);
            // Both keys and the position are added: key1 2 and key2 3 at position 4 add 9 to the
            // range value before it is mapped back to a code unit.
            out[ct] = selector.toCodeUnit(key1 + ct + selector.fromCodeUnit(cp) + key2);
        }

        return new String(out, 0, ct);
    }
}
