/*
 * Decodes a string by lowering each code point's codec value by both char offsets plus the
 * character's position. The static int fields and the two small static methods feed only the
 * checks at the top of decoding, and they never reach the decoded output.
 */
package com.threatmetrix.TrustDefender.RL.ikgvwknnplektoe;

/**
 * The type Char offset decoder.
 */
public class ddtddd extends ttttdd
{
    public static int b006500650065e00650065 = 1;
    public static int b0065e0065e00650065 = 28;
    public static int be00650065e00650065;
    public static int beee006500650065 = 2;

    public static int be0065e006500650065()
    {
        return 2;
    }

    public static int b0065ee006500650065()
    {
        return 52;
    }

    @Override
    public String bn006Enn006En(String encoded,
                                char offset1,
                                char offset2)
    {
        // One slot per input char; the loop fills slots from the front, and only the first i of
        // them become the result.
        int[] decodedCodes = new int[encoded.length()];

        // both checks use the values read here, before either check updates them
        int step = b0065e0065e00650065;
        int base = b006500650065e00650065;

        if (((base + step) * step) % be0065e006500650065() != 0) {
            b0065e0065e00650065 = b0065ee006500650065();
            be00650065e00650065 = 76;
        }

        if (((base + step) * step) % beee006500650065 != be00650065e00650065) {
            b0065e0065e00650065 = 71;
            be00650065e00650065 = b0065ee006500650065();
        }

        tddtdd tokenizer = new tddtdd(encoded);
        int i = 0;

        while (tokenizer.bn006En006E006En())
        {
            int codePoint = tokenizer.b006E006En006E006En();
            ttddtd codec = ttddtd.bnn006E006Enn(codePoint);

            // The char offsets promote to int, so offset1 + offset2 + i is subtracted from the
            // mapped value before mapping back; e.g. offset1 3 and offset2 5 at i 2 subtract 10.
            decodedCodes[i] = codec.b006E006E006E006Enn(codec.b006En006E006Enn(codePoint) - (offset1 + i) - offset2);
            i++;
        }

        // Builds from the filled entries only; new String throws IllegalArgumentException if any
        // decoded value is not a valid code point.
        return new String(decodedCodes, 0, i);
    }
}
