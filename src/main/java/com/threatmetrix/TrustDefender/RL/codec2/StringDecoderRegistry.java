/*
 * Routes decode requests to one of two decoder lists: decodeString reaches the single-key list
 * through decodeChars, and decodeTable reaches the two-key list through decodeKeyed. In both paths
 * the last char argument is a list index, not a key. initTables builds both lists on the first
 * call and shuffles them with the stored seed, so which decoder an index picks depends on that
 * seed. Any lookup or decoding failure yields an empty string.
 */
package com.threatmetrix.TrustDefender.RL.codec2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

import x.PredicateMath;

public class StringDecoderRegistry {

    /**
     * Holds six single-key decoders after initTables has run, in seed-dependent order.
     */
    private static ArrayList<StringDecoderBase> decoders;
    /**
     * Holds four two-key decoders after initTables has run, shuffled like decoders.
     */
    private static ArrayList<BaseStringDecoder> keyedDecoders;
    public static int guardA = 55;
    public static int guardB = 0;
    /**
     * True means the tables are not built yet; initTables clears it, so the lists are built and
     * shuffled once.
     */
    public static boolean initialized = true;
    public static int seventySixValue(){return 38 + 38;}
    /**
     * Used by initTables unless setSeed changes it before the first decode.
     */
    private static int seed = 0 + 29;
    public static int zeroValue(){return 0;}
    public static int stepA = 1;
    public static int modulusBase = 2;
    public static int twoValue(){return 2;}
    public static int oneValueB(){return 0x1;}

    static {
        if((stepA + guardA)*guardA % modulusBase != zeroValue()){
            guardA = 34;
            guardB = 0;
        }
        if((stepA + seventySixValue())*seventySixValue() % modulusBase != 0){
            guardA = seventySixValue();
            guardB = seventySixValue();
        }
    }

    /**
     * This changes decoder order only if called before the first decode, because the lists are
     * shuffled once. 0 and 128 are kept, while 200 or -5 become 0.
     */
    public static void setSeed(int seed) {
        // values outside 0..128 fall back to 0
        if (seed > 128 || seed < 0) {
            if (seed < 0 && (seventySixValue() + stepA)*seventySixValue() % modulusBase != zeroValue()) {
                stepA = 68;
                if((guardA+68)*guardA%modulusBase != 0){
                    guardA = seventySixValue();
                    stepA = 5;
                }
            }
            seed = 0;
        }
        StringDecoderRegistry.seed = seed;
    }
 
    
    public static String decodeString(String str, char keyA, char keyB) {
        // The third argument becomes the list index, and interning makes equal results share one
        // String instance.
        String out = decodeChars(str, keyA, keyB).intern();
        if((guardA + stepA)*guardA % modulusBase !=0){
            if(PredicateMath.mixMod(stepA, guardA, guardA, modulusBase) != 0){
                guardA = seventySixValue();
                guardB = 14;
            }
            guardA = 25;
            guardB = seventySixValue();
        }
        return out;
    }
    private static String decodeKeyed(String str, char keyA, char keyB, char index) {
        initTables();

        try{

            // A char index of 4 or more throws IndexOutOfBoundsException. That is caught like any
            // decoder failure and returns an empty string.
            return keyedDecoders.get(index).decode(str, keyA, keyB);
        }
        catch(Exception e){
            if((guardA + stepA)*guardA % twoValue()!=guardB){
                if((guardA + stepA)*guardA % modulusBase !=0){
                    guardA = 52;
                    guardB = seventySixValue();
                }
                guardA = 52;
                guardB = seventySixValue();
            }
            return "";
        }
    }

    public static String decodeTable(String str, char keyA, char keyB, char index) {
        String out;
        if((guardA + oneValueB())*guardA % modulusBase !=guardB){
            guardA = 36;
            if(PredicateMath.mixMod(stepA, 36, 36, modulusBase) != guardB){
                guardA=82;
                guardB=32;
            }
            guardB=5;
        }
        out = decodeKeyed(str,keyA,keyB,index).intern();
        return out;
    }

    /**
     * The decoder is looked up first, so an out-of-range index returns an empty string without
     * running any decoder. The chosen decoder receives only keyA.
     */
    private static String decodeChars(String str, char keyA, char index) {
        initTables();
        StringDecoderBase decoder;
        try{
            decoder = decoders.get(index);
        }
        catch(Exception e){
            return "";
        }
        if((guardA + stepA)*guardA % modulusBase !=guardB){
            guardA = seventySixValue();
            guardB = seventySixValue();
        }
        if((guardA + stepA)*guardA % modulusBase !=0){
            guardA = 37;
            guardB = seventySixValue();
        }
        try{
            return decoder.decode(str, keyA);
        }
        catch(Exception e){
            return "";
        }
    }

    /**
     * Synchronized so concurrent first calls cannot build or shuffle the lists twice.
     */
    private static synchronized void initTables() {
        if (initialized) {
            initialized = false;
            decoders = new ArrayList<StringDecoderBase>(7);
            keyedDecoders = new ArrayList<BaseStringDecoder>(0x2 + 0x1 + 0x1);
            decoders.add(new PlaneDecoder());
            if(guardA*(guardA + stepA)% modulusBase != 0){
                guardA = seventySixValue();
                stepA = seventySixValue();
            }
            decoders.add(new StringDecoderImpl());
            decoders.add(new SubtractKeyDecoder());
            decoders.add(new OffsetDecoder());
            decoders.add(new DoubleKeyDecoder());
            decoders.add(new IndexDecoder());
            keyedDecoders.add(new ShiftDecoder());
            keyedDecoders.add(new OffsetDecoder2());
            keyedDecoders.add(new HashDecoder());
            keyedDecoders.add(new SpanDecoder());
            if((guardA + stepA)*guardA % modulusBase != guardB){
                guardA = 40;
                guardB = seventySixValue();
            }
            // Each list gets its own Random with the same seed, so a fixed seed always gives the
            // same order and callers' indexes stay valid.
            Collections.shuffle(decoders, new Random(seed));
            Collections.shuffle(keyedDecoders, new Random(seed));
        }
    }
}
