package com.velsatia.protoapi.account;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;
import com.velsatia.protoapi.common.Result;

public interface ResetPasswordFakeRespOrBuilder extends MessageLiteOrBuilder {

  /**
   * @return Whether the result field is set.
   */
  boolean hasResult();

  /**
   * @return The result.
   */
  Result getResult();

  /**
   * @return The data.
   */
  java.lang.String getData();

  /**
   * @return The bytes for data.
   */
  ByteString getDataBytes();
}
