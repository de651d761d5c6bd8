package com.velsatia.protoapi.account;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface VerifyCustomerEmailCodeReqOrBuilder extends MessageLiteOrBuilder {

  /**
   * @return The email.
   */
  String getEmail();

  /**
   * @return The bytes for email.
   */
  ByteString getEmailBytes();

  /**
   * @return The verifyCode.
   */
  String getVerifyCode();

  /**
   * @return The bytes for verifyCode.
   */
  ByteString getVerifyCodeBytes();
}
