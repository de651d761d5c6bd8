package com.velsatia.protoapi.user;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface SaveVerifiedPhoneReqOrBuilder extends MessageLiteOrBuilder {

  /**
   * @return The phone.
   */
  String getPhone();

  /**
   * @return The bytes for phone.
   */
  ByteString getPhoneBytes();

  /**
   * @return The token.
   */
  String getToken();

  /**
   * @return The bytes for token.
   */
  ByteString getTokenBytes();

  /**
   * @return The orderId.
   */
  long getOrderId();

  /**
   * @return The verificationCode.
   */
  String getVerificationCode();

  /**
   * @return The bytes for verificationCode.
   */
  ByteString getVerificationCodeBytes();
}
