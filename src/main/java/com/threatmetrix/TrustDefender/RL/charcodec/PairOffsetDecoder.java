package com.threatmetrix.TrustDefender.RL.charcodec;

/**
 * This is an abstract base class for "decoder" classes that combine a pair of keys with the
 * character position to interpret the data payload.
 */
public abstract class PairOffsetDecoder
{
    /**
     * Decode using each input character and a pair of offset keys.  The exact mechanism by which
     * the offsets are used is specific to the subclass.
     *
     * @param src the encoded source data.
     * @param key1 the first offset parameter used to decode the data based on its position.
     * @param key2 the second offset parameter used to decode the data based on its position.
     *
     * @return the decoded string.
     */
    public abstract String decodeOffsetPair(String src, char key1, char key2);
}
