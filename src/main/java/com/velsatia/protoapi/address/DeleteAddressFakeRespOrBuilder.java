package com.velsatia.protoapi.address;

import com.google.protobuf.MessageLiteOrBuilder;
import com.velsatia.protoapi.common.Empty;
import com.velsatia.protoapi.common.Result;

public interface DeleteAddressFakeRespOrBuilder extends MessageLiteOrBuilder {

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
  Empty getData();

  /**
   * @return Whether the data field is set.
   */
  boolean hasData();
}
