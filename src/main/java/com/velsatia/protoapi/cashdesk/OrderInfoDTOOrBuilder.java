package com.velsatia.protoapi.cashdesk;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;
import com.velsatia.protoapi.common.CurrencyDTO;

public interface OrderInfoDTOOrBuilder extends MessageLiteOrBuilder {

  /**
   * @return The currency.
   */
  CurrencyDTO getCurrency();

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
  ByteString getOrderNoBytes();

  /**
   * @return The paymentAmount.
   */
  String getPaymentAmount();

  /**
   * @return The bytes for paymentAmount.
   */
  ByteString getPaymentAmountBytes();

  /**
   * @return The paymentUsdAmount.
   */
  String getPaymentUsdAmount();

  /**
   * @return The bytes for paymentUsdAmount.
   */
  ByteString getPaymentUsdAmountBytes();

  /**
   * @return The realAmount.
   */
  String getRealAmount();

  /**
   * @return The bytes for realAmount.
   */
  ByteString getRealAmountBytes();

  /**
   * @return Whether the currency field is set.
   */
  boolean hasCurrency();
}
