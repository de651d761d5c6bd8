package com.velsatia.protoapi.common;

/**
 * <pre>
 * 支付渠道
 * </pre>
 */
public enum PayChannelEnum
    implements com.google.protobuf.Internal.EnumLite {
  /**
   * <code>NA = 0;</code>
   */
  NA(0),
  /**
   * <code>ADN_CC_CHANNEL = 1;</code>
   */
  ADN_CC_CHANNEL(1),
  /**
   * <code>WP_CC_CHANNEL = 2;</code>
   */
  WP_CC_CHANNEL(2),
  /**
   * <code>IGN_CC_CHANNEL = 3;</code>
   */
  IGN_CC_CHANNEL(3),
  /**
   * <code>CKO_CC_CHANNEL = 4;</code>
   */
  CKO_CC_CHANNEL(4),
  /**
   * <code>STR_CC_CHANNEL = 5;</code>
   */
  STR_CC_CHANNEL(5),
  /**
   * <code>EBX_BR_INSTALLMENTS_CHANNEL = 6;</code>
   */
  EBX_BR_INSTALLMENTS_CHANNEL(6),
  /**
   * <code>EBX_MX_INSTALLMENTS_CHANNEL = 7;</code>
   */
  EBX_MX_INSTALLMENTS_CHANNEL(7),
  /**
   * <code>DL_BR_INSTALLMENTS_CHANNEL = 8;</code>
   */
  DL_BR_INSTALLMENTS_CHANNEL(8),
  /**
   * <code>DL_MX_INSTALLMENTS_CHANNEL = 9;</code>
   */
  DL_MX_INSTALLMENTS_CHANNEL(9),
  /**
   * <code>DL_OXXO_CHANNEL = 10;</code>
   */
  DL_OXXO_CHANNEL(10),
  /**
   * <code>DL_BOLETO_CHANNEL = 11;</code>
   */
  DL_BOLETO_CHANNEL(11),
  /**
   * <code>EBX_BOLETO_CHANNEL = 12;</code>
   */
  EBX_BOLETO_CHANNEL(12),
  /**
   * <code>WP_IDEAL_CHANNEL = 13;</code>
   */
  WP_IDEAL_CHANNEL(13),
  /**
   * <code>WP_SOFORT_CHANNEL = 14;</code>
   */
  WP_SOFORT_CHANNEL(14),
  /**
   * <code>QIWI_CHANNEL = 15;</code>
   */
  QIWI_CHANNEL(15),
  /**
   * <code>IGN_YANDEXMONEY_CHANNEL = 16;</code>
   */
  IGN_YANDEXMONEY_CHANNEL(16),
  /**
   * <code>IGN_WESTERNUNION_CHANNEL = 17;</code>
   */
  IGN_WESTERNUNION_CHANNEL(17),
  /**
   * <code>WIRETRANSFER_CHANNEL = 18;</code>
   */
  WIRETRANSFER_CHANNEL(18),
  /**
   * <code>KLARNA_PAYLATER_CHANNEL = 19;</code>
   */
  KLARNA_PAYLATER_CHANNEL(19),
  /**
   * <code>KLARNA_SLICEIT_CHANNEL = 20;</code>
   */
  KLARNA_SLICEIT_CHANNEL(20),
  /**
   * <code>PAYPAL_CHANNEL = 21;</code>
   */
  PAYPAL_CHANNEL(21),
  /**
   * <code>PP_EXPRESS_CHANNEL = 22;</code>
   */
  PP_EXPRESS_CHANNEL(22),
  /**
   * <code>PAYTM_CHANNEL = 23;</code>
   */
  PAYTM_CHANNEL(23),
  /**
   * <code>PAYUBIZ_NETBANKING_CHANNEL = 24;</code>
   */
  PAYUBIZ_NETBANKING_CHANNEL(24),
  /**
   * <code>PAYUBIZ_UPI_CHANNEL = 25;</code>
   */
  PAYUBIZ_UPI_CHANNEL(25),
  /**
   * <code>DL_RUPAY_CHANNEL = 26;</code>
   */
  DL_RUPAY_CHANNEL(26),
  /**
   * <code>GIFTCARD_CHANNEL = 27;</code>
   */
  GIFTCARD_CHANNEL(27),
  /**
   * <pre>
   * 克拉纳
   * </pre>
   *
   * <code>KLARNA_UK_SLICEIT_CHANNEL = 28;</code>
   */
  KLARNA_UK_SLICEIT_CHANNEL(28),
  /**
   * <code>STORE_CREDIT_CHANNEL = 29;</code>
   */
  STORE_CREDIT_CHANNEL(29),
  /**
   * <pre>
   * 克拉纳-美国
   * </pre>
   *
   * <code>KLARNA_US_SLICEIT_CHANNEL = 30;</code>
   */
  KLARNA_US_SLICEIT_CHANNEL(30),
  /**
   * <pre>
   * Checkout  Bancontact
   * </pre>
   *
   * <code>CKO_BANCONTACT_CHANNEL = 31;</code>
   */
  CKO_BANCONTACT_CHANNEL(31),
  /**
   * <pre>
   * Multibanco
   * </pre>
   *
   * <code>CKO_MULTIBANCO_CHANNEL = 32;</code>
   */
  CKO_MULTIBANCO_CHANNEL(32),
  /**
   * <pre>
   * eps
   * </pre>
   *
   * <code>CKO_EPS_CHANNEL = 33;</code>
   */
  CKO_EPS_CHANNEL(33),
  /**
   * <pre>
   * giropay
   * </pre>
   *
   * <code>CKO_GIROPAY_CHANNEL = 34;</code>
   */
  CKO_GIROPAY_CHANNEL(34),
  /**
   * <pre>
   * COD
   * </pre>
   *
   * <code>COD_CHANNEL = 35;</code>
   */
  COD_CHANNEL(35),
  /**
   * <pre>
   * Alipay
   * </pre>
   *
   * <code>ALIPAY_CHANNEL = 36;</code>
   */
  ALIPAY_CHANNEL(36),
  /**
   * <pre>
   * Wxpay
   * </pre>
   *
   * <code>WXPAY_CHANNEL = 37;</code>
   */
  WXPAY_CHANNEL(37),
  /**
   * <pre>
   * Przelewy24
   * </pre>
   *
   * <code>CKO_P24_CHANNEL = 38;</code>
   */
  CKO_P24_CHANNEL(38),
  /**
   * <code>NA_CREDIT = 39;</code>
   */
  NA_CREDIT(39),
  /**
   * <code>NA_BOLETO = 40;</code>
   */
  NA_BOLETO(40),
  /**
   * <code>IGN_CC_IFRAME_CHANNEL = 41;</code>
   */
  IGN_CC_IFRAME_CHANNEL(41),
  /**
   * <code>CKO_CC_IFRAME_CHANNEL = 42;</code>
   */
  CKO_CC_IFRAME_CHANNEL(42),
  /**
   * <code>STR_CC_IFRAME_CHANNEL = 43;</code>
   */
  STR_CC_IFRAME_CHANNEL(43),
  /**
   * <code>CYBER_CC_IFRAME_CHANNEL = 44;</code>
   */
  CYBER_CC_IFRAME_CHANNEL(44),
  /**
   * <code>NA_CREDIT_IFRAME = 45;</code>
   */
  NA_CREDIT_IFRAME(45),
  /**
   * <pre>
   * applepay
   * </pre>
   *
   * <code>CKO_APPLEPAY_CHANNEL = 46;</code>
   */
  CKO_APPLEPAY_CHANNEL(46),
  /**
   * <pre>
   * googlepay
   * </pre>
   *
   * <code>CKO_GOOGLEPAY_CHANNEL = 47;</code>
   */
  CKO_GOOGLEPAY_CHANNEL(47),
  /**
   * <pre>
   * afterpay
   * </pre>
   *
   * <code>AFTERPAY_CHANNEL = 48;</code>
   */
  AFTERPAY_CHANNEL(48),
  /**
   * Sentinel for any number outside 0 to 48. Its -1 is never a wire value, so getNumber throws for
   * it. The real constants run from 0 to 48 with no gaps, and each number is persisted. Reusing or
   * shifting a number would make stored channel values resolve to a different channel. New
   * channels need a fresh number, a matching _VALUE constant and a case in forNumber.
   */
  UNRECOGNIZED(-1),
  ;

  /**
   * <code>NA = 0;</code>
   */
  public static final int NA_VALUE = 0;
  /**
   * <code>ADN_CC_CHANNEL = 1;</code>
   */
  public static final int ADN_CC_CHANNEL_VALUE = 1;
  /**
   * <code>WP_CC_CHANNEL = 2;</code>
   */
  public static final int WP_CC_CHANNEL_VALUE = 2;
  /**
   * <code>IGN_CC_CHANNEL = 3;</code>
   */
  public static final int IGN_CC_CHANNEL_VALUE = 3;
  /**
   * <code>CKO_CC_CHANNEL = 4;</code>
   */
  public static final int CKO_CC_CHANNEL_VALUE = 4;
  /**
   * <code>STR_CC_CHANNEL = 5;</code>
   */
  public static final int STR_CC_CHANNEL_VALUE = 5;
  /**
   * <code>EBX_BR_INSTALLMENTS_CHANNEL = 6;</code>
   */
  public static final int EBX_BR_INSTALLMENTS_CHANNEL_VALUE = 6;
  /**
   * <code>EBX_MX_INSTALLMENTS_CHANNEL = 7;</code>
   */
  public static final int EBX_MX_INSTALLMENTS_CHANNEL_VALUE = 7;
  /**
   * <code>DL_BR_INSTALLMENTS_CHANNEL = 8;</code>
   */
  public static final int DL_BR_INSTALLMENTS_CHANNEL_VALUE = 8;
  /**
   * <code>DL_MX_INSTALLMENTS_CHANNEL = 9;</code>
   */
  public static final int DL_MX_INSTALLMENTS_CHANNEL_VALUE = 9;
  /**
   * <code>DL_OXXO_CHANNEL = 10;</code>
   */
  public static final int DL_OXXO_CHANNEL_VALUE = 10;
  /**
   * <code>DL_BOLETO_CHANNEL = 11;</code>
   */
  public static final int DL_BOLETO_CHANNEL_VALUE = 11;
  /**
   * <code>EBX_BOLETO_CHANNEL = 12;</code>
   */
  public static final int EBX_BOLETO_CHANNEL_VALUE = 12;
  /**
   * <code>WP_IDEAL_CHANNEL = 13;</code>
   */
  public static final int WP_IDEAL_CHANNEL_VALUE = 13;
  /**
   * <code>WP_SOFORT_CHANNEL = 14;</code>
   */
  public static final int WP_SOFORT_CHANNEL_VALUE = 14;
  /**
   * <code>QIWI_CHANNEL = 15;</code>
   */
  public static final int QIWI_CHANNEL_VALUE = 15;
  /**
   * <code>IGN_YANDEXMONEY_CHANNEL = 16;</code>
   */
  public static final int IGN_YANDEXMONEY_CHANNEL_VALUE = 16;
  /**
   * <code>IGN_WESTERNUNION_CHANNEL = 17;</code>
   */
  public static final int IGN_WESTERNUNION_CHANNEL_VALUE = 17;
  /**
   * <code>WIRETRANSFER_CHANNEL = 18;</code>
   */
  public static final int WIRETRANSFER_CHANNEL_VALUE = 18;
  /**
   * <code>KLARNA_PAYLATER_CHANNEL = 19;</code>
   */
  public static final int KLARNA_PAYLATER_CHANNEL_VALUE = 19;
  /**
   * <code>KLARNA_SLICEIT_CHANNEL = 20;</code>
   */
  public static final int KLARNA_SLICEIT_CHANNEL_VALUE = 20;
  /**
   * <code>PAYPAL_CHANNEL = 21;</code>
   */
  public static final int PAYPAL_CHANNEL_VALUE = 21;
  /**
   * <code>PP_EXPRESS_CHANNEL = 22;</code>
   */
  public static final int PP_EXPRESS_CHANNEL_VALUE = 22;
  /**
   * <code>PAYTM_CHANNEL = 23;</code>
   */
  public static final int PAYTM_CHANNEL_VALUE = 23;
  /**
   * <code>PAYUBIZ_NETBANKING_CHANNEL = 24;</code>
   */
  public static final int PAYUBIZ_NETBANKING_CHANNEL_VALUE = 24;
  /**
   * <code>PAYUBIZ_UPI_CHANNEL = 25;</code>
   */
  public static final int PAYUBIZ_UPI_CHANNEL_VALUE = 25;
  /**
   * <code>DL_RUPAY_CHANNEL = 26;</code>
   */
  public static final int DL_RUPAY_CHANNEL_VALUE = 26;
  /**
   * <code>GIFTCARD_CHANNEL = 27;</code>
   */
  public static final int GIFTCARD_CHANNEL_VALUE = 27;
  /**
   * <pre>
   * 克拉纳
   * </pre>
   *
   * <code>KLARNA_UK_SLICEIT_CHANNEL = 28;</code>
   */
  public static final int KLARNA_UK_SLICEIT_CHANNEL_VALUE = 28;
  /**
   * <code>STORE_CREDIT_CHANNEL = 29;</code>
   */
  public static final int STORE_CREDIT_CHANNEL_VALUE = 29;
  /**
   * <pre>
   * 克拉纳-美国
   * </pre>
   *
   * <code>KLARNA_US_SLICEIT_CHANNEL = 30;</code>
   */
  public static final int KLARNA_US_SLICEIT_CHANNEL_VALUE = 30;
  /**
   * <pre>
   * Checkout  Bancontact
   * </pre>
   *
   * <code>CKO_BANCONTACT_CHANNEL = 31;</code>
   */
  public static final int CKO_BANCONTACT_CHANNEL_VALUE = 31;
  /**
   * <pre>
   * Multibanco
   * </pre>
   *
   * <code>CKO_MULTIBANCO_CHANNEL = 32;</code>
   */
  public static final int CKO_MULTIBANCO_CHANNEL_VALUE = 32;
  /**
   * <pre>
   * eps
   * </pre>
   *
   * <code>CKO_EPS_CHANNEL = 33;</code>
   */
  public static final int CKO_EPS_CHANNEL_VALUE = 33;
  /**
   * <pre>
   * giropay
   * </pre>
   *
   * <code>CKO_GIROPAY_CHANNEL = 34;</code>
   */
  public static final int CKO_GIROPAY_CHANNEL_VALUE = 34;
  /**
   * <pre>
   * COD
   * </pre>
   *
   * <code>COD_CHANNEL = 35;</code>
   */
  public static final int COD_CHANNEL_VALUE = 35;
  /**
   * <pre>
   * Alipay
   * </pre>
   *
   * <code>ALIPAY_CHANNEL = 36;</code>
   */
  public static final int ALIPAY_CHANNEL_VALUE = 36;
  /**
   * <pre>
   * Wxpay
   * </pre>
   *
   * <code>WXPAY_CHANNEL = 37;</code>
   */
  public static final int WXPAY_CHANNEL_VALUE = 37;
  /**
   * <pre>
   * Przelewy24
   * </pre>
   *
   * <code>CKO_P24_CHANNEL = 38;</code>
   */
  public static final int CKO_P24_CHANNEL_VALUE = 38;
  /**
   * <code>NA_CREDIT = 39;</code>
   */
  public static final int NA_CREDIT_VALUE = 39;
  /**
   * <code>NA_BOLETO = 40;</code>
   */
  public static final int NA_BOLETO_VALUE = 40;
  /**
   * <code>IGN_CC_IFRAME_CHANNEL = 41;</code>
   */
  public static final int IGN_CC_IFRAME_CHANNEL_VALUE = 41;
  /**
   * <code>CKO_CC_IFRAME_CHANNEL = 42;</code>
   */
  public static final int CKO_CC_IFRAME_CHANNEL_VALUE = 42;
  /**
   * <code>STR_CC_IFRAME_CHANNEL = 43;</code>
   */
  public static final int STR_CC_IFRAME_CHANNEL_VALUE = 43;
  /**
   * <code>CYBER_CC_IFRAME_CHANNEL = 44;</code>
   */
  public static final int CYBER_CC_IFRAME_CHANNEL_VALUE = 44;
  /**
   * <code>NA_CREDIT_IFRAME = 45;</code>
   */
  public static final int NA_CREDIT_IFRAME_VALUE = 45;
  /**
   * <pre>
   * applepay
   * </pre>
   *
   * <code>CKO_APPLEPAY_CHANNEL = 46;</code>
   */
  public static final int CKO_APPLEPAY_CHANNEL_VALUE = 46;
  /**
   * <pre>
   * googlepay
   * </pre>
   *
   * <code>CKO_GOOGLEPAY_CHANNEL = 47;</code>
   */
  public static final int CKO_GOOGLEPAY_CHANNEL_VALUE = 47;
  /**
   * <pre>
   * afterpay
   * </pre>
   *
   * <code>AFTERPAY_CHANNEL = 48;</code>
   */
  public static final int AFTERPAY_CHANNEL_VALUE = 48;


  /**
   * Returns the fixed wire number for every real channel. It throws IllegalArgumentException only
   * for UNRECOGNIZED, so code that may hold the sentinel must test for it first.
   */
  @Override
  public final int getNumber() {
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
  public static PayChannelEnum valueOf(int value) {
    // Kept as an alias of forNumber with the same behaviour, including null for numbers it does
    // not know.
    return forNumber(value);
  }

  /**
   * @param value The numeric wire value of the corresponding enum entry.
   * @return The enum associated with the given numeric wire value.
   */
  public static PayChannelEnum forNumber(int value) {
    // The cases cover exactly 0 to 48, one per constant. A number above 48 or below 0, e.g. 49 or
    // -1, falls to the default and returns null, not UNRECOGNIZED. Each case must name the
    // constant declared with that same number; a mismatch would decode one channel as another.
    switch (value) {
      case 0: return NA;
      case 1: return ADN_CC_CHANNEL;
      case 2: return WP_CC_CHANNEL;
      case 3: return IGN_CC_CHANNEL;
      case 4: return CKO_CC_CHANNEL;
      case 5: return STR_CC_CHANNEL;
      case 6: return EBX_BR_INSTALLMENTS_CHANNEL;
      case 7: return EBX_MX_INSTALLMENTS_CHANNEL;
      case 8: return DL_BR_INSTALLMENTS_CHANNEL;
      case 9: return DL_MX_INSTALLMENTS_CHANNEL;
      case 10: return DL_OXXO_CHANNEL;
      case 11: return DL_BOLETO_CHANNEL;
      case 12: return EBX_BOLETO_CHANNEL;
      case 13: return WP_IDEAL_CHANNEL;
      case 14: return WP_SOFORT_CHANNEL;
      case 15: return QIWI_CHANNEL;
      case 16: return IGN_YANDEXMONEY_CHANNEL;
      case 17: return IGN_WESTERNUNION_CHANNEL;
      case 18: return WIRETRANSFER_CHANNEL;
      case 19: return KLARNA_PAYLATER_CHANNEL;
      case 20: return KLARNA_SLICEIT_CHANNEL;
      case 21: return PAYPAL_CHANNEL;
      case 22: return PP_EXPRESS_CHANNEL;
      case 23: return PAYTM_CHANNEL;
      case 24: return PAYUBIZ_NETBANKING_CHANNEL;
      case 25: return PAYUBIZ_UPI_CHANNEL;
      case 26: return DL_RUPAY_CHANNEL;
      case 27: return GIFTCARD_CHANNEL;
      case 28: return KLARNA_UK_SLICEIT_CHANNEL;
      case 29: return STORE_CREDIT_CHANNEL;
      case 30: return KLARNA_US_SLICEIT_CHANNEL;
      case 31: return CKO_BANCONTACT_CHANNEL;
      case 32: return CKO_MULTIBANCO_CHANNEL;
      case 33: return CKO_EPS_CHANNEL;
      case 34: return CKO_GIROPAY_CHANNEL;
      case 35: return COD_CHANNEL;
      case 36: return ALIPAY_CHANNEL;
      case 37: return WXPAY_CHANNEL;
      case 38: return CKO_P24_CHANNEL;
      case 39: return NA_CREDIT;
      case 40: return NA_BOLETO;
      case 41: return IGN_CC_IFRAME_CHANNEL;
      case 42: return CKO_CC_IFRAME_CHANNEL;
      case 43: return STR_CC_IFRAME_CHANNEL;
      case 44: return CYBER_CC_IFRAME_CHANNEL;
      case 45: return NA_CREDIT_IFRAME;
      case 46: return CKO_APPLEPAY_CHANNEL;
      case 47: return CKO_GOOGLEPAY_CHANNEL;
      case 48: return AFTERPAY_CHANNEL;
      // Null signals a number with no channel. Both the value map and the verifier rely on this to
      // reject it.
      default: return null;
    }
  }

  public static com.google.protobuf.Internal.EnumLiteMap<PayChannelEnum>
      internalGetValueMap() {
    return internalValueMap;
  }
  /**
   * Stateless lookup that delegates to forNumber, so it accepts the same 0 to 48 and returns null
   * otherwise.
   */
  private static final com.google.protobuf.Internal.EnumLiteMap<
      PayChannelEnum> internalValueMap =
        new com.google.protobuf.Internal.EnumLiteMap<PayChannelEnum>() {
          @java.lang.Override
          public PayChannelEnum findValueByNumber(int number) {
            return PayChannelEnum.forNumber(number);
          }
        };

  public static com.google.protobuf.Internal.EnumVerifier 
      internalGetVerifier() {
    return PayChannelEnumVerifier.INSTANCE;
  }

  /**
   * isInRange is true exactly for 0 to 48, because it tests forNumber for non-null. A constant
   * added without a switch case would be declared but still reported out of range.
   */
  public static final class PayChannelEnumVerifier implements 
       com.google.protobuf.Internal.EnumVerifier {
         public static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new PayChannelEnumVerifier();
         private PayChannelEnumVerifier() {}
         @java.lang.Override
         public boolean isInRange(int number) {
           return PayChannelEnum.forNumber(number) != null;
         }
       };

  private final int value;

  /**
   * Stores the wire number given in the constant's declaration. It must equal the matching _VALUE
   * constant and the forNumber case.
   */
  private PayChannelEnum(int value) {
    this.value = value;
  }
}
