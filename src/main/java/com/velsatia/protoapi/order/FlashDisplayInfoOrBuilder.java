package com.velsatia.protoapi.order;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface FlashDisplayInfoOrBuilder extends MessageLiteOrBuilder {

  /**
   * @return The iconUrl.
   */
  String getIconUrl();

  /**
   * @return The bytes for iconUrl.
   */
  ByteString getIconUrlBytes();

  /**
   * @return The timeToCancel.
   */
  long getTimeToCancel();

  /**
   * @return The expectedCancelTime.
   */
  long getExpectedCancelTime();
}
