package com.velsatia.protoapi.cashdesk;

import com.google.protobuf.MessageLiteOrBuilder;
import com.velsatia.protoapi.common.Result;

public interface GetPaypalExpressReqFakeRespOrBuilder extends MessageLiteOrBuilder {

  /**
   * @return The data.
   */
  boolean getData();

  /**
   * @return The result.
   */
  Result getResult();

  /**
   * @return Whether the result field is set.
   */
  boolean hasResult();
}
