package com.velsatia.protoapi.payment;

import com.google.protobuf.MessageLiteOrBuilder;
import com.velsatia.protoapi.common.Result;

public interface GetPayNameFakeRespOrBuilder extends MessageLiteOrBuilder {

  /**
   * @return The result.
   */
  com.velsatia.protoapi.common.Result getResult();

  /**
   * @return The data.
   */
  PayNameBaseDTO getData();

  /**
   * @return Whether the data field is set.
   */
  boolean hasData();

  /**
   * @return Whether the result field is set.
   */
  boolean hasResult();
}
