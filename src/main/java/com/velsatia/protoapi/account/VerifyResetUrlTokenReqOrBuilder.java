package com.velsatia.protoapi.account;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface VerifyResetUrlTokenReqOrBuilder extends MessageLiteOrBuilder {

  /**
   * @return The token.
   */
  String getToken();

  /**
   * @return The bytes for token.
   */
  com.google.protobuf.ByteString getTokenBytes();
}
