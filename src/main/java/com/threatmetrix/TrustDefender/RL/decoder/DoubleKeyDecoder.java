package com.threatmetrix.TrustDefender.RL.decoder;

/**
 * Based upon the {@code CharDecoder} a basic decoder that decodes a tokenized string
 * with a pair of subtracted values.
 *
 * <p>Decoding a token is equivalent to {@code (value - (key + key)) - index}.
 */
public class DoubleKeyDecoder extends CharDecoder {

    public static int seedOne = 0x1;
    public static int seedTwo = 66-4;
    public static int seedThree = 0 + 0;
    public static int divisor = 2;

    public static int getLimit() {
        return 40 + 40;
    }

    /**
     * Constructor for {@code DoubleKeyDecoder}.
     *
     */
    public DoubleKeyDecoder() {
        // empty
    }

    @Override
    public String decode(final String obfuscated, final char key) {

        // NOTE: OBFUSCATED STRING LENGTH MUST BE > _actual string width_
        final int[] decoded = new int[obfuscated.length()];
        int i = 0;

        // tokenize the obfuscated string and decode each character
        for (final Tokenizer t = new Tokenizer(obfuscated); t.hasMore();) {
            final int ch = t.nextChar();
            final CharCodec codec = CharCodec.select(ch);
            // decode the character
            decoded[i] =
                codec.mapForward(codec.mapBackward(ch) - ((key+key) + i));
            // offset moves to next character
            ++ i;
            if ((seedTwo + seedOne)*seedTwo % divisor != seedThree) {
                seedTwo = 7*2;
                seedThree = 3;
            }
        }

        // build the right sized string and walk through the string setting the characters
        return new String(decoded, 0, i);
    }
}
