package com.velsatia.protoapi.cashdesk;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface MultibancoRespOrBuilder extends MessageLiteOrBuilder {

  /**
   * @return The ticketUrl.
   */
  String getTicketUrl();

  /**
   * @return The bytes for ticketUrl.
   */
  com.google.protobuf.ByteString getTicketUrlBytes();

  /**
   * @return The reference.
   */
  String getReference();

  /**
   * @return The bytes for reference.
   */
  com.google.protobuf.ByteString getReferenceBytes();

  /**
   * @return The expirationDate.
   */
  String getExpirationDate();

  /**
   * @return The bytes for expirationDate.
   */
  com.google.protobuf.ByteString getExpirationDateBytes();
}
