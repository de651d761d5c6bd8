package com.velsatia.protoapi.account;

import com.google.protobuf.MessageLiteOrBuilder;
import com.velsatia.protoapi.common.Empty;
import com.velsatia.protoapi.common.Result;

public interface SendEmailToUpdateMailboxFakeRespOrBuilder extends MessageLiteOrBuilder {

  /**
   * @return The data.
   */
  Empty getData();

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
