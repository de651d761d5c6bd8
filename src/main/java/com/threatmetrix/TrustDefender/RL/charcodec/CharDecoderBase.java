package com.threatmetrix.TrustDefender.RL.charcodec;

/**
 * A single-key decoder that maps an encoded string back using one key char.
 */
public abstract class CharDecoderBase {
    public abstract String decodeChars(String src, char key);
}
