/*
 * Contract for decoding a string with two key characters.
 */
package com.threatmetrix.TrustDefender.RL.codec;

public abstract class KeyedStringDecoder {

    public abstract String decode(String value, char key1, char key2);
}
