/*
 * Holds a string and a cursor that moves past one whole code point, one or two chars, on each
 * read.
 */
package com.threatmetrix.TrustDefender.RL.ikgvwknnplektoe;

/**
 * Reads a string one code point at a time.
 */
public final class tddtdd
{
    private final String text;
    private int index;

    public tddtdd(String text)
    {
        this.text = text;
    }

    public boolean bn006En006E006En()
    {
        return index < text.length();
    }

    /**
     * Call only after bn006En006E006En returns true, or codePointAt throws.
     */
    public int b006E006En006E006En()
    {
        int codePoint = text.codePointAt(index);
        index += Character.charCount(codePoint);
        return codePoint;
    }
}
