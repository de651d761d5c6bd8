package com.velsatia.protoapi.account;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;
import com.velsatia.protoapi.common.EmailSendTypeEnum;

public interface SendEmailToUpdateMailboxReqOrBuilder extends MessageLiteOrBuilder {

  /**
   * @return The email.
   */
  String getEmail();

  /**
   * @return The bytes for email.
   */
  ByteString getEmailBytes();

  /**
   * @return The emailLink.
   */
  String getEmailLink();

  /**
   * @return The bytes for emailLink.
   */
  ByteString getEmailLinkBytes();

  /**
   * @return The sendType.
   */
  EmailSendTypeEnum getSendType();

  /**
   * @return The sendTypeValue.
   */
  int getSendTypeValue();
}
