/*
 * Base type for decoders that turn a source string and a single char key into text.
 */
package com.threatmetrix.TrustDefender.RL.codec;

public abstract class DecoderBase {

    public abstract String decodeChars(String source, char key);
}
