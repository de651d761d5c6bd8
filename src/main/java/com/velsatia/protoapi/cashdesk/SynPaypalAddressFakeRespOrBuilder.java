package com.velsatia.protoapi.cashdesk;

import com.google.protobuf.MessageLiteOrBuilder;
import com.velsatia.protoapi.common.Result;

public interface SynPaypalAddressFakeRespOrBuilder extends MessageLiteOrBuilder {

  /**
   * @return The data.
   */
  int getData();

  /**
   * @return The result.
   */
  Result getResult();

  /**
   * @return Whether the result field is set.
   */
  boolean hasResult();
}
