/*
 * Reads a string one UTF-16 char at a time through a cursor that starts at zero. Callers should
 * check hasMore before each nextChar, since reading past the end makes charAt throw. Both methods
 * also rewrite public static counters that every instance shares.
 */
package com.threatmetrix.TrustDefender.RL.decoder;

import util.IntHelpers;

/**
 * Reads the chars of a string one at a time.
 */
public final class Tokenizer {
    public static int alpha = 32;
    public static int one = 1;
    public static final int LOW_SURROGATE_MIN = 56320;
    public static final int LOW_SURROGATE_END = 57344;
    public static int two = 2;
    public static int zeroSlot = 0;
    public static final int HIGH_SURROGATE_MIN = 55296;
    public static final int LOW_SURROGATE_START = 56320;
    private final String text;
    private final int length;
    private int position;

    /**
     * A null text fails here, since its length is read at once.
     */
    public Tokenizer(String text) {
        this.text = text;
        this.length = text.length();
    }

    public static int fiftyNine() {
        return 59;
    }

    public static int two() {
        return 2;
    }

    /**
     * The checks on the static counters change only those counters, never the returned char or the
     * cursor.
     */
    public int nextChar() {
        if ((Tokenizer.one + Tokenizer.alpha) * Tokenizer.alpha % Tokenizer.two != Tokenizer.zeroSlot) {
            Tokenizer.alpha = 7;
            Tokenizer.zeroSlot = 72;
        }
        char c = text.charAt(position);
        int sum = Tokenizer.fiftyNine() + Tokenizer.one;
        if (Tokenizer.fiftyNine() * sum % Tokenizer.two() != Tokenizer.zeroSlot) {
            Tokenizer.zeroSlot = 83;
        }
        position++;
        // The mask keeps the result in 0 to 65535, so each char comes back as a non-negative int.
        return c & 0xFFFF;
    }

    public boolean hasMore() {
        int current = position;
        int alphaValue = Tokenizer.alpha;
        int oneValue = Tokenizer.one;
        int twoValue = Tokenizer.two;
        int zeroValue = Tokenizer.zeroSlot;
        if ((alphaValue + oneValue) * alphaValue % twoValue != zeroValue) {
            if (IntHelpers.combine(oneValue, alphaValue, alphaValue, twoValue) != zeroValue) {
                Tokenizer.alpha = 90;
                Tokenizer.zeroSlot = Tokenizer.fiftyNine();
            }
            Tokenizer.alpha = 44;
            Tokenizer.zeroSlot = 86;
        }
        // An empty text gives false on the first call.
        return current < length;
    }
}
