package com.velsatia.protoapi.cashdesk;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;
import com.velsatia.protoapi.common.PayChannelEnum;
import com.velsatia.protoapi.common.PayNameEnum;
import com.velsatia.protoapi.common.PaymentStatusEnum;

public interface QueryPayStatusRespOrBuilder extends MessageLiteOrBuilder {

  /**
   * @return The captureTime.
   */
  long getCaptureTime();

  /**
   * @return The orderInfo.
   */
  OrderInfoDTO getOrderInfo();

  /**
   * @return The payChannel.
   */
  PayChannelEnum getPayChannel();

  /**
   * @return The payChannelValue.
   */
  int getPayChannelValue();

  /**
   * @return The payNameCode.
   */
  PayNameEnum getPayNameCode();

  /**
   * @return The payNameCodeValue.
   */
  int getPayNameCodeValue();

  /**
   * @return The payNameResult.
   */
  PayNameResult getPayNameResult();

  /**
   * @return The payNameText.
   */
  String getPayNameText();

  /**
   * @return The bytes for payNameText.
   */
  ByteString getPayNameTextBytes();

  /**
   * @return The paymentSerialNo.
   */
  String getPaymentSerialNo();

  /**
   * @return The bytes for paymentSerialNo.
   */
  ByteString getPaymentSerialNoBytes();

  /**
   * @return The paymentStatus.
   */
  PaymentStatusEnum getPaymentStatus();

  /**
   * @return The paymentStatusValue.
   */
  int getPaymentStatusValue();

  /**
   * @return The rtnCode.
   */
  String getRtnCode();

  /**
   * @return The bytes for rtnCode.
   */
  ByteString getRtnCodeBytes();

  /**
   * @return The rtnMsg.
   */
  String getRtnMsg();

  /**
   * @return The bytes for rtnMsg.
   */
  ByteString getRtnMsgBytes();

  /**
   * @return Whether the orderInfo field is set.
   */
  boolean hasOrderInfo();

  /**
   * @return Whether the payNameResult field is set.
   */
  boolean hasPayNameResult();
}
