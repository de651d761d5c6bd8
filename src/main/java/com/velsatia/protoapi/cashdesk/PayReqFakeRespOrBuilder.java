package com.velsatia.protoapi.cashdesk;

import com.google.protobuf.MessageLiteOrBuilder;

public interface PayReqFakeRespOrBuilder extends MessageLiteOrBuilder {

  /**
   * @return Whether the result field is set.
   */
  boolean hasResult();

  /**
   * @return The result.
   */
  com.velsatia.protoapi.common.Result getResult();

  /**
   * @return Whether the data field is set.
   */
  boolean hasData();

  /**
   * @return The data.
   */
  com.velsatia.protoapi.cashdesk.PayResp getData();
}
