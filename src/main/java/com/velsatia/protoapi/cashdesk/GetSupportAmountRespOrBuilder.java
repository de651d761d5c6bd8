package com.velsatia.protoapi.cashdesk;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface GetSupportAmountRespOrBuilder extends MessageLiteOrBuilder {

  /**
   * @return The supportCurrencyCode.
   */
  String getSupportCurrencyCode();

  /**
   * @return The bytes for supportCurrencyCode.
   */
  ByteString getSupportCurrencyCodeBytes();

  /**
   * @return The supportAmount.
   */
  String getSupportAmount();

  /**
   * @return The bytes for supportAmount.
   */
  ByteString getSupportAmountBytes();

  /**
   * @return The usdAmount.
   */
  String getUsdAmount();

  /**
   * @return The bytes for usdAmount.
   */
  ByteString getUsdAmountBytes();
}
