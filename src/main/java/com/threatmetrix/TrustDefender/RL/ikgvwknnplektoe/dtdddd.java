/*
 * Decodes a string by adding twice the offset plus each character's position to its codec value.
 * The static fields and bm006D006Dmmm feed only the two checks before the loop and leave the
 * output unchanged.
 */
package com.threatmetrix.TrustDefender.RL.ikgvwknnplektoe;

/**
 * The type Shift decoder.
 */
public class dtdddd extends tdtddd
{
    public static int bm006Dmmmm = 97;
    public static int bmm006Dmmm = 1;
    public static int b006Dm006Dmmm = 2;
    public static int b006D006Dmmmm;

    public static int bm006D006Dmmm()
    {
        return 6;
    }

    @Override
    public String b006Ennn006En(String encoded, char offset)
    {
        // One slot per input char; unfilled trailing slots are left out of the result.
        int[] decodedCodes = new int[encoded.length()];

        if ((bm006Dmmmm + bmm006Dmmm) * bm006Dmmmm % b006Dm006Dmmm != b006D006Dmmmm) {
            bm006Dmmmm = 32;
            b006D006Dmmmm = 88;
        }

        tddtdd tokenizer = new tddtdd(encoded);
        int i = 0;

        if ((bm006Dmmmm + bmm006Dmmm) * bm006Dmmmm % b006Dm006Dmmm != b006D006Dmmmm) {
            bm006Dmmmm = 74;
            b006D006Dmmmm = bm006D006Dmmm();
        }

        while (tokenizer.bn006En006E006En())
        {
            int codePoint = tokenizer.b006E006En006E006En();
            ttddtd codec = ttddtd.bnn006E006Enn(codePoint);
            // For offset 10 at i 3, the mapped value rises by 23 before it is converted back.
            decodedCodes[i] = codec.b006E006E006E006Enn((offset + offset + i) + codec.b006En006E006Enn(codePoint));
            i++;
        }

        return new String(decodedCodes, 0, i);
    }
}
