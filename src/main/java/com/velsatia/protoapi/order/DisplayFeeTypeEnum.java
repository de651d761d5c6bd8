package com.velsatia.protoapi.order;

import com.google.protobuf.Internal;

/**
 * <pre>
 * 页面展示的费用类型
 * </pre>
 */
public enum DisplayFeeTypeEnum
    implements Internal.EnumLite {
  /**
   * <pre>
   * 未知
   * </pre>
   *
   * <code>UNKNOWN_FEE_TYPE = 0;</code>
   */
  UNKNOWN_FEE_TYPE(0),
  /**
   * <pre>
   * 小计
   * </pre>
   *
   * <code>SUBTOTAL = 1;</code>
   */
  SUBTOTAL(1),
  /**
   * <pre>
   * 运费
   * </pre>
   *
   * <code>SHIPPING_CHARGE = 2;</code>
   */
  SHIPPING_CHARGE(2),
  /**
   * <pre>
   * 运费保险
   * </pre>
   *
   * <code>SHIPPING_INSURANCE = 3;</code>
   */
  SHIPPING_INSURANCE(3),
  /**
   * <pre>
   * 关税
   * </pre>
   *
   * <code>DUTY_TAX = 4;</code>
   */
  DUTY_TAX(4),
  /**
   * <pre>
   * 关税保险
   * </pre>
   *
   * <code>DUTY_INSURANCE = 5;</code>
   */
  DUTY_INSURANCE(5),
  /**
   * <pre>
   * 消费税
   * </pre>
   *
   * <code>SALE_TAX = 6;</code>
   */
  SALE_TAX(6),
  /**
   * <code>INSTALLMENT_COST = 7;</code>
   */
  INSTALLMENT_COST(7),
  /**
   * <code>SC = 8;</code>
   */
  SC(8),
  /**
   * <pre>
   * 优惠券折扣
   * </pre>
   *
   * <code>COUPON = 9;</code>
   */
  COUPON(9),
  /**
   * <pre>
   * 合计
   * </pre>
   *
   * <code>GRAND_TOTAL = 10;</code>
   */
  GRAND_TOTAL(10),
  /**
   * <pre>
   * 其他费用
   * </pre>
   *
   * <code>OTHER_FEE = 11;</code>
   */
  OTHER_FEE(11),
  /**
   * <pre>
   * cod费用
   * </pre>
   *
   * <code>COD_COST = 12;</code>
   */
  COD_COST(12),
  /**
   * <pre>
   * 会员费
   * </pre>
   *
   * <code>MEMBERSHIP_FEE = 13;</code>
   */
  MEMBERSHIP_FEE(13),
  /**
   * <code>SLASH = 14;</code>
   */
  SLASH(14),
  /**
   * Stands for a wire number that no named constant matches, so a message written by a newer
   * schema can still be held. It has no number of its own, and -1 is never sent on the wire.
   */
  UNRECOGNIZED(-1),
  ;

  /**
   * <pre>
   * 未知
   * </pre>
   *
   * <code>UNKNOWN_FEE_TYPE = 0;</code>
   */
  public static final int UNKNOWN_FEE_TYPE_VALUE = 0;
  /**
   * <pre>
   * 小计
   * </pre>
   *
   * <code>SUBTOTAL = 1;</code>
   */
  public static final int SUBTOTAL_VALUE = 1;
  /**
   * <pre>
   * 运费
   * </pre>
   *
   * <code>SHIPPING_CHARGE = 2;</code>
   */
  public static final int SHIPPING_CHARGE_VALUE = 2;
  /**
   * <pre>
   * 运费保险
   * </pre>
   *
   * <code>SHIPPING_INSURANCE = 3;</code>
   */
  public static final int SHIPPING_INSURANCE_VALUE = 3;
  /**
   * <pre>
   * 关税
   * </pre>
   *
   * <code>DUTY_TAX = 4;</code>
   */
  public static final int DUTY_TAX_VALUE = 4;
  /**
   * <pre>
   * 关税保险
   * </pre>
   *
   * <code>DUTY_INSURANCE = 5;</code>
   */
  public static final int DUTY_INSURANCE_VALUE = 5;
  /**
   * <pre>
   * 消费税
   * </pre>
   *
   * <code>SALE_TAX = 6;</code>
   */
  public static final int SALE_TAX_VALUE = 6;
  /**
   * <code>INSTALLMENT_COST = 7;</code>
   */
  public static final int INSTALLMENT_COST_VALUE = 7;
  /**
   * <code>SC = 8;</code>
   */
  public static final int SC_VALUE = 8;
  /**
   * <pre>
   * 优惠券折扣
   * </pre>
   *
   * <code>COUPON = 9;</code>
   */
  public static final int COUPON_VALUE = 9;
  /**
   * <pre>
   * 合计
   * </pre>
   *
   * <code>GRAND_TOTAL = 10;</code>
   */
  public static final int GRAND_TOTAL_VALUE = 10;
  /**
   * <pre>
   * 其他费用
   * </pre>
   *
   * <code>OTHER_FEE = 11;</code>
   */
  public static final int OTHER_FEE_VALUE = 11;
  /**
   * <pre>
   * cod费用
   * </pre>
   *
   * <code>COD_COST = 12;</code>
   */
  public static final int COD_COST_VALUE = 12;
  /**
   * <pre>
   * 会员费
   * </pre>
   *
   * <code>MEMBERSHIP_FEE = 13;</code>
   */
  public static final int MEMBERSHIP_FEE_VALUE = 13;
  /**
   * <code>SLASH = 14;</code>
   */
  public static final int SLASH_VALUE = 14;


  @Override
  public final int getNumber() {
    // UNRECOGNIZED carries no real wire number, so this throws rather than return -1, which a
    // caller could write back out as if it were a value.
    if (this == UNRECOGNIZED) {
      throw new IllegalArgumentException(
          "Can't get the number of an unknown enum value.");
    }
    return value;
  }

  /**
   * @param value The number of the enum to look for.
   * @return The enum associated with the given number.
   * @deprecated Use {@link #forNumber(int)} instead.
   */
  @Deprecated
  public static DisplayFeeTypeEnum valueOf(int value) {
    // Kept only to forward to forNumber, so both give the same answer, including null for an
    // unknown number.
    return forNumber(value);
  }

  /**
   * @param value The numeric wire value of the corresponding enum entry.
   * @return The enum associated with the given numeric wire value.
   */
  public static DisplayFeeTypeEnum forNumber(int value) {
    // Only 0 through 14 map to a constant. Any other number, including a negative one, gives null
    // rather than UNRECOGNIZED, so callers must check for null.
    switch (value) {
      case 0: return UNKNOWN_FEE_TYPE;
      case 1: return SUBTOTAL;
      case 2: return SHIPPING_CHARGE;
      case 3: return SHIPPING_INSURANCE;
      case 4: return DUTY_TAX;
      case 5: return DUTY_INSURANCE;
      case 6: return SALE_TAX;
      case 7: return INSTALLMENT_COST;
      case 8: return SC;
      case 9: return COUPON;
      case 10: return GRAND_TOTAL;
      case 11: return OTHER_FEE;
      case 12: return COD_COST;
      case 13: return MEMBERSHIP_FEE;
      case 14: return SLASH;
      // The verifier below treats null as out of range, so adding a constant here without a
      // matching case leaves its number rejected.
      default: return null;
    }
  }

  public static Internal.EnumLiteMap<DisplayFeeTypeEnum>
      internalGetValueMap() {
    return internalValueMap;
  }
  /**
   * Built once and shared by every lookup. It keeps no table of its own, so it always agrees with
   * forNumber.
   */
  private static final Internal.EnumLiteMap<
      DisplayFeeTypeEnum> internalValueMap =
        new Internal.EnumLiteMap<DisplayFeeTypeEnum>() {
          @Override
          public DisplayFeeTypeEnum findValueByNumber(int number) {
            return DisplayFeeTypeEnum.forNumber(number);
          }
        };

  public static Internal.EnumVerifier
      internalGetVerifier() {
    return DisplayFeeTypeEnumVerifier.INSTANCE;
  }

  /**
   * A number counts as in range exactly when forNumber knows it. For example, 14 passes and 15
   * fails.
   */
  public static final class DisplayFeeTypeEnumVerifier
       implements Internal.EnumVerifier {
          public static final Internal.EnumVerifier
              INSTANCE = new DisplayFeeTypeEnumVerifier();

          /**
           * The private constructor keeps INSTANCE as the only verifier.
           */
          private DisplayFeeTypeEnumVerifier() {}

          @Override
          public boolean isInRange(int number) {
            return DisplayFeeTypeEnum.forNumber(number) != null;
          }
        };

  private final int value;

  /**
   * Each constant stores its wire number here. That number, not the declaration order, is what
   * goes on the wire, so renumbering a constant changes how stored data is read.
   */
  DisplayFeeTypeEnum(int value) {
    this.value = value;
  }
}
