package com.threatmetrix.TrustDefender.RL.codec2;

/**
 * Stands in the decoder table for the SDK's hidden-string reader. No decoding is done in this
 * build: the text comes back as given.
 */
public class ThirdSeedCodec extends SingleSeedDecoder {
    @Override
    public String decodeSingle(String encoded, char seed) {
        return encoded;
    }
}
