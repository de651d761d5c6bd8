/*
 * Maps the numbers 0 to 3 to CHANGE_TYPE_UNKNOWN, CHANGE_TYPE_PROFILE, CHANGE_TYPE_EMAIL_ADDRESS
 * and CHANGE_TYPE_PASSWORD, and back. Lookup by number goes only through forNumber. The value map
 * and the verifier both call forNumber, so every accepted number has exactly one constant.
 * UNRECOGNIZED has no usable number of its own.
 */
package com.velsatia.protoapi.common;

public enum ChangeTypeEnum
    implements com.google.protobuf.Internal.EnumLite {
  /**
   * <code>CHANGE_TYPE_UNKNOWN = 0;</code>
   */
  CHANGE_TYPE_UNKNOWN(0),
  /**
   * <code>CHANGE_TYPE_PROFILE = 1;</code>
   */
  CHANGE_TYPE_PROFILE(1),
  /**
   * <code>CHANGE_TYPE_EMAIL_ADDRESS = 2;</code>
   */
  CHANGE_TYPE_EMAIL_ADDRESS(2),
  /**
   * <code>CHANGE_TYPE_PASSWORD = 3;</code>
   */
  CHANGE_TYPE_PASSWORD(3),
  /**
   * Its -1 is never returned by getNumber and never matched by forNumber.
   */
  UNRECOGNIZED(-1),
  ;

  /**
   * <code>CHANGE_TYPE_UNKNOWN = 0;</code>
   */
  public static final int CHANGE_TYPE_UNKNOWN_VALUE = 0;
  /**
   * <code>CHANGE_TYPE_PROFILE = 1;</code>
   */
  public static final int CHANGE_TYPE_PROFILE_VALUE = 1;
  /**
   * <code>CHANGE_TYPE_EMAIL_ADDRESS = 2;</code>
   */
  public static final int CHANGE_TYPE_EMAIL_ADDRESS_VALUE = 2;
  /**
   * <code>CHANGE_TYPE_PASSWORD = 3;</code>
   */
  public static final int CHANGE_TYPE_PASSWORD_VALUE = 3;

  @java.lang.Override
  public final int getNumber() {
    // Calling getNumber on UNRECOGNIZED throws IllegalArgumentException instead of exposing -1.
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
  @java.lang.Deprecated public static ChangeTypeEnum valueOf(int value) {
    return forNumber(value);
  }

  /**
   * Dense switch over 0 to 3: forNumber(3) gives CHANGE_TYPE_PASSWORD and forNumber(4) gives null,
   * which callers must check for.
   */
  public static ChangeTypeEnum forNumber(int value) {
    switch (value) {
      case 0: return CHANGE_TYPE_UNKNOWN;
      case 1: return CHANGE_TYPE_PROFILE;
      case 2: return CHANGE_TYPE_EMAIL_ADDRESS;
      case 3: return CHANGE_TYPE_PASSWORD;
      default: return null;
    }
  }

  public static com.google.protobuf.Internal.EnumLiteMap<ChangeTypeEnum>
      internalGetValueMap() {
    return internalValueMap;
  }
  /**
   * Shared lookup handed to the protobuf runtime; it keeps no table of its own and simply asks
   * forNumber.
   */
  private static final com.google.protobuf.Internal.EnumLiteMap<
      ChangeTypeEnum> internalValueMap =
        new com.google.protobuf.Internal.EnumLiteMap<ChangeTypeEnum>() {
          @java.lang.Override
          public ChangeTypeEnum findValueByNumber(int number) {
            return ChangeTypeEnum.forNumber(number);
          }
        };

  public static com.google.protobuf.Internal.EnumVerifier 
      internalGetVerifier() {
    return ChangeTypeEnumVerifier.INSTANCE;
  }

  public static final class ChangeTypeEnumVerifier implements 
       com.google.protobuf.Internal.EnumVerifier { 
          public static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new ChangeTypeEnumVerifier();

          private ChangeTypeEnumVerifier() {}

          @java.lang.Override
          public boolean isInRange(int number) {
            // A number is in range exactly when forNumber knows it, so 0 through 3 pass and 4
            // fails.
            return ChangeTypeEnum.forNumber(number) != null;
          }
        };

  private final int value;

  private ChangeTypeEnum(int value) {
    this.value = value;
  }

}
