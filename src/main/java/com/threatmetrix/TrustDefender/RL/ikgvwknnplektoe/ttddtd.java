package com.threatmetrix.TrustDefender.RL.ikgvwknnplektoe;

/**
 * Stands in the range table for the SDK's hidden-string reader. No decoding is done in this
 * build: values pass through unchanged.
 */
public final class ttddtd
{
    private static final ttddtd PASS_THROUGH = new ttddtd();

    public static ttddtd bnn006E006Enn(int codePoint)
    {
        return PASS_THROUGH;
    }

    public int b006E006E006E006Enn(int value)
    {
        return value;
    }

    public int b006En006E006Enn(int codePoint)
    {
        return codePoint;
    }
}
