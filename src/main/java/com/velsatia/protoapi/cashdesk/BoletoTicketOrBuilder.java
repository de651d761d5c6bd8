package com.velsatia.protoapi.cashdesk;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface BoletoTicketOrBuilder extends MessageLiteOrBuilder {

  /**
   * @return The ticketUrl.
   */
  String getTicketUrl();

  /**
   * @return The bytes for ticketUrl.
   */
  ByteString getTicketUrlBytes();

  /**
   * @return The number.
   */
  String getNumber();

  /**
   * @return The bytes for number.
   */
  ByteString getNumberBytes();

  /**
   * @return The expirationDate.
   */
  String getExpirationDate();

  /**
   * @return The bytes for expirationDate.
   */
  ByteString getExpirationDateBytes();

  /**
   * @return The barcode.
   */
  String getBarcode();

  /**
   * @return The bytes for barcode.
   */
  ByteString getBarcodeBytes();
}
