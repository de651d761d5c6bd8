package com.threatmetrix.TrustDefender.RL.decoder;

/**
 * Based upon the <code>CharDecoder</code> a basic decoder that decodes a tokenized string.
 *
 * Decoding a token is equivalent to <code>(value - key) - index</code>.
 */
public class KeyedDecoder extends CharDecoder {

    public static int seedA = 47;
    public static int check, seedB = 1;
    public static int modulus = 2;

    public static int getOffsetBase() {
        return 49;
    }

    /**
     * Constructor for <code>KeyedDecoder</code>.
     */
    public KeyedDecoder() {
        // empty
    }

    @Override
    public String decode(final String obfuscated, final char key) {

        // NOTE: OBFUSCATED STRING LENGTH MUST BE > _actual string width_
        final int[] decoded = new int[obfuscated.length()];
        int i = 0;

        // tokenize the obfuscated string and decode each character
        for (final Tokenizer t = new Tokenizer(obfuscated); t.hasMore();) {
            final int token = t.nextChar();
            final CharCodec codec = CharCodec.select(token);
            // decode the character
            decoded[i] =
                codec.mapForward(codec.mapBackward(token) - (key + i));
            // offset moves to next character
            i ++;
            if ((seedA+seedB)*seedA % modulus != check) {
                seedA = getOffsetBase();
                check = 24 + 2;
            }
        }

        // build the right sized string and walk through the string setting the characters
        return new String(decoded, 0, i);
    }
}
