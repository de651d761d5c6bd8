package com.velsatia.protoapi.order;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface VipOpenInfoOrBuilder extends MessageLiteOrBuilder {

  /**
   * @return The vipSelected.
   */
  boolean getVipSelected();

  /**
   * @return The vipRuleTip1.
   */
  String getVipRuleTip1();

  /**
   * @return The bytes for vipRuleTip1.
   */
  com.google.protobuf.ByteString getVipRuleTip1Bytes();

  /**
   * @return The vipRuleTip2.
   */
  String getVipRuleTip2();

  /**
   * @return The bytes for vipRuleTip2.
   */
  com.google.protobuf.ByteString getVipRuleTip2Bytes();

  /**
   * @return The openPrice.
   */
  String getOpenPrice();

  /**
   * @return The bytes for openPrice.
   */
  com.google.protobuf.ByteString getOpenPriceBytes();

  /**
   * @return The openOriginPrice.
   */
  String getOpenOriginPrice();

  /**
   * @return The bytes for openOriginPrice.
   */
  com.google.protobuf.ByteString getOpenOriginPriceBytes();

  /**
   * @return The vipServiceTimeDesc.
   */
  String getVipServiceTimeDesc();

  /**
   * @return The bytes for vipServiceTimeDesc.
   */
  com.google.protobuf.ByteString getVipServiceTimeDescBytes();

  /**
   * @return The expiresTime.
   */
  long getExpiresTime();

  /**
   * @return The vipTypeValue.
   */
  int getVipTypeValue();

  /**
   * @return The vipType.
   */
  com.velsatia.protoapi.common.VipTypeEnum getVipType();

  /**
   * @return The vipExpired.
   */
  boolean getVipExpired();

  /**
   * @return The vipRuleId.
   */
  long getVipRuleId();
}
