package com.velsatia.protoapi.common;

/**
 * <pre>
 *付款方式名称
 * </pre>
 */
public enum PayNameEnum
    implements com.google.protobuf.Internal.EnumLite {
  /**
   * <pre>
   *未知
   * </pre>
   *
   * <code>PAY_NAME_UNKNOWN = 0;</code>
   */
  PAY_NAME_UNKNOWN(0),
  /**
   * <pre>
   *BOLETO
   * </pre>
   *
   * <code>BOLETO = 1;</code>
   */
  BOLETO(1),
  /**
   * <pre>
   *分期付款
   * </pre>
   *
   * <code>BRAZIL_INSTALLMENTS = 2;</code>
   */
  BRAZIL_INSTALLMENTS(2),
  /**
   * <pre>
   *信用卡或借记卡
   * </pre>
   *
   * <code>CREDIT_OR_DEBIT_CARD = 3;</code>
   */
  CREDIT_OR_DEBIT_CARD(3),
  /**
   * <pre>
   *IDEAL
   * </pre>
   *
   * <code>IDEAL = 4;</code>
   */
  IDEAL(4),
  /**
   * <pre>
   *KLARNA_PAY_LATER
   * </pre>
   *
   * <code>KLARNA_PAY_LATER = 5;</code>
   */
  KLARNA_PAY_LATER(5),
  /**
   * <pre>
   *KLARNA_SLICE_IT
   * </pre>
   *
   * <code>KLARNA_SLICE_IT = 6;</code>
   */
  KLARNA_SLICE_IT(6),
  /**
   * <pre>
   *分期
   * </pre>
   *
   * <code>MEXICO_INSTALLMENTS = 7;</code>
   */
  MEXICO_INSTALLMENTS(7),
  /**
   * <pre>
   *网上银行
   * </pre>
   *
   * <code>NETBANKING = 8;</code>
   */
  NETBANKING(8),
  /**
   * <pre>
   *OXXO
   * </pre>
   *
   * <code>OXXO = 9;</code>
   */
  OXXO(9),
  /**
   * <pre>
   *分期付款
   * </pre>
   *
   * <code>PAGO_A_PLAZOS = 10;</code>
   */
  PAGO_A_PLAZOS(10),
  /**
   * <pre>
   *分期
   * </pre>
   *
   * <code>PARCELAMENTO = 11;</code>
   */
  PARCELAMENTO(11),
  /**
   * <pre>
   *PAYPAL
   * </pre>
   *
   * <code>PAYPAL = 12;</code>
   */
  PAYPAL(12),
  /**
   * <pre>
   *PAYPAL_EXPRESS
   * </pre>
   *
   * <code>PAYPAL_EXPRESS = 13;</code>
   */
  PAYPAL_EXPRESS(13),
  /**
   * <pre>
   *印度PayTm
   * </pre>
   *
   * <code>PAYTM = 14;</code>
   */
  PAYTM(14),
  /**
   * <pre>
   *俄罗斯的QIWI Wallet
   * </pre>
   *
   * <code>QIWI = 15;</code>
   */
  QIWI(15),
  /**
   * <code>RUPAY = 16;</code>
   */
  RUPAY(16),
  /**
   * <pre>
   *SOFORT
   * </pre>
   *
   * <code>SOFORT = 17;</code>
   */
  SOFORT(17),
  /**
   * <pre>
   *印度统一付款接口
   * </pre>
   *
   * <code>UPI = 18;</code>
   */
  UPI(18),
  /**
   * <pre>
   *西联汇款
   * </pre>
   *
   * <code>WESTERNUNION = 19;</code>
   */
  WESTERNUNION(19),
  /**
   * <pre>
   *银行汇款
   * </pre>
   *
   * <code>WIRETRANSFER = 20;</code>
   */
  WIRETRANSFER(20),
  /**
   * <pre>
   *俄罗斯YANDEX MONEY
   * </pre>
   *
   * <code>YANDEXMONEY = 21;</code>
   */
  YANDEXMONEY(21),
  /**
   * <pre>
   *使用商店信用卡付款
   * </pre>
   *
   * <code>STORE_CREDIT = 22;</code>
   */
  STORE_CREDIT(22),
  /**
   * <pre>
   *PAY IN 3 INSTALLMENTS
   * </pre>
   *
   * <code>KLARNA_PAY_IN_3_INSTALLMENTS = 23;</code>
   */
  KLARNA_PAY_IN_3_INSTALLMENTS(23),
  /**
   * <pre>
   *PAY IN 4 INSTALLMENTS
   * </pre>
   *
   * <code>KLARNA_PAY_IN_4_INSTALLMENTS = 24;</code>
   */
  KLARNA_PAY_IN_4_INSTALLMENTS(24),
  /**
   * <pre>
   *Bancontact
   * </pre>
   *
   * <code>BANCONTACT = 25;</code>
   */
  BANCONTACT(25),
  /**
   * <pre>
   *Multibanco
   * </pre>
   *
   * <code>MULTIBANCO = 26;</code>
   */
  MULTIBANCO(26),
  /**
   * <pre>
   *EPS
   * </pre>
   *
   * <code>EPS = 27;</code>
   */
  EPS(27),
  /**
   * <pre>
   *GIROPAY
   * </pre>
   *
   * <code>GIROPAY = 28;</code>
   */
  GIROPAY(28),
  /**
   * <pre>
   *货到付款
   * </pre>
   *
   * <code>COD = 29;</code>
   */
  COD(29),
  /**
   * <pre>
   *ALIPAY
   * </pre>
   *
   * <code>ALIPAY = 30;</code>
   */
  ALIPAY(30),
  /**
   * <pre>
   *微信支付
   * </pre>
   *
   * <code>WECHAT_PAY = 31;</code>
   */
  WECHAT_PAY(31),
  /**
   * <pre>
   *przelewy24
   * </pre>
   *
   * <code>PRZELEWY24 = 32;</code>
   */
  PRZELEWY24(32),
  /**
   * <pre>
   *信用卡或借记卡IFRAME的方式
   * </pre>
   *
   * <code>CREDIT_OR_DEBIT_CARD_IFRAME = 33;</code>
   */
  CREDIT_OR_DEBIT_CARD_IFRAME(33),
  /**
   * <pre>
   * Apple Pay
   * </pre>
   *
   * <code>APPLE_PAY = 34;</code>
   */
  APPLE_PAY(34),
  /**
   * <pre>
   * Google Pay
   * </pre>
   *
   * <code>GOOGLE_PAY = 35;</code>
   */
  GOOGLE_PAY(35),
  /**
   * <pre>
   *AFTERPAY
   * </pre>
   *
   * <code>AFTERPAY = 36;</code>
   */
  AFTERPAY(36),
  /**
   * Holds any wire number that none of the constants above carries, so a value read from a newer
   * peer can still be kept. It has no number of its own; the -1 here is never returned by
   * getNumber.
   */
  UNRECOGNIZED(-1),
  ;

  /**
   * <pre>
   *未知
   * </pre>
   *
   * <code>PAY_NAME_UNKNOWN = 0;</code>
   */
  public static final int PAY_NAME_UNKNOWN_VALUE = 0;
  /**
   * <pre>
   *BOLETO
   * </pre>
   *
   * <code>BOLETO = 1;</code>
   */
  public static final int BOLETO_VALUE = 1;
  /**
   * <pre>
   *分期付款
   * </pre>
   *
   * <code>BRAZIL_INSTALLMENTS = 2;</code>
   */
  public static final int BRAZIL_INSTALLMENTS_VALUE = 2;
  /**
   * <pre>
   *信用卡或借记卡
   * </pre>
   *
   * <code>CREDIT_OR_DEBIT_CARD = 3;</code>
   */
  public static final int CREDIT_OR_DEBIT_CARD_VALUE = 3;
  /**
   * <pre>
   *IDEAL
   * </pre>
   *
   * <code>IDEAL = 4;</code>
   */
  public static final int IDEAL_VALUE = 4;
  /**
   * <pre>
   *KLARNA_PAY_LATER
   * </pre>
   *
   * <code>KLARNA_PAY_LATER = 5;</code>
   */
  public static final int KLARNA_PAY_LATER_VALUE = 5;
  /**
   * <pre>
   *KLARNA_SLICE_IT
   * </pre>
   *
   * <code>KLARNA_SLICE_IT = 6;</code>
   */
  public static final int KLARNA_SLICE_IT_VALUE = 6;
  /**
   * <pre>
   *分期
   * </pre>
   *
   * <code>MEXICO_INSTALLMENTS = 7;</code>
   */
  public static final int MEXICO_INSTALLMENTS_VALUE = 7;
  /**
   * <pre>
   *网上银行
   * </pre>
   *
   * <code>NETBANKING = 8;</code>
   */
  public static final int NETBANKING_VALUE = 8;
  /**
   * <pre>
   *OXXO
   * </pre>
   *
   * <code>OXXO = 9;</code>
   */
  public static final int OXXO_VALUE = 9;
  /**
   * <pre>
   *分期付款
   * </pre>
   *
   * <code>PAGO_A_PLAZOS = 10;</code>
   */
  public static final int PAGO_A_PLAZOS_VALUE = 10;
  /**
   * <pre>
   *分期
   * </pre>
   *
   * <code>PARCELAMENTO = 11;</code>
   */
  public static final int PARCELAMENTO_VALUE = 11;
  /**
   * <pre>
   *PAYPAL
   * </pre>
   *
   * <code>PAYPAL = 12;</code>
   */
  public static final int PAYPAL_VALUE = 12;
  /**
   * <pre>
   *PAYPAL_EXPRESS
   * </pre>
   *
   * <code>PAYPAL_EXPRESS = 13;</code>
   */
  public static final int PAYPAL_EXPRESS_VALUE = 13;
  /**
   * <pre>
   *印度PayTm
   * </pre>
   *
   * <code>PAYTM = 14;</code>
   */
  public static final int PAYTM_VALUE = 14;
  /**
   * <pre>
   *俄罗斯的QIWI Wallet
   * </pre>
   *
   * <code>QIWI = 15;</code>
   */
  public static final int QIWI_VALUE = 15;
  /**
   * <code>RUPAY = 16;</code>
   */
  public static final int RUPAY_VALUE = 16;
  /**
   * <pre>
   *SOFORT
   * </pre>
   *
   * <code>SOFORT = 17;</code>
   */
  public static final int SOFORT_VALUE = 17;
  /**
   * <pre>
   *印度统一付款接口
   * </pre>
   *
   * <code>UPI = 18;</code>
   */
  public static final int UPI_VALUE = 18;
  /**
   * <pre>
   *西联汇款
   * </pre>
   *
   * <code>WESTERNUNION = 19;</code>
   */
  public static final int WESTERNUNION_VALUE = 19;
  /**
   * <pre>
   *银行汇款
   * </pre>
   *
   * <code>WIRETRANSFER = 20;</code>
   */
  public static final int WIRETRANSFER_VALUE = 20;
  /**
   * <pre>
   *俄罗斯YANDEX MONEY
   * </pre>
   *
   * <code>YANDEXMONEY = 21;</code>
   */
  public static final int YANDEXMONEY_VALUE = 21;
  /**
   * <pre>
   *使用商店信用卡付款
   * </pre>
   *
   * <code>STORE_CREDIT = 22;</code>
   */
  public static final int STORE_CREDIT_VALUE = 22;
  /**
   * <pre>
   *PAY IN 3 INSTALLMENTS
   * </pre>
   *
   * <code>KLARNA_PAY_IN_3_INSTALLMENTS = 23;</code>
   */
  public static final int KLARNA_PAY_IN_3_INSTALLMENTS_VALUE = 23;
  /**
   * <pre>
   *PAY IN 4 INSTALLMENTS
   * </pre>
   *
   * <code>KLARNA_PAY_IN_4_INSTALLMENTS = 24;</code>
   */
  public static final int KLARNA_PAY_IN_4_INSTALLMENTS_VALUE = 24;
  /**
   * <pre>
   *Bancontact
   * </pre>
   *
   * <code>BANCONTACT = 25;</code>
   */
  public static final int BANCONTACT_VALUE = 25;
  /**
   * <pre>
   *Multibanco
   * </pre>
   *
   * <code>MULTIBANCO = 26;</code>
   */
  public static final int MULTIBANCO_VALUE = 26;
  /**
   * <pre>
   *EPS
   * </pre>
   *
   * <code>EPS = 27;</code>
   */
  public static final int EPS_VALUE = 27;
  /**
   * <pre>
   *GIROPAY
   * </pre>
   *
   * <code>GIROPAY = 28;</code>
   */
  public static final int GIROPAY_VALUE = 28;
  /**
   * <pre>
   *货到付款
   * </pre>
   *
   * <code>COD = 29;</code>
   */
  public static final int COD_VALUE = 29;
  /**
   * <pre>
   *ALIPAY
   * </pre>
   *
   * <code>ALIPAY = 30;</code>
   */
  public static final int ALIPAY_VALUE = 30;
  /**
   * <pre>
   *微信支付
   * </pre>
   *
   * <code>WECHAT_PAY = 31;</code>
   */
  public static final int WECHAT_PAY_VALUE = 31;
  /**
   * <pre>
   *przelewy24
   * </pre>
   *
   * <code>PRZELEWY24 = 32;</code>
   */
  public static final int PRZELEWY24_VALUE = 32;
  /**
   * <pre>
   *信用卡或借记卡IFRAME的方式
   * </pre>
   *
   * <code>CREDIT_OR_DEBIT_CARD_IFRAME = 33;</code>
   */
  public static final int CREDIT_OR_DEBIT_CARD_IFRAME_VALUE = 33;
  /**
   * <pre>
   * Apple Pay
   * </pre>
   *
   * <code>APPLE_PAY = 34;</code>
   */
  public static final int APPLE_PAY_VALUE = 34;
  /**
   * <pre>
   * Google Pay
   * </pre>
   *
   * <code>GOOGLE_PAY = 35;</code>
   */
  public static final int GOOGLE_PAY_VALUE = 35;
  /**
   * <pre>
   *AFTERPAY
   * </pre>
   *
   * <code>AFTERPAY = 36;</code>
   */
  public static final int AFTERPAY_VALUE = 36;


  /**
   * Returns the wire number given to this constant in its constructor. This is the number written
   * to the wire, not the ordinal, though the two happen to match here.
   */
  @java.lang.Override
  public final int getNumber() {
    // UNRECOGNIZED has no real wire number. It throws here instead of returning -1, so that -1 is
    // never written as a payment name.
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
  public static PayNameEnum valueOf(int value) {
    // Kept only so older callers that still use this name keep working. It behaves exactly like
    // forNumber, including returning null for unknown numbers.
    return forNumber(value);
  }

  /**
   * @param value The numeric wire value of the corresponding enum entry.
   * @return The enum associated with the given numeric wire value.
   */
  public static PayNameEnum forNumber(int value) {
    // Every constant except UNRECOGNIZED must have a case here. A constant left out becomes
    // unreadable: forNumber returns null for it, and the verifier rejects it.
    switch (value) {
      case 0: return PAY_NAME_UNKNOWN;
      case 1: return BOLETO;
      case 2: return BRAZIL_INSTALLMENTS;
      case 3: return CREDIT_OR_DEBIT_CARD;
      case 4: return IDEAL;
      case 5: return KLARNA_PAY_LATER;
      case 6: return KLARNA_SLICE_IT;
      case 7: return MEXICO_INSTALLMENTS;
      case 8: return NETBANKING;
      case 9: return OXXO;
      case 10: return PAGO_A_PLAZOS;
      case 11: return PARCELAMENTO;
      case 12: return PAYPAL;
      case 13: return PAYPAL_EXPRESS;
      case 14: return PAYTM;
      case 15: return QIWI;
      case 16: return RUPAY;
      case 17: return SOFORT;
      case 18: return UPI;
      case 19: return WESTERNUNION;
      case 20: return WIRETRANSFER;
      case 21: return YANDEXMONEY;
      case 22: return STORE_CREDIT;
      case 23: return KLARNA_PAY_IN_3_INSTALLMENTS;
      case 24: return KLARNA_PAY_IN_4_INSTALLMENTS;
      case 25: return BANCONTACT;
      case 26: return MULTIBANCO;
      case 27: return EPS;
      case 28: return GIROPAY;
      case 29: return COD;
      case 30: return ALIPAY;
      case 31: return WECHAT_PAY;
      case 32: return PRZELEWY24;
      case 33: return CREDIT_OR_DEBIT_CARD_IFRAME;
      case 34: return APPLE_PAY;
      case 35: return GOOGLE_PAY;
      case 36: return AFTERPAY;
      // Numbers outside 0..36, including negatives, give null rather than UNRECOGNIZED. Callers
      // must handle null before they dereference the result.
      default: return null;
    }
  }

  /**
   * This is the lookup the protobuf runtime uses to turn a parsed number into a constant. It
   * shares forNumber's null-on-unknown behaviour.
   */
  public static com.google.protobuf.Internal.EnumLiteMap<PayNameEnum>
      internalGetValueMap() {
    return internalValueMap;
  }
  /**
   * The map is built once and holds no state, so one shared instance is enough for every caller.
   */
  private static final com.google.protobuf.Internal.EnumLiteMap<
      PayNameEnum> internalValueMap =
        new com.google.protobuf.Internal.EnumLiteMap<PayNameEnum>() {
          @java.lang.Override
          public PayNameEnum findValueByNumber(int number) {
            return PayNameEnum.forNumber(number);
          }
        };

  /**
   * Returns the shared verifier that the runtime asks whether a parsed number names a known
   * payment method.
   */
  public static com.google.protobuf.Internal.EnumVerifier 
      internalGetVerifier() {
    return PayNameEnumVerifier.INSTANCE;
  }

  /**
   * A number is accepted exactly when forNumber knows it, so this class and the switch above
   * cannot drift apart.
   */
  public static final class PayNameEnumVerifier implements 
       com.google.protobuf.Internal.EnumVerifier { 
          public static final com.google.protobuf.Internal.EnumVerifier 
              INSTANCE = new PayNameEnumVerifier();

          /**
           * The constructor is private so that INSTANCE is the only verifier there is.
           */
          private PayNameEnumVerifier() {}

          @java.lang.Override
          public boolean isInRange(int number) {
            // For example, 36 is in range and 37 or -1 are not.
            return PayNameEnum.forNumber(number) != null;
          }
        };

  /**
   * This is the wire number fixed in the constructor. It must stay unique among the constants, or
   * forNumber could not tell them apart.
   */
  private final int value;

  private PayNameEnum(int value) {
    this.value = value;
  }
}
