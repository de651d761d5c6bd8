/*
 * Base type for decoders that rebuild a string from its encoded form using two seed characters.
 */
package com.threatmetrix.TrustDefender.RL.codec2;

public abstract class CharPairDecoder {
    public abstract String decodePair(String encoded, char seed1, char seed2);
}
