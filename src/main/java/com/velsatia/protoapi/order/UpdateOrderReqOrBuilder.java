package com.velsatia.protoapi.order;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface UpdateOrderReqOrBuilder extends MessageLiteOrBuilder {

  /**
   * @return The orderId.
   */
  long getOrderId();

  /**
   * @return The payNameCode.
   */
  String getPayNameCode();

  /**
   * @return The bytes for payNameCode.
   */
  ByteString getPayNameCodeBytes();
}
