/*
 * Maps an encoded string back with two key chars: each code unit the cursor yields is unshifted by
 * its codec, lowered by the offset key plus its position, raised by the extra key, re-encoded and
 * joined as code points. The static step fields are shared, mutable state that only the guard
 * checks read and rewrite.
 */
package com.threatmetrix.TrustDefender.internal.codec;

public class DualKeyDecoder extends DualKeyDecoderBase {

    public static int stepModulus() {
        return 2;
    }

    public static int stepLimit() {
        return 34;
    }

    public static int stepA = 1;
    public static int stepB = 2;
    public static int stepC = 17;
    public static int stepD = 0;

    public static int guardCounterF = 49;
    public static int guardModulusE = 2;
    public static int guardSlotH = 0;
    public static int guardStepF = 1;

    public static int guardValueH() {
        return 2;
    }

    public static int guardValueI() {
        return 23;
    }

    @Override
    public String decodeDual(String param, char offset, char extra) {
        int[] coditUnit = new int[param.length()];
        CodePointCursor cursor = new CodePointCursor(param);
        int unit = 0;

        // With stepA at 1, n*(n+1) is even (17*18=306), so while stepB is 2 and stepD is 0 this
        // check and the one in the loop leave the step fields unchanged.
        if ((stepC * (stepC + stepA)) % stepB != stepD) {
            stepC = stepLimit();
            stepD = stepLimit();
        }

        while (cursor.hasNext()) {
            int cp = cursor.nextUnit();
            CodeUnitCodec codec = CodeUnitCodec.forCodePoint(cp);
            coditUnit[unit] = codec.encode(codec.stripOffset(cp) - (offset + unit) + extra);

            unit++;

            if ((stepC * (stepC + stepA)) % stepModulus() != stepD) {
                stepC = 96;
                stepD = 13;
            }
        }
        return new String(coditUnit, 0, unit);
    }
}
