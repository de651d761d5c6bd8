package com.velsatia.protoapi.cashdesk;

import com.google.protobuf.MessageLiteOrBuilder;
import com.velsatia.protoapi.common.Result;

public interface GetSupportAmountFakeRespOrBuilder extends MessageLiteOrBuilder {

  /**
   * @return The data.
   */
  GetSupportAmountResp getData();

  /**
   * @return The result.
   */
  Result getResult();

  /**
   * @return Whether the data field is set.
   */
  boolean hasData();

  /**
   * @return Whether the result field is set.
   */
  boolean hasResult();
}
