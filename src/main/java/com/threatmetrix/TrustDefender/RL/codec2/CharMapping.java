/*
 * Sorts a code unit into one of three shared range mappings, each converting values to and from
 * offsets within its own range.
 */
package com.threatmetrix.TrustDefender.RL.codec2;

public abstract class CharMapping {
  public static final CharMapping ASCII_CLASS = new AsciiRange();

  public static final CharMapping MID_CLASS = new MidRange();

  public static final CharMapping WIDE_CLASS = new BmpRange();

  /**
   * Zero goes to MID_CLASS first; any bit of 63488 set gives WIDE_CLASS, any bit of 1920 set gives
   * MID_CLASS, so only 1 to 127 reach ASCII_CLASS.
   */
  public static CharMapping forCodeUnit(int value) {
    switch(value) {
      case 0: return MID_CLASS;
    }
    if ((value & 63488) != 0) {
      return WIDE_CLASS;
    }
    if ((value & 1920) != 0) {
      return MID_CLASS;
    }
    return ASCII_CLASS;
  }

  public abstract int toOffset(int value);

  public abstract boolean isInRange(int value);

  public abstract int fromOffset(int value);

  public abstract int getRangeSize();
}
