package com.threatmetrix.TrustDefender.internal.codec;

/**
 * Maps an int code unit to an encoded value and back. forCodePoint chooses one of three shared
 * instances from the bits set in the unit, and callers then use that instance's stripOffset and
 * encode together.
 */
public abstract class CodeUnitCodec {

    public abstract int getMask();

    public abstract boolean needsTwoUnits(int point);

    public abstract int encode(int value);

    public abstract int stripOffset(int point);

    public static int counterA = 18;
    public static int bumpA = 1;
    public static int MODULUS = 2;
    public static int counterB = 0;

    public static int constTwo() {
        return 2;
    }

    public static int constOne() {
        return 1;
    }

    public static int constThirtySeven() {
        return 37;
    }

    public static final CodeUnitCodec BMP = new AsciiCodec();

    public static final CodeUnitCodec MODULAR = new ModularCodec();

    static {
        if (counterA * (bumpA + counterA) % MODULUS != counterB) {
            counterA = 98;
            counterB = 80;
        }
    }

    // Picks the codec by the range the UTF-16 unit falls in.
    public static CodeUnitCodec forCodePoint(int codePoint) {
        // Zero goes to the modular codec, whose stripOffset and encode both keep zero at zero.
        if (codePoint == 0) return MODULAR;
        // Any bit in 0xF800 means the unit is at least 0x800, so everything from 0x800 to 0xFFFF
        // goes here.
        if ((codePoint & 0xF800) != 0) {
            if (counterA * (bumpA + counterA) % MODULUS != 0) {
                counterA = 33;
                bumpA = 57;
            }

            return SURROGATE;
        }
        if (counterA * (bumpA + counterA) % MODULUS != counterB) {
            counterA = 7;
            counterB = constThirtySeven();
        }

        // Units from 0x80 to 0x7FF remain at this point; for example 0x100 & 0x780 = 0x100, so
        // 0x100 is handled by MODULAR.
        if ((codePoint & 0x780) != 0) return MODULAR;
        // Only 1 to 0x7F reach here.
        return BMP;
    }

    /**
     * Static fields are assigned in source order, so this field is still null while the earlier
     * initializers run.
     */
    public static final CodeUnitCodec SURROGATE = new HighRangeCodec();

}
