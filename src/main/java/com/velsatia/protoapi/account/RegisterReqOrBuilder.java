package com.velsatia.protoapi.account;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;
import com.velsatia.protoapi.common.Source;

public interface RegisterReqOrBuilder extends MessageLiteOrBuilder {

  /**
   * @return The sourceValue.
   */
  int getSourceValue();

  /**
   * @return The source.
   */
  Source getSource();

  /**
   * @return The firebaseIdToken.
   */
  java.lang.String getFirebaseIdToken();

  /**
   * @return The bytes for firebaseIdToken.
   */
  com.google.protobuf.ByteString getFirebaseIdTokenBytes();

  /**
   * @return The email.
   */
  java.lang.String getEmail();

  /**
   * @return The bytes for email.
   */
  com.google.protobuf.ByteString getEmailBytes();

  /**
   * @return The password.
   */
  java.lang.String getPassword();

  /**
   * @return The bytes for password.
   */
  com.google.protobuf.ByteString getPasswordBytes();

  /**
   * @return The agreePrivacy.
   */
  boolean getAgreePrivacy();

  /**
   * @return The captcha.
   */
  java.lang.String getCaptcha();

  /**
   * @return The bytes for captcha.
   */
  com.google.protobuf.ByteString getCaptchaBytes();

  /**
   * @return The enterpriseCaptcha.
   */
  java.lang.String getEnterpriseCaptcha();

  /**
   * @return The bytes for enterpriseCaptcha.
   */
  com.google.protobuf.ByteString getEnterpriseCaptchaBytes();

  /**
   * @return The inviteCode.
   */
  java.lang.String getInviteCode();

  /**
   * @return The bytes for inviteCode.
   */
  com.google.protobuf.ByteString getInviteCodeBytes();

  /**
   * @return The deviceUid.
   */
  java.lang.String getDeviceUid();

  /**
   * @return The bytes for deviceUid.
   */
  com.google.protobuf.ByteString getDeviceUidBytes();
}
