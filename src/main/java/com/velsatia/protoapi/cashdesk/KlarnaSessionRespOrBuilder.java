package com.velsatia.protoapi.cashdesk;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface KlarnaSessionRespOrBuilder extends MessageLiteOrBuilder {

  /**
   * @return The clientToken.
   */
  String getClientToken();

  /**
   * @return The bytes for clientToken.
   */
  ByteString getClientTokenBytes();

  /**
   * @return The sessionId.
   */
  String getSessionId();

  /**
   * @return The bytes for sessionId.
   */
  ByteString getSessionIdBytes();
}
