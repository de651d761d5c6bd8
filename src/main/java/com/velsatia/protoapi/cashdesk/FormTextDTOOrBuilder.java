package com.velsatia.protoapi.cashdesk;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface FormTextDTOOrBuilder extends MessageLiteOrBuilder {

  /**
   * @return The name.
   */
  String getName();

  /**
   * @return The bytes for name.
   */
  ByteString getNameBytes();

  /**
   * @return The value.
   */
  String getValue();

  /**
   * @return The bytes for value.
   */
  ByteString getValueBytes();

  /**
   * @return The regExp.
   */
  String getRegExp();

  /**
   * @return The bytes for regExp.
   */
  ByteString getRegExpBytes();

  /**
   * @return The failMsg.
   */
  String getFailMsg();

  /**
   * @return The bytes for failMsg.
   */
  ByteString getFailMsgBytes();

  /**
   * @return The disabled.
   */
  boolean getDisabled();

  /**
   * @return The show.
   */
  boolean getShow();

  /**
   * @return The required.
   */
  boolean getRequired();

  /**
   * @return The minLength.
   */
  int getMinLength();

  /**
   * @return The maxLength.
   */
  int getMaxLength();

  /**
   * @return The titleText.
   */
  String getTitleText();

  /**
   * @return The bytes for titleText.
   */
  ByteString getTitleTextBytes();

  /**
   * @return The placeholder.
   */
  String getPlaceholder();

  /**
   * @return The bytes for placeholder.
   */
  ByteString getPlaceholderBytes();
}
