package com.velsatia.protoapi.common;

/**
 * <pre>
 *支付模式
 * </pre>
 */
public enum PaymentModeEnum
    implements com.google.protobuf.Internal.EnumLite {
  /**
   * <pre>
   *未知
   * </pre>
   *
   * <code>PAYMENT_MODE_UNKNOWN = 0;</code>
   */
  PAYMENT_MODE_UNKNOWN(0),
  /**
   * <pre>
   *绑定支付
   * </pre>
   *
   * <code>PAYMENT_MODE_BIND = 1;</code>
   */
  PAYMENT_MODE_BIND(1),
  /**
   * <pre>
   *直接支付
   * </pre>
   *
   * <code>PAYMENT_MODE_ONE_TIME = 2;</code>
   */
  PAYMENT_MODE_ONE_TIME(2),
  /**
   * Holds wire numbers not listed above. Its -1 is never returned by getNumber.
   */
  UNRECOGNIZED(-1),
  ;

  /**
   * <pre>
   *未知
   * </pre>
   *
   * <code>PAYMENT_MODE_UNKNOWN = 0;</code>
   */
  public static final int PAYMENT_MODE_UNKNOWN_VALUE = 0;
  /**
   * <pre>
   *绑定支付
   * </pre>
   *
   * <code>PAYMENT_MODE_BIND = 1;</code>
   */
  public static final int PAYMENT_MODE_BIND_VALUE = 1;
  /**
   * <pre>
   *直接支付
   * </pre>
   *
   * <code>PAYMENT_MODE_ONE_TIME = 2;</code>
   */
  public static final int PAYMENT_MODE_ONE_TIME_VALUE = 2;


  /**
   * Returns the wire number fixed in the constructor. It throws for UNRECOGNIZED.
   */
  @java.lang.Override
  public final int getNumber() {
    // This throws instead of returning -1, so an unknown mode never goes back out on the wire.
    if (this == UNRECOGNIZED) {
      throw new java.lang.IllegalArgumentException(
          "Can't get the number of an unknown enum value.");
    }
    return value;
  }

  /**
   * @param value The numeric wire value of the corresponding enum entry.
   * @return The enum associated with the given numeric wire value.
   * @deprecated Use {@link #forNumber(int)} instead.
   */
  @java.lang.Deprecated
  public static PaymentModeEnum valueOf(int value) {
    // Kept only so older callers keep working. It behaves exactly like forNumber.
    return forNumber(value);
  }

  /**
   * @param value The numeric wire value of the corresponding enum entry.
   * @return The enum associated with the given numeric wire value.
   */
  public static PaymentModeEnum forNumber(int value) {
    // Only 0, 1 and 2 are known here. Any new constant needs a case, or it will read as unknown.
    switch (value) {
      case 0: return PAYMENT_MODE_UNKNOWN;
      case 1: return PAYMENT_MODE_BIND;
      case 2: return PAYMENT_MODE_ONE_TIME;
      // Any other number gives null, not UNRECOGNIZED, so callers must check for null.
      default: return null;
    }
  }

  /**
   * This is the lookup the protobuf runtime uses to parse the mode field.
   */
  public static com.google.protobuf.Internal.EnumLiteMap<PaymentModeEnum>
      internalGetValueMap() {
    return internalValueMap;
  }
  private static final com.google.protobuf.Internal.EnumLiteMap<
      PaymentModeEnum> internalValueMap =
        new com.google.protobuf.Internal.EnumLiteMap<PaymentModeEnum>() {
          @java.lang.Override
          public PaymentModeEnum findValueByNumber(int number) {
            return PaymentModeEnum.forNumber(number);
          }
        };

  public static com.google.protobuf.Internal.EnumVerifier 
      internalGetVerifier() {
    return PaymentModeEnumVerifier.INSTANCE;
  }

  /**
   * This accepts exactly the numbers that forNumber maps, for example 2 but not 3.
   */
  public static final class PaymentModeEnumVerifier implements 
       com.google.protobuf.Internal.EnumVerifier { 
          public static final com.google.protobuf.Internal.EnumVerifier 
              INSTANCE = new PaymentModeEnumVerifier();

          private PaymentModeEnumVerifier() {}

          @java.lang.Override
          public boolean isInRange(int number) {
            return PaymentModeEnum.forNumber(number) != null;
          }
        };

  /**
   * This is the wire number, which must be unique among the constants.
   */
  private final int value;

  private PaymentModeEnum(int value) {
    this.value = value;
  }
}
