/*
 * Maps the wire numbers 0, 1 and 2 of a protobuf enum to constants and back. forNumber holds the
 * only lookup table; valueOf, the value map used in parsing and the range verifier all call it, so
 * they stay in step when a case changes. UNRECOGNIZED covers any other number and cannot be turned
 * back into one.
 */
package com.velsatia.protoapi.common;

public enum GenderEnum
    implements com.google.protobuf.Internal.EnumLite {
  /**
   * <code>GENDER_UNKNOWN = 0;</code>
   */
  GENDER_UNKNOWN(0),
  /**
   * <code>m = 1;</code>
   */
  m(1),
  /**
   * <code>f = 2;</code>
   */
  f(2),
  /**
   * Placeholder for numbers outside 0..2; its -1 is never returned by getNumber.
   */
  UNRECOGNIZED(-1),
  ;

  /**
   * <code>GENDER_UNKNOWN = 0;</code>
   */
  public static final int GENDER_UNKNOWN_VALUE = 0;
  /**
   * <code>m = 1;</code>
   */
  public static final int m_VALUE = 1;
  /**
   * <code>f = 2;</code>
   */
  public static final int f_VALUE = 2;

  @java.lang.Override
  public final int getNumber() {
    // Refusing UNRECOGNIZED here stops -1 from being treated as a real wire number.
    if (this == UNRECOGNIZED) {
      throw new java.lang.IllegalArgumentException(
          "Can't get the number of an unknown enum value.");
    }
    return value;
  }

  /**
   * @param value The number of the enum to look for.
   * @return The enum associated with the given number.
   * @deprecated Use {@link #forNumber(int)} instead.
   */
  @java.lang.Deprecated public static GenderEnum valueOf(int value) {
    return forNumber(value);
  }

  public static GenderEnum forNumber(int value) {
    switch (value) {
      case 0: return GENDER_UNKNOWN;
      case 1: return m;
      case 2: return f;
      // Numbers outside 0..2, such as -1 or 3, give null, not UNRECOGNIZED.
      default: return null;
    }
  }

  public static com.google.protobuf.Internal.EnumLiteMap<GenderEnum>
      internalGetValueMap() {
    return internalValueMap;
  }
  private static final com.google.protobuf.Internal.EnumLiteMap<
      GenderEnum> internalValueMap =
        new com.google.protobuf.Internal.EnumLiteMap<GenderEnum>() {
          @java.lang.Override
          public GenderEnum findValueByNumber(int number) {
            return GenderEnum.forNumber(number);
          }
        };

  public static com.google.protobuf.Internal.EnumVerifier
      internalGetVerifier() {
    return GenderEnumVerifier.INSTANCE;
  }

  private static final class GenderEnumVerifier implements
       com.google.protobuf.Internal.EnumVerifier {
          static final com.google.protobuf.Internal.EnumVerifier INSTANCE = new GenderEnumVerifier();

          @java.lang.Override
          public boolean isInRange(int number) {
            // For example, 2 maps to f and is in range, while 3 maps to null and is not.
            return GenderEnum.forNumber(number) != null;
          }
        };

  private final int value;

  /**
   * Each constant stores its wire number here, and getNumber returns it.
   */
  private GenderEnum(int value) {
    this.value = value;
  }

}
