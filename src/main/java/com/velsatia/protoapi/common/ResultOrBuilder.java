package com.velsatia.protoapi.common;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface ResultOrBuilder extends MessageLiteOrBuilder {

  /**
   * @return The result.
   */
  boolean getResult();

  /**
   * @return The msg.
   */
  String getMsg();

  /**
   * @return The bytes for msg.
   */
  ByteString getMsgBytes();

  /**
   * @return The code.
   */
  String getCode();

  /**
   * @return The bytes for code.
   */
  ByteString getCodeBytes();
}
