package com.velsatia.protoapi.order;

import com.google.protobuf.MessageLiteOrBuilder;

public interface ElementInfoOrBuilder extends MessageLiteOrBuilder {

  /**
   * @return The showPaymentMethod.
   */
  boolean getShowPaymentMethod();

  /**
   * @return The showShippingInsurance.
   */
  boolean getShowShippingInsurance();

  /**
   * @return The showCoupon.
   */
  boolean getShowCoupon();

  /**
   * @return The showReward.
   */
  boolean getShowReward();

  /**
   * @return The showDuty.
   */
  boolean getShowDuty();

  /**
   * @return The showDutyInsurance.
   */
  boolean getShowDutyInsurance();

  /**
   * @return The showGoldMember.
   */
  boolean getShowGoldMember();

  /**
   * @return The showCashback.
   */
  boolean getShowCashback();
}
