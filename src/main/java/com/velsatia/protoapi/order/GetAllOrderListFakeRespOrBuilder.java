package com.velsatia.protoapi.order;

import com.google.protobuf.MessageLiteOrBuilder;
import com.velsatia.protoapi.common.Result;

public interface GetAllOrderListFakeRespOrBuilder extends MessageLiteOrBuilder {

  /**
   * @return Whether the result field is set.
   */
  boolean hasResult();

  /**
   * @return The result.
   */
  Result getResult();

  /**
   * @return Whether the data field is set.
   */
  boolean hasData();

  /**
   * @return The data.
   */
  GetAllOrderListVo getData();
}
