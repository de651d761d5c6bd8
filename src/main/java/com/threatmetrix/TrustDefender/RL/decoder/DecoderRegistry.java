/*
 * Holds two fixed sets of decoders, picked by a character index. Six single-key decoders serve
 * decodePrimary and four two-key decoders serve decodeAlt. On first use, initDecoders builds both
 * lists and shuffles them with a Random seeded from seed. Every result is interned.
 */
package com.threatmetrix.TrustDefender.RL.decoder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

public class DecoderRegistry {
    private static int seed = 29;
    private static ArrayList<CharDecoder> primaryDecoders;
    private static ArrayList<Decoder> altDecoders;
    public static boolean needsInit = true;

    private static String decodeViaAlt(String toDecode, char a, char b, char decoderId) {
        initDecoders();
        String ret = "";
        try {
            // The char id is used as a list index, so an id past the list end, or any exception
            // inside a decoder, yields the empty string.
            ret = altDecoders.get(decoderId).decode(toDecode, a, b);
        } catch (Exception ignored) {}
        return ret;
    }

    public static void setSeed(int s) {
        // Seeds outside 0 to 128 become 0. The seed only changes the order if it is set before the
        // first decode, since shuffling runs once.
        seed = (s > 128 || s < 0) ? 0 : s;
    }

    private static String decodeViaPrimary(String toDecode, char chars, char decoderId) {
        initDecoders();
        String ret = "";
        try{
            ret = primaryDecoders.get(decoderId).decode(toDecode, chars);
        }
        catch (Exception ignored)
        {}
        return ret;
    }

    public static String decodeAlt(String x, char a, char b, char c) {
        return decodeViaAlt(x, a, b ,c).intern();
    }

    private synchronized static void initDecoders() {
        // needsInit is public, so setting it back to true rebuilds and reshuffles both lists with
        // the current seed on the next decode.
        if (needsInit) {
            needsInit = false;
            primaryDecoders = new ArrayList<CharDecoder>(7);
            altDecoders = new ArrayList<Decoder>(4);
            primaryDecoders.add(new ShiftDecoder());
            primaryDecoders.add(new BackShiftDecoder());
            primaryDecoders.add(new OffsetDecoder());
            primaryDecoders.add(new FlipDecoder());
            primaryDecoders.add(new RotateDecoder());
            primaryDecoders.add(new TripleShiftDecoder());

            altDecoders.add(new ShiftAltDecoder());
            altDecoders.add(new MaskDecoder());
            altDecoders.add(new OffsetAltDecoder());
            altDecoders.add(new InvertDecoder());

            // The seed fixes the order, so a decoder id always selects the same decoder.
            Collections.shuffle(primaryDecoders, new Random(seed));
            // Both lists get their own Random built from the same seed, so each list's order is
            // independent of the other list's length.
            Collections.shuffle(altDecoders, new Random(seed));
        }
    }

    public static String decodePrimary(String x, char a, char c) {
        return decodeViaPrimary(x, a, c).intern();
    }
}
