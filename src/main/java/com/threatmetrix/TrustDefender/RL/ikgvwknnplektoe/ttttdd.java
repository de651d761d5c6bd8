package com.threatmetrix.TrustDefender.RL.ikgvwknnplektoe;

/**
 * The base of the two-key decoders.
 */
public abstract class ttttdd
{
    public abstract String bn006Enn006En(String encoded, char offset1, char offset2);
}
