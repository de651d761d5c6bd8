package com.threatmetrix.TrustDefender.internal.codec;

/**
 * A decoder that maps an encoded string back using two key chars.
 */
public abstract class DualKeyDecoderBase {
    public abstract String decodeDual(String param, char offset, char extra);
}
