/*
 * Maps the numbers 0, 1 and 2 to UNKNOWN, DELIVERY and BILLING and back. UNRECOGNIZED covers a
 * value with no matching constant and has no usable number of its own. forNumber is the single
 * lookup, and both the value map and the verifier delegate to it, so lookups and range checks
 * always agree.
 */
package com.velsatia.protoapi.common;

public enum AddressTypeEnum
    implements com.google.protobuf.Internal.EnumLite {
  /**
   * <code>UNKNOWN = 0;</code>
   */
  UNKNOWN(0),
  /**
   * <code>DELIVERY = 1;</code>
   */
  DELIVERY(1),
  /**
   * <code>BILLING = 2;</code>
   */
  BILLING(2),
  UNRECOGNIZED(-1),
  ;

  /**
   * <code>UNKNOWN = 0;</code>
   */
  public static final int UNKNOWN_VALUE = 0;
  /**
   * <code>DELIVERY = 1;</code>
   */
  public static final int DELIVERY_VALUE = 1;
  /**
   * <code>BILLING = 2;</code>
   */
  public static final int BILLING_VALUE = 2;

  @java.lang.Override
  public final int getNumber() {
    // Throws instead of returning -1, so an unmatched value is never handed back as a number.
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
  @java.lang.Deprecated public static AddressTypeEnum valueOf(int value) {
    return forNumber(value);
  }

  /**
   * Returns null, not UNRECOGNIZED, for any other number: forNumber(2) is BILLING, while
   * forNumber(3) or forNumber(-1) is null.
   */
  public static AddressTypeEnum forNumber(int value) {
    switch (value) {
      case 0: return UNKNOWN;
      case 1: return DELIVERY;
      case 2: return BILLING;
      default: return null;
    }
  }

  public static com.google.protobuf.Internal.EnumLiteMap<AddressTypeEnum>
      internalGetValueMap() {
    return internalValueMap;
  }
  private static final com.google.protobuf.Internal.EnumLiteMap<
      AddressTypeEnum> internalValueMap =
        new com.google.protobuf.Internal.EnumLiteMap<AddressTypeEnum>() {
          @java.lang.Override
          public AddressTypeEnum findValueByNumber(int number) {
            return AddressTypeEnum.forNumber(number);
          }
        };

  public static com.google.protobuf.Internal.EnumVerifier 
      internalGetVerifier() {
    return AddressTypeEnumVerifier.INSTANCE;
  }

  public static final class AddressTypeEnumVerifier implements 
       com.google.protobuf.Internal.EnumVerifier { 
          public static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new AddressTypeEnumVerifier();

          private AddressTypeEnumVerifier() {}

          @java.lang.Override
          public boolean isInRange(int number) {
            // isInRange(1) is true and isInRange(5) is false, exactly matching whether forNumber
            // returns non-null.
            return AddressTypeEnum.forNumber(number) != null;
          }
        };

  private final int value;

  private AddressTypeEnum(int value) {
    this.value = value;
  }

}
