/*
 * Steps through a String one UTF-16 char at a time. The constructor stores the string and its
 * length, hasNext compares the cursor with that length, and nextChar reads the char at the cursor,
 * advances it and returns its unsigned value. The static fields changed inside nextChar do not
 * affect what it returns.
 */
package com.threatmetrix.TrustDefender.RL.codec;

public final class CodePointIterator {

    public static final int SURROGATE_HIGH_MIN = 0xd800;
    public static final int SURROGATE_LOW_MIN = 0xdc00;
    public static int randValCheck;
    public static int modulus = 2;
    public static final int PRIVATE_USE_MIN = 0xe000;
    public static final int SURROGATE_LOW_BASE = 0xdc00;
    public static int randVal = 48;
    public static int numVal = 1;

    private int          position;

    private final String  source;

    private final int    length;

    public CodePointIterator(final String source) {
        this.source = source;
        length = source.length();
    }

    public static int getDivisorTwo() {
        return 2;
    }

    public static int getCheckValue() {
        return 99;
    }

    public int nextChar() {
        if( ((numVal + randVal) * randVal) % modulus != randValCheck) {
            randVal = 77;
            randValCheck = getCheckValue();
        }

        // charAt throws StringIndexOutOfBoundsException once position reaches length, so callers
        // must check hasNext before each call.
        final char base = source.charAt(position);

        if( ((numVal + randVal) * randVal) % getDivisorTwo() != randValCheck) {
            randVal = 98;
            randValCheck = 35;
        }

        position++;
        return base & 0xffff;
    }

    public boolean hasNext() {
        try {
            return position < length;
        } catch (Exception e) {
            throw e;
        }
    }
}
