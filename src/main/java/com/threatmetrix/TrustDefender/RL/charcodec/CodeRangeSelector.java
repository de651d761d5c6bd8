package com.threatmetrix.TrustDefender.RL.charcodec;

/**
 * This is an abstract base class for a set of static codec classes that map a range of Java
 * character code unit values back and forth to a continuous range of values.
 */
public abstract class CodeRangeSelector
{
    /**
     * The CodeRangeSelector singleton object to convert a low range character.
     */
    public static final CodeRangeSelector lowRange = new LowRangeCodec();

    /**
     * The CodeRangeSelector singleton object to convert a mid range character, also used for 0.
     */
    public static final CodeRangeSelector midRange = new MidRangeCodec();

    /**
     * The CodeRangeSelector singleton object to convert a high range character.
     */
    public static final CodeRangeSelector highRange = new HighRangeCodec();

    /**
     * Selects a CodeRangeSelector based on the supplied code unit.
     * @param cu the character input code unit.
     * @return the selected CodeRangeSelector.
     */
    public static CodeRangeSelector forCodeUnit(int cu)
    {
        // Zero has no bits set and would otherwise reach lowRange, so it is tested first.
        if (cu == 0) return midRange;
        // Only bits 11 to 15 are tested, so every value from 0x800 to 0xFFFF selects highRange.
        if ((cu & 0xf800) != 0) return highRange;
        // Bits 7 to 10 cover 0x80 to 0x7FF, which selects midRange; values 1 to 0x7F are left for
        // lowRange.
        if ((cu & 0x0780) != 0) return midRange;
        return lowRange;
    }

    /**
     * Obtains the range size.
     * @return the number of values in the range.
     */
    public abstract int maxValue();

    /**
     * Converts a value to a code unit representing the data.
     * @param v a value for the character position.
     * @return a code unit representing the data.
     */
    public abstract int toCodeUnit(int v);

    /**
     * Indicates whether the specified code unit lies in this selector's range.
     * @param cu the test code unit.
     * @return {@code true} if it lies in the range, otherwise {@code false}.
     */
    public abstract boolean isMidRange(int cu);

    /**
     * Converts a code unit to a value representing the data.
     * @param cu a code unit representing the data.
     * @return the value for the character position.
     */
    public abstract int fromCodeUnit(int cu);
}
