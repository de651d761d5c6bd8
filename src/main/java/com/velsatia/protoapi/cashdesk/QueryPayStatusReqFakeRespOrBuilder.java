package com.velsatia.protoapi.cashdesk;

import com.google.protobuf.MessageLiteOrBuilder;
import com.velsatia.protoapi.common.Result;

public interface QueryPayStatusReqFakeRespOrBuilder extends MessageLiteOrBuilder {

  /**
   * @return The result.
   */
  Result getResult();

  /**
   * @return Whether the result field is set.
   */
  boolean hasResult();

  /**
   * @return The data.
   */
  QueryPayStatusResp getData();

  /**
   * @return Whether the data field is set.
   */
  boolean hasData();
}
