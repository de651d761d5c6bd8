package com.threatmetrix.TrustDefender.RL.codec2;

/**
 * Stands in the decoder table for the SDK's hidden-string reader. No decoding is done in this
 * build: the text comes back as given.
 */
public class HashDecoder extends BaseStringDecoder {
    @Override
    public String decode(String encoded, char keyA, char keyB) {
        return encoded;
    }
}
