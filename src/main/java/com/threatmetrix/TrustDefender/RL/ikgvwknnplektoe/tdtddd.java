package com.threatmetrix.TrustDefender.RL.ikgvwknnplektoe;

/**
 * The base of the single-key decoders.
 */
public abstract class tdtddd
{
    public abstract String b006Ennn006En(String encoded, char offset);
}
