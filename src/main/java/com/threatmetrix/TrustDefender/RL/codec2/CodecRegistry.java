/*
 * Keeps two lists of decoders, which are built once and then shuffled with a seeded Random.
 * decodePair and decodeShort each pick a decoder by their last seed character and pass it the
 * remaining seeds, then intern the result. Any exception during decoding, including an index past
 * the end of a list, yields an empty string. setSeed changes the order only if it is called before
 * the lists are built.
 */
package com.threatmetrix.TrustDefender.RL.codec2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

public class CodecRegistry {
    private static ArrayList<SingleSeedDecoder> codecs;
    private static ArrayList<CharPairDecoder> shortCodecs;
    public static boolean initialized = true;
    private static int seed = 29;

    public static String decodePair(String encoded, char seedA, char seedB) {
        return decodeWithCodec(encoded, seedA, seedB).intern();
    }

    public static String decodeShort(String encoded, char seedA, char seedB, char seedC) {
        return decodeWithShortCodec(encoded, seedA, seedB, seedC).intern();
    }

    private static synchronized void initCodecs() {
        // The flag starts true and is cleared here, so the lists are built only once. The method
        // is synchronized so that concurrent first callers do not each build the lists.
        if (initialized) {
            initialized = false;
            codecs = new ArrayList<>(7);
            shortCodecs = new ArrayList<>(4);
            codecs.add(new FirstSeedCodec());
            codecs.add(new UnshiftCodec());
            codecs.add(new ThirdSeedCodec());
            codecs.add(new MidPlaneCodec());
            codecs.add(new FifthSeedCodec());
            codecs.add(new ShiftCodec());
            shortCodecs.add(new FirstPairCodec());
            shortCodecs.add(new XorShiftCodec());
            shortCodecs.add(new ThirdPairCodec());
            shortCodecs.add(new PairCodecB());
            // Each shuffle gets a fresh Random with the same seed, so the order repeats for a
            // given seed. After shuffling, list position rather than insertion order decides which
            // decoder an index selects.
            Collections.shuffle(codecs, new Random(seed));
            Collections.shuffle(shortCodecs, new Random(seed));
        }
    }

    private static String decodeWithCodec(String encoded, char seedA, char seedB) {
        initCodecs();
        try  {
            // seedB widens to an int index into six decoders. Any value above 5 throws
            // IndexOutOfBoundsException, which the catch turns into an empty string.
            return codecs.get(seedB).decodeSingle(encoded, seedA);
        } catch (Exception e) {
            return "";
        }
    }

    public static void setSeed(int value) {
        // Values outside 0..128 fall back to 0. The value 128 itself is kept.
        seed = (value > 128 || value < 0) ? 0 : value;
    }

    private static String decodeWithShortCodec(String encoded, char seedA, char seedB, char seedC) {
        initCodecs();
        try {
            // seedC selects one of the four pair decoders, so only indices 0 through 3 succeed.
            return shortCodecs.get(seedC).decodePair(encoded, seedA, seedB);
        } catch (Exception e) {
            return "";
        }
    }
}
