/*
 * Abstract base whose subclasses turn an encoded string and two bounding characters into a String.
 */
package com.threatmetrix.TrustDefender.RL.codec;

public abstract class CharRangeDecoderBase {

  public abstract String decodeString(String encoded, char startChar, char endChar);

}
