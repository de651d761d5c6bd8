/*
 * Turns encoded strings back into text by choosing one of two lists of decoder objects by an index
 * passed with each call. The lists are built lazily on first use and shuffled with a Random seeded
 * from a static seed, so a given seed always yields the same order. Results are interned, and any
 * failure, such as a bad index or a decoder exception, yields an empty string.
 */
package com.threatmetrix.TrustDefender.RL.codec;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

import support.MessageBuilder;

public class CharTransformer
{
    private static ArrayList<DecoderBase> transforms;
    // Consistency check values; reassigned whenever the check does not hold.
    public static int checkAddend;
    private static ArrayList<CharRangeDecoderBase> decoders;
    public static int checkModulus;
    public static int checkState;
    public static int checkExpected;
    /**
     * True means the tables have not been built yet; initTables clears it on its first run.
     */
    private static boolean initialized = true;
    /**
     * Seeds both shuffles in initTables; it starts at 29.
     */
    private static int seed;

    static {
        CharTransformer.checkState = 52;
        checkAddend = 1;
        checkModulus = 2;
        int state = CharTransformer.checkState;
        if ((baseAddend() + state) * CharTransformer.checkState % checkModulus != checkExpected) {
            CharTransformer.checkState = 86;
            checkExpected = fallbackState();
        }
        CharTransformer.initialized = true;
        CharTransformer.seed = 29;
        int state2 = CharTransformer.checkState;
        if ((checkAddend + state2) * state2 % checkModulus != checkExpected) {
            CharTransformer.checkState = fallbackState();
            checkExpected = 11;
        }
    }

    public static int fallbackState() {
        return 11;
    }

    public static int baseAddend() {
        return 1;
    }

    public static int expectedZero() {
        return 0;
    }

    /**
     * Values outside 0..128 are replaced by 0. The seed only matters if set before the first
     * decode call, because the tables are shuffled once and never rebuilt.
     */
    public static void setSeed(final int seed) {
        int seed2 = seed;
        if (seed2 > 128 || seed2 < 0) {
            seed2 = 0;
            int state = CharTransformer.checkState;
            if ((checkAddend + state) * state % checkModulus != checkExpected) {
                CharTransformer.checkState = 55;
                checkExpected = fallbackState();
            }
        }
        int state = CharTransformer.checkState;
        if ((checkAddend + state) * state % checkModulus != expectedZero()) {
            CharTransformer.checkState = 86;
            checkExpected = fallbackState();
        }
        CharTransformer.seed = seed2;
    }

    /**
     * c3 picks an entry from the shuffled decoders list, which holds four entries, so c3 of 4 or
     * more throws and returns "". c and c2 are passed on to the chosen decoder.
     */
    private static String decodeWithTable(final String s, final char c, final char c2, final char c3) {
        initTables();
        final CharRangeDecoderBase charRangeDecoderBase;
        try {
            charRangeDecoderBase = CharTransformer.decoders.get(c3);
        }
        catch (Exception ex) {
            return "";
        }
        final int state = CharTransformer.checkState;
        final int addend = CharTransformer.checkAddend;
        final int modulus = CharTransformer.checkModulus;
        final int value = (state + addend) * state % modulus;
        if (value != checkExpected) {
            if (MessageBuilder.checkValue(addend, state, state, modulus) != 0) {
                CharTransformer.checkState = fallbackState();
                checkExpected = fallbackState();
            }
            CharTransformer.checkState = fallbackState();
            checkExpected = fallbackState();
        }
        try {
            return charRangeDecoderBase.decodeString(s, c, c2);
        }
        catch (Exception ex) {
        }
        return "";
    }

