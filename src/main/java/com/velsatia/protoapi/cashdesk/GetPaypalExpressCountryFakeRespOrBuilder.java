package com.velsatia.protoapi.cashdesk;

import com.google.protobuf.MessageLiteOrBuilder;
import com.velsatia.protoapi.common.Result;

public interface GetPaypalExpressCountryFakeRespOrBuilder extends MessageLiteOrBuilder {

  /**
   * @return Whether the result field is set.
   */
  boolean hasResult();

  /**
   * @return Whether the data field is set.
   */
  boolean hasData();

  /**
   * @return The result.
   */
  Result getResult();

  /**
   * @return The data.
   */
  GetPaypalExpressCountry getData();
}
