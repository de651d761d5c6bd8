package com.velsatia.protoapi.payment;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;
import com.velsatia.protoapi.common.HisTypeEnum;

public interface GetPaymentHistoryDTOOrBuilder extends MessageLiteOrBuilder {

  /**
   * @return The orderId.
   */
  long getOrderId();

  /**
   * @return The orderNo.
   */
  String getOrderNo();

  /**
   * @return The bytes for orderNo.
   */
  com.google.protobuf.ByteString getOrderNoBytes();

  /**
   * @return The updateTime.
   */
  long getUpdateTime();

  /**
   * @return The paymentMethod.
   */
  String getPaymentMethod();

  /**
   * @return The bytes for paymentMethod.
   */
  com.google.protobuf.ByteString getPaymentMethodBytes();

  /**
   * @return The amountDesc.
   */
  String getAmountDesc();

  /**
   * @return The bytes for amountDesc.
   */
  com.google.protobuf.ByteString getAmountDescBytes();

  /**
   * @return The hisTypeValue.
   */
  int getHisTypeValue();

  /**
   * @return The hisType.
   */
  HisTypeEnum getHisType();
}
