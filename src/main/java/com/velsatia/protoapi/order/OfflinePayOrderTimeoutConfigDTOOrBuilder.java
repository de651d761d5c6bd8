package com.velsatia.protoapi.order;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface OfflinePayOrderTimeoutConfigDTOOrBuilder extends MessageLiteOrBuilder {

  /**
   * @return The payChannel.
   */
  String getPayChannel();

  /**
   * @return The bytes for payChannel.
   */
  ByteString getPayChannelBytes();

  /**
   * @return The timeout.
   */
  long getTimeout();
}
