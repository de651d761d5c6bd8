package com.velsatia.protoapi.order;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface OrderFeeBaseDTOOrBuilder extends MessageLiteOrBuilder {

  /**
   * @return The feeType.
   */
  String getFeeType();

  /**
   * @return The bytes for feeType.
   */
  com.google.protobuf.ByteString getFeeTypeBytes();

  /**
   * @return The currencyAmount.
   */
  String getCurrencyAmount();

  /**
   * @return The bytes for currencyAmount.
   */
  com.google.protobuf.ByteString getCurrencyAmountBytes();
}
