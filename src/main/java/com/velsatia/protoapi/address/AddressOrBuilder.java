package com.velsatia.protoapi.address;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;
import com.velsatia.protoapi.common.Country;

import java.util.List;

public interface AddressOrBuilder extends MessageLiteOrBuilder {

  /**
   * @return The id.
   */
  int getId();

  /**
   * @return The customersId.
   */
  int getCustomersId();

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
   * @return The areaCodePhoneNumber.
   */
  String getAreaCodePhoneNumber();

  /**
   * @return The bytes for areaCodePhoneNumber.
   */
  com.google.protobuf.ByteString getAreaCodePhoneNumberBytes();

  /**
   * @return The phoneNumber.
   */
  String getPhoneNumber();

  /**
   * @return The bytes for phoneNumber.
   */
  com.google.protobuf.ByteString getPhoneNumberBytes();

  /**
   * @return The areaCodePhoneNumber2.
   */
  String getAreaCodePhoneNumber2();

  /**
   * @return The bytes for areaCodePhoneNumber2.
   */
  com.google.protobuf.ByteString getAreaCodePhoneNumber2Bytes();

  /**
   * @return The phoneNumber2.
   */
  String getPhoneNumber2();

  /**
   * @return The bytes for phoneNumber2.
   */
  com.google.protobuf.ByteString getPhoneNumber2Bytes();

  /**
   * @return Whether the country field is set.
   */
  boolean hasCountry();

  /**
   * @return The country.
   */
  Country getCountry();

  /**
   * @return Whether the stateProvinceRegion field is set.
   */
  boolean hasStateProvinceRegion();

  /**
   * @return The stateProvinceRegion.
   */
  StateProvinceRegion getStateProvinceRegion();

  /**
   * @return The postCode.
   */
  String getPostCode();

  /**
   * @return The bytes for postCode.
   */
  com.google.protobuf.ByteString getPostCodeBytes();

  /**
   * @return Whether the city field is set.
   */
  boolean hasCity();

  /**
   * @return The city.
   */
  City getCity();

  /**
   * @return The addressLine1.
   */
  String getAddressLine1();

  /**
   * @return The bytes for addressLine1.
   */
  com.google.protobuf.ByteString getAddressLine1Bytes();

  /**
   * @return The addressLine2.
   */
  String getAddressLine2();

  /**
   * @return The bytes for addressLine2.
   */
  com.google.protobuf.ByteString getAddressLine2Bytes();

  /**
   * @return The recommend.
   */
  boolean getRecommend();

  /**
   * @return The available.
   */
  boolean getAvailable();

  /**
   * @return The billAddress.
   */
  boolean getBillAddress();

  /**
   * @return The taxCodeOrIdCardTypeEnumValue.
   */
  int getTaxCodeOrIdCardTypeEnumValue();

  /**
   * @return The taxCodeOrIdCardTypeEnum.
   */
  TaxCodeOrIdCardTypeEnum getTaxCodeOrIdCardTypeEnum();

  /**
   * @return The taxCodeOrIdCard.
   */
  String getTaxCodeOrIdCard();

  /**
   * @return The bytes for taxCodeOrIdCard.
   */
  com.google.protobuf.ByteString getTaxCodeOrIdCardBytes();

  /**
   * @return Whether the addressExt field is set.
   */
  boolean hasAddressExt();

  /**
   * @return The addressExt.
   */
  AddressExt getAddressExt();

  /**
   * @return The phoneNumberCollected.
   */
  boolean getPhoneNumberCollected();

  /**
   * @return The shippingAddressErrorsList.
   */
  List<String> getShippingAddressErrorsList();

  int getShippingAddressErrorsCount();

  String getShippingAddressErrors(int index);

  /**
   * @return The bytes for shippingAddressErrors.
   */
  com.google.protobuf.ByteString getShippingAddressErrorsBytes(int index);
}
