package com.velsatia.protoapi.address;

import com.google.protobuf.MessageLiteOrBuilder;

public interface QueryAddressReqOrBuilder extends MessageLiteOrBuilder {

  /**
   * @return The queryType.
   */
  int getQueryType();

  /**
   * @return The countryId.
   */
  int getCountryId();
}
