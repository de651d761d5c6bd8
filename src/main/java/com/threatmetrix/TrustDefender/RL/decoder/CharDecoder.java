package com.threatmetrix.TrustDefender.RL.decoder;

/**
 * A decoder of the SDK's hidden strings that takes one key char.
 */
public abstract class CharDecoder {
    public abstract String decode(String encoded, char key);
}
