package com.velsatia.protoapi.cashdesk;

import com.google.protobuf.MessageLiteOrBuilder;
import com.velsatia.protoapi.common.Empty;

public interface GetPaypalExpressReqOrBuilder extends MessageLiteOrBuilder {

  /**
   * @return The data.
   */
  Empty getData();

  /**
   * @return Whether the data field is set.
   */
  boolean hasData();
}
