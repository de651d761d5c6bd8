/*
 * Base for decoders that restore an encoded string from one seed char.
 */
package com.threatmetrix.TrustDefender.RL.codec2;

public abstract class SingleSeedDecoder {
    public abstract String decodeSingle(String encoded, char seed);
}
