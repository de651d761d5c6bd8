package com.velsatia.protoapi.cashdesk;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface GooglePayDTOOrBuilder extends MessageLiteOrBuilder {

  /**
   * @return The signature.
   */
  String getSignature();

  /**
   * @return The bytes for signature.
   */
  ByteString getSignatureBytes();

  /**
   * @return The protocolVersion.
   */
  String getProtocolVersion();

  /**
   * @return The bytes for protocolVersion.
   */
  ByteString getProtocolVersionBytes();

  /**
   * @return The signedMessage.
   */
  String getSignedMessage();

  /**
   * @return The bytes for signedMessage.
   */
  ByteString getSignedMessageBytes();
}
