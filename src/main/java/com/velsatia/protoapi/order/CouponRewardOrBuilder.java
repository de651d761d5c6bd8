package com.velsatia.protoapi.order;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

public interface CouponRewardOrBuilder extends MessageLiteOrBuilder {

  /**
   * @return The id.
   */
  long getId();

  /**
   * @return The discountType.
   */
  int getDiscountType();

  /**
   * @return The couponCode.
   */
  String getCouponCode();

  /**
   * @return The bytes for couponCode.
   */
  ByteString getCouponCodeBytes();

  /**
   * @return The grantType.
   */
  int getGrantType();

  /**
   * @return The showAmount.
   */
  String getShowAmount();

  /**
   * @return The bytes for showAmount.
   */
  ByteString getShowAmountBytes();

  /**
   * @return The showDiscount.
   */
  String getShowDiscount();

  /**
   * @return The bytes for showDiscount.
   */
  ByteString getShowDiscountBytes();

  /**
   * @return The expireDate.
   */
  long getExpireDate();

  /**
   * @return The startDate.
   */
  long getStartDate();

  /**
   * @return The currency.
   */
  String getCurrency();

  /**
   * @return The bytes for currency.
   */
  ByteString getCurrencyBytes();

  /**
   * @return The validShippingMethods.
   */
  String getValidShippingMethods();

  /**
   * @return The bytes for validShippingMethods.
   */
  ByteString getValidShippingMethodsBytes();

  /**
   * @return The invalidMsg.
   */
  String getInvalidMsg();

  /**
   * @return The bytes for invalidMsg.
   */
  ByteString getInvalidMsgBytes();

  /**
   * @return The limitMinAmount.
   */
  String getLimitMinAmount();

  /**
   * @return The bytes for limitMinAmount.
   */
  ByteString getLimitMinAmountBytes();

  /**
   * @return The coupon.
   */
  boolean getCoupon();

  /**
   * @return The forNewUser.
   */
  boolean getForNewUser();

  /**
   * @return The valid.
   */
  boolean getValid();

  /**
   * @return The selected.
   */
  boolean getSelected();

  /**
   * @return The ladderCoupon.
   */
  boolean getLadderCoupon();

  /**
   * @return The ladderCouponInfoListList.
   */
  List<LadderCouponInfo> getLadderCouponInfoListList();

  int getLadderCouponInfoListCount();

  LadderCouponInfo getLadderCouponInfoList(int index);

  /**
   * @return The isNotStart.
   */
  boolean getIsNotStart();

  /**
   * @return The discount.
   */
  String getDiscount();

  /**
   * @return The bytes for discount.
   */
  ByteString getDiscountBytes();

  /**
   * @return The maxDiscountAmountStr.
   */
  String getMaxDiscountAmountStr();

  /**
   * @return The bytes for maxDiscountAmountStr.
   */
  ByteString getMaxDiscountAmountStrBytes();
}
