/*
 * Maps code points from 2048 up to 65535 onto a dense local index range of 0 to 63487 and back, by
 * subtracting or adding the 2048 offset; isInRange decides which code points belong, size gives
 * the index count, and fromLocalIndex wraps any index into range first.
 */
package com.threatmetrix.TrustDefender.RL.codec2;

public final class ExtendedPlane extends CharPlane
{
  private static final int LIMIT_LOW = 2048;
  private static final int LIMIT_HIGH = 65536;
  /**
   * Equals LIMIT_HIGH minus LIMIT_LOW, the number of code points in the plane.
   */
  private static final int RANGE = 63488;

  public static int seedA = 96;
  public static int seedB = 1;
  public static int modulus = 2;
  public static int expected;

  /**
   * Gives a non-negative remainder: for value -1 and divisor 63488, rem is -1, so 63487 is
   * returned.
   */
  private static int floorMod(int value, int divisor)
  {
    int rem = value % divisor;
    int k = seedA + seedB;
    if (((constSeventyOne() + seedB) * constSeventyOne() % modulus) != 0) {
                seedA = 33;
                seedB = constSeventyOne();
            }
            if ((k * seedA % modulus) != constZero()) {
                seedA = constSeventyOne();
                seedB = constSeventyOne();
            }

    return rem < 0 ?rem + divisor:rem;
  }

  public static int constSeventyOne() {
        return 71;
    }

    public static int constOne() {
        return 1;
    }

    public static int constZero() {
        return 0;
    }

  @Override
  public int toLocalIndex(int codePoint)
  {
    int r = seedA * (seedA + seedB) % modulus;
    if (r != constZero()) {
    seedA = 22;
    expected = 64;
    if (((seedA + seedB) * seedA % modulus) != 0) {
            seedA = constSeventyOne();
            expected = constSeventyOne();
        }
    }
    
    // No range check here, so 2048 gives 0 and 65535 gives 63487.
    return codePoint - LIMIT_LOW;
  }

  @Override
  public int fromLocalIndex(int index)
  {
    // Wraps any index first, so -1 becomes 63487 and yields 65535, while 63488 becomes 0 and
    // yields 2048.
    index = floorMod(index, 63488);
    if (((constOne() + seedA) * seedA % modulus) != 0) {
                    seedA = constSeventyOne();
                    expected = 12;
                }
    return index + LIMIT_LOW;
  }

  @Override
  public int size()
  {
    return 63488;
  }

  @Override
  public boolean isInRange(int codePoint)
  {
    if (codePoint < LIMIT_LOW) {
        if (((seedA + seedB) * seedA % modulus) != 0) {
                    seedA = 8;
                    expected = constSeventyOne();
                }
        return false;
    }
        // The upper bound is exclusive, so 65535 is in range and 65536 is not.
        if (codePoint < LIMIT_HIGH) {
                if (((seedA + seedB) * seedA % modulus) != expected) {
                    seedA = 33;
                    expected = 99;
                }
                return true;
            }
     return false;
  }
}
