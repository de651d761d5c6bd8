package com.velsatia.protoapi.order;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface ShippingMethodOrBuilder extends MessageLiteOrBuilder {

  /**
   * @return The code.
   */
  java.lang.String getCode();

  /**
   * @return The bytes for code.
   */
  com.google.protobuf.ByteString getCodeBytes();

  /**
   * @return The title.
   */
  java.lang.String getTitle();

  /**
   * @return The bytes for title.
   */
  com.google.protobuf.ByteString getTitleBytes();

  /**
   * @return The transitTime.
   */
  java.lang.String getTransitTime();

  /**
   * @return The bytes for transitTime.
   */
  com.google.protobuf.ByteString getTransitTimeBytes();

  /**
   * @return The shippingFee.
   */
  java.lang.String getShippingFee();

  /**
   * @return The bytes for shippingFee.
   */
  com.google.protobuf.ByteString getShippingFeeBytes();

  /**
   * @return The shippingDiscount.
   */
  java.lang.String getShippingDiscount();

  /**
   * @return The bytes for shippingDiscount.
   */
  com.google.protobuf.ByteString getShippingDiscountBytes();

  /**
   * @return The selected.
   */
  boolean getSelected();

  /**
   * @return The recommend.
   */
  boolean getRecommend();

  /**
   * @return The maxShippingDiscountAmt.
   */
  java.lang.String getMaxShippingDiscountAmt();

  /**
   * @return The bytes for maxShippingDiscountAmt.
   */
  com.google.protobuf.ByteString getMaxShippingDiscountAmtBytes();

  /**
   * @return The currencyMaxShippingDiscountAmt.
   */
  java.lang.String getCurrencyMaxShippingDiscountAmt();

  /**
   * @return The bytes for currencyMaxShippingDiscountAmt.
   */
  com.google.protobuf.ByteString getCurrencyMaxShippingDiscountAmtBytes();

  /**
   * @return The overMaxShippingDiscountAmt.
   */
  boolean getOverMaxShippingDiscountAmt();

  /**
   * @return The listShippingFee.
   */
  java.lang.String getListShippingFee();

  /**
   * @return The bytes for listShippingFee.
   */
  com.google.protobuf.ByteString getListShippingFeeBytes();

  /**
   * @return The currencyListShippingFee.
   */
  java.lang.String getCurrencyListShippingFee();

  /**
   * @return The bytes for currencyListShippingFee.
   */
  com.google.protobuf.ByteString getCurrencyListShippingFeeBytes();

  /**
   * @return The shippingTag.
   */
  int getShippingTag();

  /**
   * @return Whether the vipOpenInfo field is set.
   */
  boolean hasVipOpenInfo();

  /**
   * @return The vipOpenInfo.
   */
  VipOpenInfo getVipOpenInfo();
}
