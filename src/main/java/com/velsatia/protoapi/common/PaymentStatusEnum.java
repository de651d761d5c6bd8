package com.velsatia.protoapi.common;

/**
 * <pre>
 *支付状态
 * </pre>
 */
public enum PaymentStatusEnum
    implements com.google.protobuf.Internal.EnumLite {
  /**
   * <pre>
   *初始化状态
   * </pre>
   *
   * <code>INIT = 0;</code>
   */
  INIT(0),
  /**
   * <pre>
   *重定向
   * </pre>
   *
   * <code>REDIRECT = 5;</code>
   */
  REDIRECT(5),
  /**
   * <pre>
   *初始化状态正在支付中
   * </pre>
   *
   * <code>PROCESSING = 10;</code>
   */
  PROCESSING(10),
  /**
   * <pre>
   *cod初始化状态
   * </pre>
   *
   * <code>COD_INIT = 11;</code>
   */
  COD_INIT(11),
  /**
   * <pre>
   *cod支付中
   * </pre>
   *
   * <code>COD_PROCESSING = 15;</code>
   */
  COD_PROCESSING(15),
  /**
   * <pre>
   *付款成功
   * </pre>
   *
   * <code>SUCCESSED = 20;</code>
   */
  SUCCESSED(20),
  /**
   * <pre>
   *付款失败
   * </pre>
   *
   * <code>FAILED = 30;</code>
   */
  FAILED(30),
  /**
   * Holds wire numbers not listed above. Its -1 is never returned by getNumber.
   */
  UNRECOGNIZED(-1),
  ;

  /**
   * <pre>
   *初始化状态
   * </pre>
   *
   * <code>INIT = 0;</code>
   */
  public static final int INIT_VALUE = 0;
  /**
   * <pre>
   *重定向
   * </pre>
   *
   * <code>REDIRECT = 5;</code>
   */
  public static final int REDIRECT_VALUE = 5;
  /**
   * <pre>
   *初始化状态正在支付中
   * </pre>
   *
   * <code>PROCESSING = 10;</code>
   */
  public static final int PROCESSING_VALUE = 10;
  /**
   * <pre>
   *cod初始化状态
   * </pre>
   *
   * <code>COD_INIT = 11;</code>
   */
  public static final int COD_INIT_VALUE = 11;
  /**
   * <pre>
   *cod支付中
   * </pre>
   *
   * <code>COD_PROCESSING = 15;</code>
   */
  public static final int COD_PROCESSING_VALUE = 15;
  /**
   * <pre>
   *付款成功
   * </pre>
   *
   * <code>SUCCESSED = 20;</code>
   */
  public static final int SUCCESSED_VALUE = 20;
  /**
   * <pre>
   *付款失败
   * </pre>
   *
   * <code>FAILED = 30;</code>
   */
  public static final int FAILED_VALUE = 30;


  /**
   * Returns the wire number, which here differs from the ordinal. For example, SUCCESSED has
   * ordinal 5 but number 20. Never persist ordinal() in place of this number.
   */
  @java.lang.Override
  public final int getNumber() {
    // This throws instead of returning -1, so an unknown status is never written out.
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
  public static PaymentStatusEnum valueOf(int value) {
    // Kept only so older callers keep working. It behaves exactly like forNumber.
    return forNumber(value);
  }

  /**
   * @param value The numeric wire value of the corresponding enum entry.
   * @return The enum associated with the given numeric wire value.
   */
  public static PaymentStatusEnum forNumber(int value) {
    // The numbers have gaps: 0, 5, 10, 11, 15, 20 and 30. Values in between, such as 1 or 25, are
    // not statuses and give null.
    switch (value) {
      case 0: return INIT;
      case 5: return REDIRECT;
      case 10: return PROCESSING;
      case 11: return COD_INIT;
      case 15: return COD_PROCESSING;
      case 20: return SUCCESSED;
      case 30: return FAILED;
      // Any unlisted number gives null, not UNRECOGNIZED, so callers must check for null.
      default: return null;
    }
  }

  /**
   * This is the lookup the protobuf runtime uses to parse the status field.
   */
  public static com.google.protobuf.Internal.EnumLiteMap<PaymentStatusEnum>
      internalGetValueMap() {
    return internalValueMap;
  }
  private static final com.google.protobuf.Internal.EnumLiteMap<
      PaymentStatusEnum> internalValueMap =
        new com.google.protobuf.Internal.EnumLiteMap<PaymentStatusEnum>() {
          @java.lang.Override
          public PaymentStatusEnum findValueByNumber(int number) {
            return PaymentStatusEnum.forNumber(number);
          }
        };

  public static com.google.protobuf.Internal.EnumVerifier 
      internalGetVerifier() {
    return PaymentStatusEnumVerifier.INSTANCE;
  }

  /**
   * This accepts exactly the numbers that forNumber maps, so it follows the gaps. For example, 11
   * passes and 12 fails.
   */
  public static final class PaymentStatusEnumVerifier implements 
       com.google.protobuf.Internal.EnumVerifier { 
          public static final com.google.protobuf.Internal.EnumVerifier 
              INSTANCE = new PaymentStatusEnumVerifier();

          private PaymentStatusEnumVerifier() {}

          @java.lang.Override
          public boolean isInRange(int number) {
            return PaymentStatusEnum.forNumber(number) != null;
          }
        };

  /**
   * This is the wire number, not the position in the declaration list. It must stay unique among
   * the constants.
   */
  private final int value;

  private PaymentStatusEnum(int value) {
    this.value = value;
  }
}
