package com.velsatia.protoapi.account;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;
import com.velsatia.protoapi.common.ChangeTypeEnum;
import com.velsatia.protoapi.common.GenderEnum;

public interface ModifyUserInfoReqOrBuilder extends MessageLiteOrBuilder {

  /**
   * @return The changeTypeValue.
   */
  int getChangeTypeValue();

  /**
   * @return The changeType.
   */
  ChangeTypeEnum getChangeType();

  /**
   * @return The firstName.
   */
  java.lang.String getFirstName();

  /**
   * @return The bytes for firstName.
   */
  com.google.protobuf.ByteString getFirstNameBytes();

  /**
   * @return The lastName.
   */
  java.lang.String getLastName();

  /**
   * @return The bytes for lastName.
   */
  com.google.protobuf.ByteString getLastNameBytes();

  /**
   * @return The genderValue.
   */
  int getGenderValue();

  /**
   * @return The gender.
   */
  GenderEnum getGender();

  /**
   * @return The company.
   */
  java.lang.String getCompany();

  /**
   * @return The bytes for company.
   */
  com.google.protobuf.ByteString getCompanyBytes();

  /**
   * @return The password.
   */
  java.lang.String getPassword();

  /**
   * @return The bytes for password.
   */
  com.google.protobuf.ByteString getPasswordBytes();

  /**
   * @return The existingPassword.
   */
  java.lang.String getExistingPassword();

  /**
   * @return The bytes for existingPassword.
   */
  com.google.protobuf.ByteString getExistingPasswordBytes();

  /**
   * @return The email.
   */
  java.lang.String getEmail();

  /**
   * @return The bytes for email.
   */
  com.google.protobuf.ByteString getEmailBytes();

  /**
   * @return The describes.
   */
  int getDescribes();

  /**
   * @return The verifyCode.
   */
  java.lang.String getVerifyCode();

  /**
   * @return The bytes for verifyCode.
   */
  com.google.protobuf.ByteString getVerifyCodeBytes();

  /**
   * @return The needRewards.
   */
  boolean getNeedRewards();

  /**
   * @return The profileImageUrl.
   */
  java.lang.String getProfileImageUrl();

  /**
   * @return The bytes for profileImageUrl.
   */
  com.google.protobuf.ByteString getProfileImageUrlBytes();

  /**
   * @return The birth.
   */
  long getBirth();

  /**
   * @return The nickname.
   */
  java.lang.String getNickname();

  /**
   * @return The bytes for nickname.
   */
  com.google.protobuf.ByteString getNicknameBytes();

  /**
   * @return The countryCode3.
   */
  java.lang.String getCountryCode3();

  /**
   * @return The bytes for countryCode3.
   */
  com.google.protobuf.ByteString getCountryCode3Bytes();
}
