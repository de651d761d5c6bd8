package com.velsatia.protoapi.order;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface ActionVoOrBuilder extends MessageLiteOrBuilder {

  /**
   * @return The actionCode.
   */
  String getActionCode();

  /**
   * @return The bytes for actionCode.
   */
  ByteString getActionCodeBytes();

  /**
   * @return The actionDesc.
   */
  String getActionDesc();

  /**
   * @return The bytes for actionDesc.
   */
  ByteString getActionDescBytes();

  /**
   * @return The payNameCode.
   */
  String getPayNameCode();

  /**
   * @return The bytes for payNameCode.
   */
  ByteString getPayNameCodeBytes();

  /**
   * @return The redirectUrl.
   */
  String getRedirectUrl();

  /**
   * @return The bytes for redirectUrl.
   */
  ByteString getRedirectUrlBytes();

  /**
   * @return The redirectType.
   */
  String getRedirectType();

  /**
   * @return The bytes for redirectType.
   */
  ByteString getRedirectTypeBytes();

  /**
   * @return The opcToken.
   */
  String getOpcToken();

  /**
   * @return The bytes for opcToken.
   */
  ByteString getOpcTokenBytes();

  /**
   * @return The newOffline.
   */
  boolean getNewOffline();

  /**
   * @return The uniquePreOrderId.
   */
  int getUniquePreOrderId();
}
