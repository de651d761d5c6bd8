package com.velsatia.protoapi.payment;

import com.google.protobuf.MessageLiteOrBuilder;
import com.velsatia.protoapi.common.Result;

public interface GetCodConfigFakeRespOrBuilder extends MessageLiteOrBuilder {

  /**
   * @return The data.
   */
  CodConfigDTO getData();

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
