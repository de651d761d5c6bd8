package com.threatmetrix.TrustDefender.RL.decoder;

/**
 * Stands in the decoder table for the SDK's hidden-string reader. No decoding is done in this
 * build: the text comes back as given.
 */
public class IndexShiftDecoder extends CharDecoder {
    @Override
    public String decode(String encoded, char key) {
        return encoded;
    }
}
