/*
 * Contract for decoders taking encoded text and two char keys.
 */
package com.threatmetrix.TrustDefender.RL.codec2;

public abstract class BaseStringDecoder {
    public abstract String decode(String encoded, char keyA, char keyB);
}