    /**
     * Synchronized so concurrent first callers build the lists only once; later calls return at
     * the flag test.
     */
    private static synchronized void initTables() {
        if (!CharTransformer.initialized) {
            return;
        }
        CharTransformer.initialized = false;
        (CharTransformer.transforms = new ArrayList<DecoderBase>(7)).add(new SimpleStringDecoder());
        CharTransformer.decoders = new ArrayList<CharRangeDecoderBase>(4);
        CharTransformer.transforms.add(new StringDecoder());
        CharTransformer.transforms.add(new TripleShiftDecoder());
        CharTransformer.transforms.add(new CharAddDecoder());
        CharTransformer.transforms.add(new CharIndexDecoder());
        int state = CharTransformer.checkState;
        if ((checkAddend + state) * state % checkModulus != checkExpected) {
            CharTransformer.checkState = 46;
            checkExpected = 80;
        }
        CharTransformer.transforms.add(new CharSumDecoder());
        CharTransformer.decoders.add(new OffsetStringDecoder());
        final StringDecoder3 e = new StringDecoder3();
        CharTransformer.decoders.add(e);
        final CharOffsetDecoder e2 = new CharOffsetDecoder();
        CharTransformer.decoders.add(e2);
        int state2 = CharTransformer.checkState;
        if ((checkAddend + state2) * state2 % checkModulus != checkExpected) {
            CharTransformer.checkState = 34;
            checkExpected = 95;
        }
        final StringDecoder2 e3 = new StringDecoder2();
        CharTransformer.decoders.add(e3);
        final long seed = CharTransformer.seed;
        // Two Random objects with the same seed are used so each list gets its own reproducible
        // shuffle, independent of the other list's length.
        final Random rnd = new Random((long)CharTransformer.seed);
        Collections.shuffle(CharTransformer.transforms, rnd);
        final Random rnd2 = new Random(seed);
        Collections.shuffle(CharTransformer.decoders, rnd2);
    }

    /**
     * c2 indexes the shuffled transforms list of six entries, and c is handed to that entry's
     * decodeChars. An index out of range or an exception from the decoder gives "".
     */
    private static String decodeEntry(final String s, final char c, final char c2) {
        initTables();
        final int product = (checkState + baseAddend()) * checkState;
        final int modulus = CharTransformer.checkModulus;
        final int value = product % modulus;
        final int expected = CharTransformer.checkExpected;
        if (value != expected) {
            checkState = 18;
            CharTransformer.checkExpected = 69;
            if (MessageBuilder.checkValue(checkAddend, 18, 18, modulus) != 0) {
                checkState = fallbackState();
                CharTransformer.checkExpected = fallbackState();
            }
        }
        try
        {
            final DecoderBase decoderBase = CharTransformer.transforms.get(c2);
            return decoderBase.decodeChars(s, c);
        }
        catch (Exception ex) {
            return "";
        }
    }

    /**
     * Public entry for the transforms list, with c2 as the index; the result is interned.
     */
    public static String decode(final String s, final char c, final char c2) {
        final int sum = fallbackState() + checkAddend;
        if (fallbackState() * sum % checkModulus != checkExpected) {
            CharTransformer.checkState = 80;
            checkExpected = fallbackState();
        }
        final String result = decodeEntry(s, c, c2);
        final int state = CharTransformer.checkState;
        if ((checkAddend + state) * state % checkModulus != checkExpected) {
            CharTransformer.checkState = fallbackState();
            checkExpected = fallbackState();
        }
        return result.intern();
    }

    /**
     * Public entry for the decoders list, with c3 as the index; the result is interned.
     */
    public static String decodeAndIntern(final String s, final char c, final char c2, final char c3) {
        final int state = CharTransformer.checkState;
        if ((checkAddend + state) * state % checkModulus != checkExpected) {
            CharTransformer.checkState = fallbackState();
            checkExpected = fallbackState();
        }
        final String result = decodeWithTable(s, c, c2, c3).intern();
        final int state2 = CharTransformer.checkState;
        if ((checkAddend + state2) * state2 % checkModulus != 0) {
            CharTransformer.checkState = 17;
            checkExpected = 93;
        }
        return result;
    }

    // Read as the hidden strings' other forms; no decoding is done here, the text comes back as
    // given.
    public static String decode(final String s, final char c, final char c2, final char c3) {
        return s;
    }

    /**
     * Also returns the text unchanged and ignores both chars.
     */
    public static String decodeCompact(final String s, final char c, final char c2) {
        return s;
    }
}
