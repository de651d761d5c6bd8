/*
 * Maps 0 to CHARGE_TYPE_UNKNOWN and 1 to CHARGE_TYPE_COD, and back; no other number has a
 * constant. forNumber holds the only mapping, and the value map and the verifier reuse it, so they
 * cannot disagree.
 */
package com.velsatia.protoapi.common;

public enum ChargeTypeEnum
    implements com.google.protobuf.Internal.EnumLite {
  /**
   * <code>CHARGE_TYPE_UNKNOWN = 0;</code>
   */
  CHARGE_TYPE_UNKNOWN(0),
  /**
   * <code>CHARGE_TYPE_COD = 1;</code>
   */
  CHARGE_TYPE_COD(1),
  UNRECOGNIZED(-1),
  ;

  /**
   * <code>CHARGE_TYPE_UNKNOWN = 0;</code>
   */
  public static final int CHARGE_TYPE_UNKNOWN_VALUE = 0;
  /**
   * <code>CHARGE_TYPE_COD = 1;</code>
   */
  public static final int CHARGE_TYPE_COD_VALUE = 1;

  @java.lang.Override
  public final int getNumber() {
    // UNRECOGNIZED is rejected here with an IllegalArgumentException, since its -1 is not a real
    // charge type number.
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
  @java.lang.Deprecated public static ChargeTypeEnum valueOf(int value) {
    return forNumber(value);
  }

  /**
   * Only two numbers match: forNumber(1) is CHARGE_TYPE_COD, while forNumber(2) or any other value
   * is null rather than UNRECOGNIZED.
   */
  public static ChargeTypeEnum forNumber(int value) {
    switch (value) {
      case 0: return CHARGE_TYPE_UNKNOWN;
      case 1: return CHARGE_TYPE_COD;
      default: return null;
    }
  }

  public static com.google.protobuf.Internal.EnumLiteMap<ChargeTypeEnum>
      internalGetValueMap() {
    return internalValueMap;
  }
  private static final com.google.protobuf.Internal.EnumLiteMap<
      ChargeTypeEnum> internalValueMap =
        new com.google.protobuf.Internal.EnumLiteMap<ChargeTypeEnum>() {
          @java.lang.Override
          public ChargeTypeEnum findValueByNumber(int number) {
            return ChargeTypeEnum.forNumber(number);
          }
        };

  public static com.google.protobuf.Internal.EnumVerifier 
      internalGetVerifier() {
    return ChargeTypeEnumVerifier.INSTANCE;
  }

  public static final class ChargeTypeEnumVerifier implements 
       com.google.protobuf.Internal.EnumVerifier { 
          public static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new ChargeTypeEnumVerifier();

          private ChargeTypeEnumVerifier() {}

          @java.lang.Override
          public boolean isInRange(int number) {
            // True only for 0 and 1, because it just tests whether forNumber returns null.
            return ChargeTypeEnum.forNumber(number) != null;
          }
        };

  /**
   * The number this constant is written and read as on the wire.
   */
  private final int value;

  private ChargeTypeEnum(int value) {
    this.value = value;
  }

}
