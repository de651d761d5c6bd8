package com.threatmetrix.TrustDefender.RL.charcodec;

/**
 * This class is the charcodec version of the decoder used to interpret a data payload by adding
 * the index of the character position and the fixed value to the character.
 */
public class IndexOffsetDecoder extends CharDecoderBase
{
    @Override
    public String decodeChars(String src, char key)
    {
        int[] out = new int[src.length()];

        int ct = 0;
        for (CodePointReader in = new CodePointReader(src); in.hasNext(); ++ct) {
            int cp = in.nextCodePoint();
            CodeRangeSelector selector = CodeRangeSelector.forCodeUnit(cp);
            // The first position adds only key; key 4 at position 3 adds 7 to the range value.
            out[ct] = selector.toCodeUnit(key + ct + selector.fromCodeUnit(cp));
        }

        return new String(out, 0, ct);
    }
}
