package com.threatmetrix.TrustDefender.RL.decoder;

/**
 * A decoder of the SDK's hidden strings that takes two key chars.
 */
public abstract class Decoder {
    public abstract String decode(String encoded, char key1, char key2);
}
