package com.velsatia.protoapi.cashdesk;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface GetSupportAmountReqOrBuilder extends MessageLiteOrBuilder {

  /**
   * @return The countryCode3.
   */
  String getCountryCode3();

  /**
   * @return The bytes for countryCode3.
   */
  ByteString getCountryCode3Bytes();

  /**
   * @return The payNameCodeStr.
   */
  String getPayNameCodeStr();

  /**
   * @return The bytes for payNameCodeStr.
   */
  ByteString getPayNameCodeStrBytes();

  /**
   * @return The paymentAmount.
   */
  String getPaymentAmount();

  /**
   * @return The bytes for paymentAmount.
   */
  ByteString getPaymentAmountBytes();
}
