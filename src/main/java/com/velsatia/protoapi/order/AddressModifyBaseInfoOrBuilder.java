package com.velsatia.protoapi.order;

import com.google.protobuf.MessageLiteOrBuilder;

public interface AddressModifyBaseInfoOrBuilder extends MessageLiteOrBuilder {

  /**
   * @return The modifyEnable.
   */
  boolean getModifyEnable();

  /**
   * @return The ticketId.
   */
  long getTicketId();

  /**
   * @return The status.
   */
  int getStatus();

  /**
   * @return Whether the pendingAddress field is set.
   */
  boolean hasPendingAddress();

  /**
   * @return The pendingAddress.
   */
  OrderAddress getPendingAddress();
}
