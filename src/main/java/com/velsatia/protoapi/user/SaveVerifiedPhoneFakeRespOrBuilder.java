package com.velsatia.protoapi.user;

import com.google.protobuf.MessageLiteOrBuilder;
import com.velsatia.protoapi.common.Result;

public interface SaveVerifiedPhoneFakeRespOrBuilder extends MessageLiteOrBuilder {

  /**
   * @return The result.
   */
  Result getResult();

  /**
   * @return The data.
   */
  SaveVerifiedPhoneResultDTO getData();

  /**
   * @return Whether the data field is set.
   */
  boolean hasData();

  /**
   * @return Whether the result field is set.
   */
  boolean hasResult();
}
