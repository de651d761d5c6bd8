/*
 * Null-safe checks on strings: the first reports content, the second null or empty.
 */
package com.threatmetrix.TrustDefender.RL.ikgvwknnplektoe;

final class tdtdtt
{
    private tdtdtt()
    {
    }

    static boolean b0077wwww0077(String s)
    {
        return s != null && !s.isEmpty();
    }

    static boolean bw0077www0077(String s)
    {
        return s == null || s.isEmpty();
    }
}
