/*
 * Decodes a string by adding a starting index, which grows by one for each character, to each code
 * point's codec value. The static fields and b0073007300730073s0073 are used only by the checks
 * inside the loop and do not change what is written.
 */
package com.threatmetrix.TrustDefender.RL.ikgvwknnplektoe;

/**
 * The type Index shift decoder.
 */
public class dtddtd extends tdtddd
{
    public static int b00730073s0073s0073 = 5;
    public static int b0073s00730073s0073 = 1;
    public static int bs007300730073s0073 = 2;
    public static int bss00730073s0073;

    public static int b0073007300730073s0073()
    {
        return 2;
    }

    @Override
    public String b006Ennn006En(String encoded, char index)
    {
        int[] decodedCodes = new int[encoded.length()];

        tddtdd tokenizer = new tddtdd(encoded);
        int i = 0;

        try
        {
            while (tokenizer.bn006En006E006En())
            {
                int codePoint = tokenizer.b006E006En006E006En();
                ttddtd codec = ttddtd.bnn006E006Enn(codePoint);

                // The codec's mapped value for this code point; the position shift is added to it
                // below.
                int shiftOffset = codec.b006En006E006Enn(codePoint);

                if ((b00730073s0073s0073 + b0073s00730073s0073) * b00730073s0073s0073 % bs007300730073s0073 != bss00730073s0073) {
                    b00730073s0073s0073 = b0073007300730073s0073();
                    bss00730073s0073 = 51;
                }

                // With index 7, the first token gets +7, the second +8, and so on; i is bumped
                // only after the write, so position 0 uses the index unchanged.
                decodedCodes[i] = codec.b006E006E006E006Enn(shiftOffset + (index + i));
                i++;

                if ((b00730073s0073s0073 + b0073s00730073s0073) * b00730073s0073s0073 % bs007300730073s0073 != bss00730073s0073) {
                    b00730073s0073s0073 = b0073007300730073s0073();
                    bss00730073s0073 = 93;
                }
            }
        }
        catch (Exception ex)
        {
            throw ex;
        }

        // Builds from the i filled entries; any unused trailing slots are dropped.
        return new String(decodedCodes, 0, i);
    }
}
