package com.velsatia.protoapi.account;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface CheckPunishReqOrBuilder extends MessageLiteOrBuilder {

  /**
   * @return The email.
   */
  java.lang.String getEmail();

  /**
   * @return The bytes for email.
   */
  com.google.protobuf.ByteString getEmailBytes();

  /**
   * @return The phoneNumber.
   */
  java.lang.String getPhoneNumber();

  /**
   * @return The bytes for phoneNumber.
   */
  com.google.protobuf.ByteString getPhoneNumberBytes();
}
