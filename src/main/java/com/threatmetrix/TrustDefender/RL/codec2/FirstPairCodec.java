package com.threatmetrix.TrustDefender.RL.codec2;

/**
 * Stands in the decoder table for the SDK's hidden-string reader. No decoding is done in this
 * build: the text comes back as given.
 */
public class FirstPairCodec extends CharPairDecoder {
    @Override
    public String decodePair(String encoded, char seed1, char seed2) {
        return encoded;
    }
}
