package com.velsatia.protoapi.common;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface CountryOrBuilder extends MessageLiteOrBuilder {

  /**
   * @return The id.
   */
  int getId();

  /**
   * @return The name.
   */
  java.lang.String getName();

  /**
   * @return The bytes for name.
   */
  com.google.protobuf.ByteString getNameBytes();

  /**
   * @return The isoCode2.
   */
  java.lang.String getIsoCode2();

  /**
   * @return The bytes for isoCode2.
   */
  com.google.protobuf.ByteString getIsoCode2Bytes();

  /**
   * @return The isoCode3.
   */
  java.lang.String getIsoCode3();

  /**
   * @return The bytes for isoCode3.
   */
  com.google.protobuf.ByteString getIsoCode3Bytes();

  /**
   * @return The phoneAreaCode.
   */
  java.lang.String getPhoneAreaCode();

  /**
   * @return The bytes for phoneAreaCode.
   */
  com.google.protobuf.ByteString getPhoneAreaCodeBytes();

  /**
   * @return The addressFormatId.
   */
  int getAddressFormatId();
}
