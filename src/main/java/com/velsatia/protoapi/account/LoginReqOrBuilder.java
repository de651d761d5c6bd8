package com.velsatia.protoapi.account;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;
import com.velsatia.protoapi.common.Source;

public interface LoginReqOrBuilder extends MessageLiteOrBuilder {

  /**
   * @return The sourceValue.
   */
  int getSourceValue();

  /**
   * @return The source.
   */
  Source getSource();

  /**
   * @return The accessToken.
   */
  String getAccessToken();

  /**
   * @return The bytes for accessToken.
   */
  ByteString getAccessTokenBytes();

  /**
   * @return The providerUid.
   */
  String getProviderUid();

  /**
   * @return The bytes for providerUid.
   */
  ByteString getProviderUidBytes();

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
   * @return The email.
   */
  String getEmail();

  /**
   * @return The bytes for email.
   */
  ByteString getEmailBytes();

  /**
   * @return The password.
   */
  String getPassword();

  /**
   * @return The bytes for password.
   */
  ByteString getPasswordBytes();

  /**
   * @return The captcha.
   */
  String getCaptcha();

  /**
   * @return The bytes for captcha.
   */
  ByteString getCaptchaBytes();

  /**
   * @return The enterpriseCaptcha.
   */
  String getEnterpriseCaptcha();

  /**
   * @return The bytes for enterpriseCaptcha.
   */
  ByteString getEnterpriseCaptchaBytes();

  /**
   * @return The currency.
   */
  String getCurrency();

  /**
   * @return The bytes for currency.
   */
  ByteString getCurrencyBytes();

  /**
   * @return The amount.
   */
  String getAmount();

  /**
   * @return The bytes for amount.
   */
  ByteString getAmountBytes();

  /**
   * @return The inviteCode.
   */
  String getInviteCode();

  /**
   * @return The bytes for inviteCode.
   */
  ByteString getInviteCodeBytes();

  /**
   * @return The deviceUid.
   */
  String getDeviceUid();

  /**
   * @return The bytes for deviceUid.
   */
  ByteString getDeviceUidBytes();
}
