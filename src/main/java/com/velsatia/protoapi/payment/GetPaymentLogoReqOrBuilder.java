package com.velsatia.protoapi.payment;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface GetPaymentLogoReqOrBuilder extends MessageLiteOrBuilder {

  /**
   * @return The countryCode.
   */
  String getCountryCode();

  /**
   * @return The bytes for countryCode.
   */
  ByteString getCountryCodeBytes();
}
