package com.threatmetrix.TrustDefender.RL.decoder;

/**
 * Stands in the decoder table for the SDK's hidden-string reader. No decoding is done in this
 * build: the text comes back as given.
 */
public class OffsetAltDecoder extends Decoder {
    @Override
    public String decode(String encoded, char key1, char key2) {
        return encoded;
    }
}
