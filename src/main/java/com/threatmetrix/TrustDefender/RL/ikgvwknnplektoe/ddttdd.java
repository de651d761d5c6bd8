/*
 * Decodes a string by raising each code point's codec value by three times the offset plus the
 * character's position. The static fields and methods drive only the checks at the start of
 * decoding and do not affect the result.
 */
package com.threatmetrix.TrustDefender.RL.ikgvwknnplektoe;

/**
 * The type Triple shift decoder.
 */
public class ddttdd extends tdtddd
{
    public static int b0065e00650065ee = 2;
    public static int be0065e0065ee = 44;
    public static int b00650065e0065ee;
    public static int bee00650065ee = 1;

    public static int be006500650065ee()
    {
        return 81;
    }

    public static int b0065006500650065ee()
    {
        return 1;
    }

    @Override
    public String b006Ennn006En(String encoded, char offset)
    {
        int[] decodedCodes = new int[encoded.length()];

        if (((be0065e0065ee + bee00650065ee) * be0065e0065ee) % b0065e00650065ee != b00650065e0065ee) {
            if (((b0065006500650065ee() + be0065e0065ee) * be0065e0065ee) % b0065e00650065ee != b00650065e0065ee) {
                be0065e0065ee = be006500650065ee();
                b00650065e0065ee = be006500650065ee();
            }
            be0065e0065ee = be006500650065ee();
            b00650065e0065ee = 75;
        }

        tddtdd tokenizer = new tddtdd(encoded);
        int i = 0;

        while (tokenizer.bn006En006E006En())
        {
            int codePoint = tokenizer.b006E006En006E006En();
            ttddtd codec = ttddtd.bnn006E006Enn(codePoint);
            // Adds 3 × offset + i to the mapped value before converting back; e.g. offset 4 at i 1
            // adds 13.
            decodedCodes[i] = codec.b006E006E006E006Enn(offset + offset + offset + i + codec.b006En006E006Enn(codePoint));
            i++;
        }

        // Only the first i entries are used, one for each token read.
        return new String(decodedCodes, 0, i);
    }
}
