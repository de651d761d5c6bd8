package com.velsatia.protoapi.storecredit;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface StoreCreditRefOrBuilder extends MessageLiteOrBuilder {

  /**
   * @return The ordersId.
   */
  int getOrdersId();

  /**
   * @return The snapshotId.
   */
  int getSnapshotId();

  /**
   * @return The amount.
   */
  String getAmount();

  /**
   * @return The bytes for amount.
   */
  ByteString getAmountBytes();

  /**
   * @return The currency.
   */
  String getCurrency();

  /**
   * @return The bytes for currency.
   */
  ByteString getCurrencyBytes();

  /**
   * @return The currencyValue.
   */
  String getCurrencyValue();

  /**
   * @return The bytes for currencyValue.
   */
  ByteString getCurrencyValueBytes();

  /**
   * @return The requestId.
   */
  String getRequestId();

  /**
   * @return The bytes for requestId.
   */
  ByteString getRequestIdBytes();
}
