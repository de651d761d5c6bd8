package com.velsatia.protoapi.cashdesk;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface OxxoRespOrBuilder extends MessageLiteOrBuilder {

  /**
   * @return The ticketUrl.
   */
  String getTicketUrl();

  /**
   * @return The bytes for ticketUrl.
   */
  ByteString getTicketUrlBytes();
}
