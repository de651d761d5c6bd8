/*
 * Contract for decoders that turn text back using one char key.
 */
package com.threatmetrix.TrustDefender.RL.codec;

public abstract class SingleKeyDecoder {

    public abstract String decode(String value, char key);
}
