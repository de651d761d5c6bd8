package com.velsatia.protoapi.account;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;
import com.velsatia.protoapi.common.GenderEnum;
import com.velsatia.protoapi.common.Source;

import java.util.List;

public interface UserInfoOrBuilder extends MessageLiteOrBuilder {

  /**
   * @return The customersId.
   */
  int getCustomersId();

  /**
   * @return The email.
   */
  String getEmail();

  /**
   * @return The bytes for email.
   */
  com.google.protobuf.ByteString getEmailBytes();

  /**
   * @return The genderValue.
   */
  int getGenderValue();

  /**
   * @return The gender.
   */
  GenderEnum getGender();

  /**
   * @return The firstName.
   */
  String getFirstName();

  /**
   * @return The bytes for firstName.
   */
  com.google.protobuf.ByteString getFirstNameBytes();

  /**
   * @return The lastName.
   */
  String getLastName();

  /**
   * @return The bytes for lastName.
   */
  com.google.protobuf.ByteString getLastNameBytes();

  /**
   * @return The nick.
   */
  String getNick();

  /**
   * @return The bytes for nick.
   */
  com.google.protobuf.ByteString getNickBytes();

  /**
   * @return The company.
   */
  String getCompany();

  /**
   * @return The bytes for company.
   */
  com.google.protobuf.ByteString getCompanyBytes();

  /**
   * @return The describes.
   */
  int getDescribes();

  /**
   * @return The defaultShipAddressId.
   */
  int getDefaultShipAddressId();

  /**
   * @return The defaultBillAddressId.
   */
  int getDefaultBillAddressId();

  /**
   * @return The countryId.
   */
  int getCountryId();

  /**
   * @return The defaultCountryId.
   */
  int getDefaultCountryId();

  /**
   * @return The customerGroup.
   */
  int getCustomerGroup();

  /**
   * @return The canPost.
   */
  boolean getCanPost();

  /**
   * @return The phoneNumber.
   */
  String getPhoneNumber();

  /**
   * @return The bytes for phoneNumber.
   */
  com.google.protobuf.ByteString getPhoneNumberBytes();

  /**
   * @return The fakeEmail.
   */
  boolean getFakeEmail();

  /**
   * @return The photoUrl.
   */
  String getPhotoUrl();

  /**
   * @return The bytes for photoUrl.
   */
  com.google.protobuf.ByteString getPhotoUrlBytes();

  /**
   * @return The fullProfile.
   */
  boolean getFullProfile();

  /**
   * @return The birth.
   */
  long getBirth();

  /**
   * @return The saveFaceBookProfile.
   */
  boolean getSaveFaceBookProfile();

  /**
   * @return The reviewerAdmin.
   */
  boolean getReviewerAdmin();

  /**
   * @return The registerByPhone.
   */
  boolean getRegisterByPhone();

  /**
   * @return The registerByFacebook.
   */
  boolean getRegisterByFacebook();

  /**
   * @return The customerGroupsList.
   */
  java.util.List<Integer> getCustomerGroupsList();

  int getCustomerGroupsCount();

  int getCustomerGroups(int index);

  /**
   * @return The checkEmail.
   */
  boolean getCheckEmail();

  /**
   * @return The sourceValue.
   */
  int getSourceValue();

  /**
   * @return The source.
   */
  Source getSource();

  /**
   * @return The customersAuthorization.
   */
  int getCustomersAuthorization();

  /**
   * @return The encPassword.
   */
  String getEncPassword();

  /**
   * @return The bytes for encPassword.
   */
  com.google.protobuf.ByteString getEncPasswordBytes();

  /**
   * @return The customerEmailFlag.
   */
  int getCustomerEmailFlag();

  /**
   * @return The customerTag.
   */
  int getCustomerTag();
}
