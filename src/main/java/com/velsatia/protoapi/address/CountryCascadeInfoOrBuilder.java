/*
 * Read-only view shared by a message and its builder for country data: two lists of the same regex
 * element type (phone numbers and postcodes), a list of states, and an optional postcode regex
 * template. Each list is read whole, by count, or by index, and hasPostcodeRegexTemplate tells
 * whether the template is set.
 */
package com.velsatia.protoapi.address;

import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

public interface CountryCascadeInfoOrBuilder extends MessageLiteOrBuilder {

  /**
   * Valid indexes run from zero to getPhoneNumberRegexListCount() minus one.
   */
  com.velsatia.protoapi.address.PostCodeOrPhoneNumberRegex getPhoneNumberRegexList(int index);

  int getPhoneNumberRegexListCount();

  /**
   * @return The phoneNumberRegexListList.
   */
  List<com.velsatia.protoapi.address.PostCodeOrPhoneNumberRegex> getPhoneNumberRegexListList();

  /**
   * Valid indexes run from zero to getPostCodeRegexListCount() minus one.
   */
  com.velsatia.protoapi.address.PostCodeOrPhoneNumberRegex getPostCodeRegexList(int index);

  int getPostCodeRegexListCount();

  /**
   * @return The postCodeRegexListList.
   */
  List<com.velsatia.protoapi.address.PostCodeOrPhoneNumberRegex> getPostCodeRegexListList();

  /**
   * @return The postcodeRegexTemplate.
   */
  com.velsatia.protoapi.address.PostcodeRegexTemplate getPostcodeRegexTemplate();

  /**
   * Valid indexes run from zero to getStateListCount() minus one.
   */
  com.velsatia.protoapi.address.StateProvinceRegion getStateList(int index);

  int getStateListCount();

  /**
   * @return The stateListList.
   */
  List<com.velsatia.protoapi.address.StateProvinceRegion> getStateListList();

  /**
   * @return Whether the postcodeRegexTemplate field is set.
   */
  boolean hasPostcodeRegexTemplate();
}
