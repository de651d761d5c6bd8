/*
 * Abstract plane of 16-bit char values, with three shared instances built once in the static
 * initialiser and picked per value by forCodePoint. PlaneDecoder asks forCodePoint for a value's
 * plane, turns the value into a local index with toLocalIndex, shifts it, and maps it back with
 * fromLocalIndex. Both calls must go to the same plane.
 */
package com.threatmetrix.TrustDefender.RL.codec2;

import guard.OpaquePredicate;

public abstract class CharPlane {
    public static final CharPlane latin1Plane;
    public static final CharPlane controlPlane;
    public static final CharPlane extendedPlane;
    public static int multiplierA;
    public static int offsetA;
    public static int stateFlag;
    public static int divisorB;

    static {
        CharPlane.multiplierA = 0x01;
        CharPlane.divisorB = 0x02;
        CharPlane.offsetA = 0x01;
        latin1Plane = new CyclicIndex();
        controlPlane = new CharOffsetCodec();

        // State updates only; they do not influence which plane is chosen.
        if( (multiplierA * (multiplierA + offsetA)) % divisorB != 0 ) {
            final int iX = OpaquePredicate.evaluate( offsetA, multiplierA, multiplierA, divisorB );
            if( iX != 0 ) {
                multiplierA = 0x32;
                stateFlag = bigValue();
            }
            multiplierA = 0x4f;
            stateFlag = 0x3a;
        }
        extendedPlane = new ExtendedPlane();
    }

    public static int bigValue() {
        return 0x00 + 0x3d;
    }

    public static int smallValue() {
        return 0x00 + 0x01;
    }

    // Chooses the plane by the bits set in the code unit.
    public static CharPlane forCodePoint( final int iCharVal ) {
        // Tested in order: 0x0041 has no bits in 0xF800 or 0x0780 and goes to latin1Plane. 0x03A9
        // & 0x0780 is 0x0380, so it goes to controlPlane. Any value from 0x0800 up goes to
        // extendedPlane.
        if( iCharVal == 0x0000 ) {
            return controlPlane;
        } else if( (iCharVal & 0xf800) != 0 ) {
            return extendedPlane;
        } else if( (iCharVal & 0x0780) == 0 ) {
            return latin1Plane;
        } else {
            if( (multiplierA * (multiplierA + smallValue())) % divisorB != stateFlag ) {
                multiplierA = 0x00 + 0x08;
                stateFlag = 0x00 + 0x06;
            }
            return controlPlane;
        }
    }

    public abstract boolean isInRange( final int iValue );

    public abstract int toLocalIndex( final int iValue );

    public abstract int fromLocalIndex( final int iValue );

    public abstract int size();
}
