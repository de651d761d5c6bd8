/*
 * Base for decoders that map an encoded string back with one key char.
 */
package com.threatmetrix.TrustDefender.internal.codec;

public abstract class CharDecoderBase {
    public abstract String decode(String param, char offset);
}
