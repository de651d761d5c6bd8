package com.threatmetrix.TrustDefender.RL.charcodec;

/**
 * This class is the charcodec version of the decoder used to interpret a data payload by adding
 * three times a fixed value and the index of the character position to each character.
 */
public class TripleOffsetDecoder extends CharDecoderBase
{
    @Override
    public String decodeChars(String src, char key)
    {
        // The array has one slot per char of src; only the first ct entries become the result, so
        // an empty src gives an empty string.
        int[] out = new int[src.length()];

        int ct = 0;
        for (CodePointReader in = new CodePointReader(src); in.hasNext(); ++ct) {
            int cp = in.nextCodePoint();
            CodeRangeSelector selector = CodeRangeSelector.forCodeUnit(cp);
            // Char operands add as int, so three keys never wrap at 0xFFFF; key 1 at position 2
            // adds 5 to the range value.
            out[ct] = selector.toCodeUnit(key + key + key + ct + selector.fromCodeUnit(cp));
        }

        return new String(out, 0, ct);
    }
}
