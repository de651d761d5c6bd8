package com.velsatia.protoapi.payment;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface PayNameBaseDTOOrBuilder extends MessageLiteOrBuilder {

  /**
   * @return The logoUrl.
   */
  String getLogoUrl();

  /**
   * @return The bytes for logoUrl.
   */
  ByteString getLogoUrlBytes();

  /**
   * @return The payChannelCode.
   */
  String getPayChannelCode();

  /**
   * @return The bytes for payChannelCode.
   */
  ByteString getPayChannelCodeBytes();

  /**
   * @return The payNameCode.
   */
  String getPayNameCode();

  /**
   * @return The bytes for payNameCode.
   */
  ByteString getPayNameCodeBytes();

  /**
   * @return The payNameDesc.
   */
  String getPayNameDesc();

  /**
   * @return The bytes for payNameDesc.
   */
  ByteString getPayNameDescBytes();

  /**
   * @return The payNameId.
   */
  long getPayNameId();

  /**
   * @return The promptText.
   */
  String getPromptText();

  /**
   * @return The bytes for promptText.
   */
  ByteString getPromptTextBytes();
}
