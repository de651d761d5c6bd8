package com.velsatia.protoapi.cashdesk;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface CkoClientParamOrBuilder extends MessageLiteOrBuilder {

  /**
   * @return The publickey.
   */
  String getPublickey();

  /**
   * @return The bytes for publickey.
   */
  ByteString getPublickeyBytes();

  /**
   * @return The environment.
   */
  String getEnvironment();

  /**
   * @return The bytes for environment.
   */
  ByteString getEnvironmentBytes();
}
