package com.velsatia.protoapi.common;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface ProtoEntryOrBuilder extends MessageLiteOrBuilder {

  /**
   * @return The key.
   */
  String getKey();

  /**
   * @return The bytes for key.
   */
  com.google.protobuf.ByteString getKeyBytes();

  /**
   * @return The value.
   */
  String getValue();

  /**
   * @return The bytes for value.
   */
  com.google.protobuf.ByteString getValueBytes();
}
