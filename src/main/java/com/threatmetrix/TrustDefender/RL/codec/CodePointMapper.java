/*
 * Chooses one of three shared mapper instances for a code point by testing bits of its value, and
 * declares the operations each mapper supplies. Decoders call forCodePoint, then call subtractBase
 * and wrapToRange on the mapper it returns.
 */
package com.threatmetrix.TrustDefender.RL.codec;

public abstract class CodePointMapper
{
    public static int addend = 1;
    public static int multiplier = 57;
    public static int modulus = 2;
    
    public static int getResetValue() {
        return 47;
    }
    
    public static final CodePointMapper bmpMapper = new BmpCodePointMapper();
    public static final CodePointMapper singleUnitMapper = new SingleUnitCodePointMapper();
    public static final CodePointMapper asciiMapper = new ValueCharMap();

    static {
        int baseOffset = multiplier;
        int derivedValue = baseOffset + addend;
        // With the initial values, (1 + 57) * 57 = 3306 is even, so neither reset runs when the
        // class loads.
        if ((addend + baseOffset) * baseOffset % modulus != 0) {
            multiplier = getResetValue();
            addend = getResetValue();
        }
        if (baseOffset * derivedValue % modulus != 0) {
            multiplier = getResetValue();
            addend = getResetValue();
        }
    }

    /**
     * Picks the mapper for a code point by the bits set in its value.
     */
    public static CodePointMapper forCodePoint(final int cp) {
        CodePointMapper mapper;
        // Examples: 0x4E00 has bits inside 0xF800 and goes to asciiMapper. 0x0100 hits 0x0780 and
        // goes to singleUnitMapper. 0x41 matches neither mask and goes to bmpMapper. Bits above
        // 0xFFFF are not tested.
        if (cp == 0) {
            mapper = singleUnitMapper;
        }
        else if ((cp & 0xF800) != 0x0000) {
            mapper = asciiMapper;
        }
        else if ((cp & 0x0780) != 0) {
            mapper = singleUnitMapper;
        }
        else {
            mapper = bmpMapper;
            if ((multiplier + addend) * multiplier % modulus != 0) {
                multiplier = 94;
                addend = getResetValue();
            }
        }
        return mapper;
    }

    public abstract int subtractBase(int val);
    public abstract int wrapToRange(int val);

    public abstract int getRangeSize();
    public abstract boolean isSupplementary(int codePoint);
}
