package com.velsatia.protoapi.account;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;
import com.velsatia.protoapi.common.ResetPasswordEnum;

public interface ResetPasswordReqOrBuilder extends MessageLiteOrBuilder {

  /**
   * @return The resetPasswordTypeValue.
   */
  int getResetPasswordTypeValue();

  /**
   * @return The resetPasswordType.
   */
  ResetPasswordEnum getResetPasswordType();

  /**
   * @return The token.
   */
  String getToken();

  /**
   * @return The bytes for token.
   */
  ByteString getTokenBytes();

  /**
   * @return The firebaseIdToken.
   */
  String getFirebaseIdToken();

  /**
   * @return The bytes for firebaseIdToken.
   */
  ByteString getFirebaseIdTokenBytes();

  /**
   * @return The phoneNumber.
   */
  String getPhoneNumber();

  /**
   * @return The bytes for phoneNumber.
   */
  ByteString getPhoneNumberBytes();

  /**
   * @return The verifyCode.
   */
  String getVerifyCode();

  /**
   * @return The bytes for verifyCode.
   */
  ByteString getVerifyCodeBytes();

  /**
   * @return The password.
   */
  String getPassword();

  /**
   * @return The bytes for password.
   */
  ByteString getPasswordBytes();
}
