package com.threatmetrix.TrustDefender.RL.ikgvwknnplektoe;

/**
 * Stands where the SDK reads back its hidden strings. No decoding is done in this build: each
 * call hands back the text it was given.
 */
public final class dtdtdd
{
    private dtdtdd()
    {
    }

    public static String bnn006En006En(String text, char key1, char key2, char key3)
    {
        return text;
    }

    public static String b006En006En006En(String text, char key1, char key2)
    {
        return text;
    }
}
