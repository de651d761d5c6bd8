package com.velsatia.protoapi.order;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface OrderAddressOrBuilder extends MessageLiteOrBuilder {

  /**
   * @return The name.
   */
  String getName();

  /**
   * @return The bytes for name.
   */
  ByteString getNameBytes();

  /**
   * @return The phone.
   */
  String getPhone();

  /**
   * @return The bytes for phone.
   */
  ByteString getPhoneBytes();

  /**
   * @return The postcode.
   */
  String getPostcode();

  /**
   * @return The bytes for postcode.
   */
  ByteString getPostcodeBytes();

  /**
   * @return The singleLineAddress.
   */
  String getSingleLineAddress();

  /**
   * @return The bytes for singleLineAddress.
   */
  ByteString getSingleLineAddressBytes();

  /**
   * @return The company.
   */
  String getCompany();

  /**
   * @return The bytes for company.
   */
  ByteString getCompanyBytes();

  /**
   * @return The streetAddress.
   */
  String getStreetAddress();

  /**
   * @return The bytes for streetAddress.
   */
  ByteString getStreetAddressBytes();

  /**
   * @return The suburb.
   */
  String getSuburb();

  /**
   * @return The bytes for suburb.
   */
  ByteString getSuburbBytes();

  /**
   * @return The city.
   */
  String getCity();

  /**
   * @return The bytes for city.
   */
  ByteString getCityBytes();

  /**
   * @return The country.
   */
  String getCountry();

  /**
   * @return The bytes for country.
   */
  ByteString getCountryBytes();

  /**
   * @return The state.
   */
  String getState();

  /**
   * @return The bytes for state.
   */
  ByteString getStateBytes();

  /**
   * @return The area.
   */
  String getArea();

  /**
   * @return The bytes for area.
   */
  ByteString getAreaBytes();
}
