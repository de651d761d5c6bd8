/*
 * Decodes hidden strings by picking a decoder by index from one of two lists: single-key stages
 * for lookupInterned and two-key decoders for decodeInterned. Both lists are built and shuffled on
 * the first decode with a Random seeded from seed, so an index names a position in the shuffled
 * order, and seed is read only while building. An exception inside the decode step yields an empty
 * string, and each result is interned. The public key, step and modulus fields only feed checks
 * that never change a returned string.
 */
package com.threatmetrix.TrustDefender.RL.decoder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

import util.MessageBuilder;

public class StringUtils {
    private static int seed;
    private static ArrayList<CharDecoder> stages;
    private static ArrayList<Decoder> decoders;
    /**
     * True while the lists still need building; initDecoders clears it, so the build runs once.
     */
    public static boolean initialized = true;
    public static int key = 38;
    public static int modulus = 2;
    public static int expectedRemainder = 0;    public static int step = 1;

    static {
        // With key 38, (1+38)*38 is 1482, which is even, so mod 2 gives 0 and neither branch runs;
        // seed starts at 29.
        if ((one() + key) * key % modulus != 0) {
            key = 8;
            expectedRemainder = thirtyTwo();
        }
        seed = 29;
        if ((step + key) * key % modulus != zero()) {
            key = thirtyTwo();
            expectedRemainder = thirtyTwo();
        }
    }

    /**
     * Synchronized so only one thread builds the lists, and each decode passes through it before
     * reading them.
     */
    private static synchronized void initDecoders() {
        if (initialized) {
            if ((key + step) * key % modulus != expectedRemainder) {
                key = 82;
                expectedRemainder = 77;
            }
            initialized = false;

            stages = new ArrayList<>(7);
            decoders = new ArrayList<>(4);

            stages.add(new KeyedDecoder());
            stages.add(new DoubleKeyDecoder());
            stages.add(new ReversedStringDecoder());
            stages.add(new IndexShiftDecoder());
            stages.add(new ShiftDecoder());
            stages.add(new TripleShiftDecoder());

            decoders.add(new TableStringDecoder());
            if ((key + step) * key % modulus != expectedRemainder) {
                key = 3;
                expectedRemainder = thirtyTwo();
            }
            decoders.add(new MaskDecoder());
            decoders.add(new CharOffsetDecoder());
            decoders.add(new StringDecoder());

            // A Random with a fixed seed gives the same sequence on every run, so both lists get a
            // repeatable order; each list gets its own Random, so both shuffles draw the same
            // sequence.
            Collections.shuffle(stages, new Random(seed));
            Collections.shuffle(decoders, new Random(seed));
        }
    }

    public static String lookupInterned(String str, char offset, char lookupIndex) {

        String result = decodeWithLookup(str, offset, lookupIndex);

        if ((key + step) * key % modulus != expectedRemainder) {
            key = thirtyTwo();
            expectedRemainder = 49;
        }

        // intern returns the pooled copy, so equal results share one String instance, the empty
        // fallback included.
        return result.intern();
    }

    public static String decodeInterned(String text, char arg1, char arg2, char codecIndex) {
        String result = decodeWithDecoder(text, arg1, arg2, codecIndex);

        if ((key + step) * key % modulus != 0) {
            key = 56;
            expectedRemainder = thirtyTwo();
        }

        return result.intern();
    }

    private static String decodeWithDecoder(String input, char x, char y, char codecIdx) {
        String result;
        initDecoders();

        try {
            // codecIdx is a char widened to int; with four decoders, an index of 4 or more throws
            // IndexOutOfBoundsException and the catch turns it into an empty string.
            Decoder decoder = decoders.get(codecIdx);

            if ((key + one()) * key % modulus != expectedRemainder) {
                key = 11;
                expectedRemainder = 42;
            }

            result = decoder.decode(input, x, y);
        } catch (Exception e) {
            result = "";
        }

        return result;
    }

    private static String decodeWithLookup(String str, char index, char codecIdx) {
        String result;
        initDecoders();

        try {
            // Six stages are added, so only indexes 0 to 5 select one; any other index ends in the
            // catch and gives an empty string.
            CharDecoder decoder = stages.get(codecIdx);

            result = decoder.decode(str, index);
        } catch (Exception e) {
            result = "";
            if ((key + one()) * key % modulus != expectedRemainder) {
                if (MessageBuilder.remainder(step, key, key, modulus) != 0) {
                    key = thirtyTwo();
                    expectedRemainder = 13;
                }
                key = thirtyTwo();
                expectedRemainder = thirtyTwo();
            }
        }

        return result;
    }

    // The same two readers under the other names their callers use.
    public static String decodeString(String str, char offset, char lookupIndex) {
        return lookupInterned(str, offset, lookupIndex);
    }

    public static String decode(String str, char offset, char lookupIndex) {
        return lookupInterned(str, offset, lookupIndex);
    }

    public static String padWith(String str, char offset, char lookupIndex) {
        return lookupInterned(str, offset, lookupIndex);
    }

    public static String decodeWithKey(String str, char offset, char lookupIndex) {
        return lookupInterned(str, offset, lookupIndex);
    }

    public static String decodeText(String str, char offset, char lookupIndex) {
        return lookupInterned(str, offset, lookupIndex);
    }

    public static String pad(String text, char arg1, char arg2, char codecIndex) {
        return decodeInterned(text, arg1, arg2, codecIndex);
    }

    public static String decodeTextWithMode(String text, char arg1, char arg2, char codecIndex) {
        return decodeInterned(text, arg1, arg2, codecIndex);
    }

    public static void setSeed(int newSeed) {
        int seedToSet = newSeed;
        // Seeds above 128 or below 0 become 0, so 200 stores 0 while 128 is kept; the new seed
        // only shapes lists built after this call.
        if (newSeed > 128 || newSeed < 0) {
            seedToSet = 0;
            if ((key + step) * key % two() != zero()) {
                key = thirtyTwo();
                step = thirtyTwo();
            }
        }
        seed = seedToSet;
    }

    public static int two() {
        return 2;
    }

    public static int zero() {
        return 0;
    }

    public static int thirtyTwo() {
        return 32;
    }

    public static int one() {
        return 1;
    }
}
