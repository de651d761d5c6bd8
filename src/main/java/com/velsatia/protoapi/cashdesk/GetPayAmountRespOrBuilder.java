package com.velsatia.protoapi.cashdesk;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;
import com.velsatia.protoapi.common.CurrencyDTO;

public interface GetPayAmountRespOrBuilder extends MessageLiteOrBuilder {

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
   * @return The paymentAmount.
   */
  String getPaymentAmount();

  /**
   * @return The bytes for paymentAmount.
   */
  com.google.protobuf.ByteString getPaymentAmountBytes();

  /**
   * @return The displayAmount.
   */
  String getDisplayAmount();

  /**
   * @return The bytes for displayAmount.
   */
  com.google.protobuf.ByteString getDisplayAmountBytes();

  /**
   * @return Whether the currency field is set.
   */
  boolean hasCurrency();

  /**
   * @return The currency.
   */
  CurrencyDTO getCurrency();

  /**
   * @return Whether the charges field is set.
   */
  boolean hasCharges();

  /**
   * @return The charges.
   */
  ChargeDTO getCharges();
}
