package com.threatmetrix.TrustDefender.RL.charcodec;

/**
 * This class is the charcodec version of the decoder used to interpret a data payload by
 * subtracting twice a fixed value plus the index of the character position from each character.
 */
public class DoubleSubtractDecoder extends CharDecoderBase
{
    @Override
    public String decodeChars(String src, char key)
    {
        int[] out = new int[src.length()];

        int ct = 0;
        for (CodePointReader in = new CodePointReader(src); in.hasNext(); ++ct) {
            int cp = in.nextCodePoint();
            CodeRangeSelector selector = CodeRangeSelector.forCodeUnit(cp);
            // The difference can go negative: value 3, key 2 at position 1 gives 3 - 5 = -2, which
            // toCodeUnit must map back to a code unit.
            out[ct] = selector.toCodeUnit(selector.fromCodeUnit(cp) - (key + key + ct));
        }

        return new String(out, 0, ct);
    }
}
