package com.velsatia.protoapi.cashdesk;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

public interface PayRespOrBuilder extends MessageLiteOrBuilder {

  /**
   * @return The payNameCodeValue.
   */
  int getPayNameCodeValue();

  /**
   * @return The payNameCode.
   */
  com.velsatia.protoapi.common.PayNameEnum getPayNameCode();

  /**
   * @return Whether the orderInfo field is set.
   */
  boolean hasOrderInfo();

  /**
   * @return The orderInfo.
   */
  com.velsatia.protoapi.cashdesk.OrderInfoDTO getOrderInfo();

  /**
   * @return The paymentSerialNo.
   */
  java.lang.String getPaymentSerialNo();

  /**
   * @return The bytes for paymentSerialNo.
   */
  com.google.protobuf.ByteString getPaymentSerialNoBytes();

  /**
   * @return The currencyListList.
   */
  java.util.List<com.velsatia.protoapi.common.CurrencyDTO> getCurrencyListList();

  int getCurrencyListCount();

  com.velsatia.protoapi.common.CurrencyDTO getCurrencyList(int index);

  /**
   * @return The paymentStatusValue.
   */
  int getPaymentStatusValue();

  /**
   * @return The paymentStatus.
   */
  com.velsatia.protoapi.common.PaymentStatusEnum getPaymentStatus();

  /**
   * @return Whether the payNameResult field is set.
   */
  boolean hasPayNameResult();

  /**
   * @return The payNameResult.
   */
  com.velsatia.protoapi.cashdesk.PayNameResult getPayNameResult();

  /**
   * @return The payNameCodeStr.
   */
  java.lang.String getPayNameCodeStr();

  /**
   * @return The bytes for payNameCodeStr.
   */
  com.google.protobuf.ByteString getPayNameCodeStrBytes();

  /**
   * @return The payChannel.
   */
  java.lang.String getPayChannel();

  /**
   * @return The bytes for payChannel.
   */
  com.google.protobuf.ByteString getPayChannelBytes();
}
