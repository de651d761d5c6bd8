/*
 * Base for decoders that restore an encoded string using one key char.
 */
package com.threatmetrix.TrustDefender.RL.codec2;

public abstract class StringDecoderBase {
    public abstract String decode(String encoded, char key);
}
