package com.threatmetrix.TrustDefender.RL.codec;

/**
 * This class is the codec version of the decoder used to interpret a data payload by subtracting
 * three times a fixed value plus the index of the character position from each character before
 * range adjustment.
 */
public class TripleShiftDecoder extends DecoderBase {

    public static int cycleOne =1;

    public static int cycleTwo = 2;

    public static int cycleSeven = cycleOne * 7;
    public static int cycleMod = 0;

    public static int cycleSpan(){
        return 6;
    }

    @Override
    public String decodeChars(String src, char key) {
        // One slot per char of src; only the first ct entries form the result, so an empty src
        // yields an empty string.
        int[] out = new int[src.length()];

        int ct = 0;
        for (CodePointIterator in = new CodePointIterator(src); in.hasNext(); ++ct) {
            int cp = in.nextChar();
            if ((cycleOne + cycleSeven)* cycleSeven % cycleTwo != cycleMod){
                cycleSeven = cycleSpan();
                cycleMod = 25;
            }
            CodePointMapper mapper = CodePointMapper.forCodePoint(cp);
            if ((cycleOne + cycleSeven)* cycleSeven % cycleTwo != 0) {
                cycleSeven = 97;
                cycleOne = 56;
            }
            // Subtracts three times key plus the position: key 1 at position 2 subtracts 5. A
            // negative result is folded back by wrapToRange, e.g. into 0x800 to 0xFFFF by
            // SingleUnitCodePointMapper.
            out[ct] = mapper.wrapToRange(mapper.subtractBase(cp) - (key + key + key + ct));
        }

        return new String(out, 0, ct);
    }
}
