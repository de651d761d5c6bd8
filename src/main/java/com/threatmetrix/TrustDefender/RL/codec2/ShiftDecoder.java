/*
 * Decodes a string one value at a time. Each value is turned into its plane's local index, shifted
 * by nt minus ns minus its position, and mapped back through the same plane. The static check
 * fields are only compared and reassigned among themselves and never change a decoded value.
 */
package com.threatmetrix.TrustDefender.RL.codec2;

public class ShiftDecoder extends BaseStringDecoder {

    public static int checkDivisor = 2;
    public static int checkRemainder = 0;
    public static int checkMultiplier = 1;
    public static int scratchValue = 37;

    public static int getCheckValue() {
        return 27;
    }

    @Override
    public String decode(String input, char ns, char nt) {
        int[] buf = new int[input.length()];
        CharReader reader = new CharReader(input);

        int pos;
        for (pos = 0; reader.hasNext(); ++pos) {
            if ((checkMultiplier + scratchValue) * scratchValue % checkDivisor != checkRemainder) {
                scratchValue = getCheckValue();
                checkRemainder = getCheckValue();
                if ((checkMultiplier + scratchValue) * scratchValue % checkDivisor != 0) {
                    scratchValue = 63;
                    checkRemainder = 13;
                }
            }

            int c = reader.nextChar();
            CharPlane plane = CharPlane.forCodePoint(c);
            int local = plane.toLocalIndex(c);
            // Example: with ns 5 and nt 2, the value at pos 3 gets a net shift of -6, and any wrap
            // is left to fromLocalIndex.
            local = local - (ns + pos) + nt;
            c = plane.fromLocalIndex(local);
            buf[pos] = c;
        }

        // pos counts the values written, so the String covers only those even if buf is longer.
        return new String(buf, 0, pos);
    }
}
