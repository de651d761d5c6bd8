package com.velsatia.protoapi.common;

/**
 * <pre>
 *付款方式所属类型
 * </pre>
 */
public enum PayTypeEnum
    implements com.google.protobuf.Internal.EnumLite {
  /**
   * <pre>
   *未知
   * </pre>
   *
   * <code>PAY_TYPE_UNKNOWN = 0;</code>
   */
  PAY_TYPE_UNKNOWN(0),
  /**
   * <pre>
   *paypal特有
   * </pre>
   *
   * <code>PAY_TYPE_PAYPAL_SPECIAL = 1;</code>
   */
  PAY_TYPE_PAYPAL_SPECIAL(1),
  /**
   * <pre>
   *sdk
   * </pre>
   *
   * <code>PAY_TYPE_SDK = 2;</code>
   */
  PAY_TYPE_SDK(2),
  /**
   * <pre>
   *常规
   * </pre>
   *
   * <code>PAY_TYPE_NORMAL = 3;</code>
   */
  PAY_TYPE_NORMAL(3),
  /**
   * <pre>
   *and信用卡等直接绑卡支付的方式
   * </pre>
   *
   * <code>PAY_TYPE_CC = 4;</code>
   */
  PAY_TYPE_CC(4),
  /**
   * <pre>
   *WEBVIEW方式
   * </pre>
   *
   * <code>PAY_TYPE_WEB_VIEW = 5;</code>
   */
  PAY_TYPE_WEB_VIEW(5),
  /**
   * <pre>
   *浏览器方式
   * </pre>
   *
   * <code>PAY_TYPE_BROWSER = 6;</code>
   */
  PAY_TYPE_BROWSER(6),
  /**
   * <pre>
   *其他
   * </pre>
   *
   * <code>PAY_TYPE_OTHER = 7;</code>
   */
  PAY_TYPE_OTHER(7),
  /**
   * Holds wire numbers that none of the constants above carries. Its -1 is never returned by
   * getNumber.
   */
  UNRECOGNIZED(-1),
  ;

  /**
   * <pre>
   *未知
   * </pre>
   *
   * <code>PAY_TYPE_UNKNOWN = 0;</code>
   */
  public static final int PAY_TYPE_UNKNOWN_VALUE = 0;
  /**
   * <pre>
   *paypal特有
   * </pre>
   *
   * <code>PAY_TYPE_PAYPAL_SPECIAL = 1;</code>
   */
  public static final int PAY_TYPE_PAYPAL_SPECIAL_VALUE = 1;
  /**
   * <pre>
   *sdk
   * </pre>
   *
   * <code>PAY_TYPE_SDK = 2;</code>
   */
  public static final int PAY_TYPE_SDK_VALUE = 2;
  /**
   * <pre>
   *常规
   * </pre>
   *
   * <code>PAY_TYPE_NORMAL = 3;</code>
   */
  public static final int PAY_TYPE_NORMAL_VALUE = 3;
  /**
   * <pre>
   *and信用卡等直接绑卡支付的方式
   * </pre>
   *
   * <code>PAY_TYPE_CC = 4;</code>
   */
  public static final int PAY_TYPE_CC_VALUE = 4;
  /**
   * <pre>
   *WEBVIEW方式
   * </pre>
   *
   * <code>PAY_TYPE_WEB_VIEW = 5;</code>
   */
  public static final int PAY_TYPE_WEB_VIEW_VALUE = 5;
  /**
   * <pre>
   *浏览器方式
   * </pre>
   *
   * <code>PAY_TYPE_BROWSER = 6;</code>
   */
  public static final int PAY_TYPE_BROWSER_VALUE = 6;
  /**
   * <pre>
   *其他
   * </pre>
   *
   * <code>PAY_TYPE_OTHER = 7;</code>
   */
  public static final int PAY_TYPE_OTHER_VALUE = 7;


  /**
   * Returns the wire number fixed in the constructor. UNRECOGNIZED has none to give.
   */
  @java.lang.Override
  public final int getNumber() {
    // This throws instead of returning -1, so an unknown type is never written back as a number.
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
  public static PayTypeEnum valueOf(int value) {
    // Kept only so older callers keep working. It behaves exactly like forNumber, including
    // returning null.
    return forNumber(value);
  }

  /**
   * @param value The numeric wire value of the corresponding enum entry.
   * @return The enum associated with the given numeric wire value.
   */
  public static PayTypeEnum forNumber(int value) {
    // Each constant except UNRECOGNIZED needs a case here, or parsing will treat it as unknown.
    switch (value) {
      case 0: return PAY_TYPE_UNKNOWN;
      case 1: return PAY_TYPE_PAYPAL_SPECIAL;
      case 2: return PAY_TYPE_SDK;
      case 3: return PAY_TYPE_NORMAL;
      case 4: return PAY_TYPE_CC;
      case 5: return PAY_TYPE_WEB_VIEW;
      case 6: return PAY_TYPE_BROWSER;
      case 7: return PAY_TYPE_OTHER;
      // Numbers outside 0..7 give null, not UNRECOGNIZED. Callers must check for null.
      default: return null;
    }
  }

  /**
   * This is the lookup the protobuf runtime uses when it parses this field.
   */
  public static com.google.protobuf.Internal.EnumLiteMap<PayTypeEnum>
      internalGetValueMap() {
    return internalValueMap;
  }
  /**
   * The map holds no state, so one shared instance serves every caller.
   */
  private static final com.google.protobuf.Internal.EnumLiteMap<
      PayTypeEnum> internalValueMap =
        new com.google.protobuf.Internal.EnumLiteMap<PayTypeEnum>() {
          @java.lang.Override
          public PayTypeEnum findValueByNumber(int number) {
            return PayTypeEnum.forNumber(number);
          }
        };

  public static com.google.protobuf.Internal.EnumVerifier 
      internalGetVerifier() {
    return PayTypeEnumVerifier.INSTANCE;
  }

  /**
   * A number counts as valid only when forNumber maps it to a constant.
   */
  public static final class PayTypeEnumVerifier implements 
       com.google.protobuf.Internal.EnumVerifier { 
          public static final com.google.protobuf.Internal.EnumVerifier 
              INSTANCE = new PayTypeEnumVerifier();

          private PayTypeEnumVerifier() {}

          @java.lang.Override
          public boolean isInRange(int number) {
            // For example, 7 passes, while 8 and -1 fail.
            return PayTypeEnum.forNumber(number) != null;
          }
        };

  /**
   * This is the wire number, which must be unique among the constants.
   */
  private final int value;

  private PayTypeEnum(int value) {
    this.value = value;
  }
}
