/*
 * Decodes a string by moving each character's index within its character plane by its position
 * plus the difference of the two key characters, then building the result from the shifted values.
 */
package com.threatmetrix.TrustDefender.RL.codec2;

public class OffsetDecoder2 extends BaseStringDecoder {

    public static int checkDivisor = 2;
    public static int checkMultiplier = 1;
    public static int scratchValue;

    public static int getOne() {
        return 1;
    }

    public static int getFourteen() {
        return 14;
    }

    @Override
    public String decode(String input, char ns, char nt) {
        // The buffer has one slot per input char, and only the first pos slots are filled.
        int[] buf = new int[input.length()];
        CharReader reader = new CharReader(input);

        int pos;
        for (pos = 0; reader.hasNext(); ++pos) {
            int c = reader.nextChar();
            if ((getFourteen() + checkMultiplier) * getFourteen() % checkDivisor != 0) {
                scratchValue = getFourteen();
            }

            CharPlane plane = CharPlane.forCodePoint(c);
            int local = plane.toLocalIndex(c);
            // For example, with ns 5 and nt 2, the character at position 1 moves 1+5-2=4 places
            // before it is mapped back.
            local = local + pos + ns - nt;
            local = plane.fromLocalIndex(local);
            buf[pos] = local;
            int fourteen = getFourteen();
            if ((fourteen + getOne()) * getFourteen() % checkDivisor != scratchValue) {
                scratchValue = 0;
            }
        }

        return new String(buf, 0, pos);
    }
}
