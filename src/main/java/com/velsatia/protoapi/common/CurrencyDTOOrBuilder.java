package com.velsatia.protoapi.common;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface CurrencyDTOOrBuilder extends MessageLiteOrBuilder {

  /**
   * @return The id.
   */
  long getId();

  /**
   * @return The title.
   */
  java.lang.String getTitle();

  /**
   * @return The bytes for title.
   */
  com.google.protobuf.ByteString getTitleBytes();

  /**
   * @return The code.
   */
  java.lang.String getCode();

  /**
   * @return The bytes for code.
   */
  com.google.protobuf.ByteString getCodeBytes();

  /**
   * @return The symbolLeft.
   */
  java.lang.String getSymbolLeft();

  /**
   * @return The bytes for symbolLeft.
   */
  com.google.protobuf.ByteString getSymbolLeftBytes();

  /**
   * @return The symbolRight.
   */
  java.lang.String getSymbolRight();

  /**
   * @return The bytes for symbolRight.
   */
  com.google.protobuf.ByteString getSymbolRightBytes();

  /**
   * @return The decimalPoint.
   */
  java.lang.String getDecimalPoint();

  /**
   * @return The bytes for decimalPoint.
   */
  com.google.protobuf.ByteString getDecimalPointBytes();

  /**
   * @return The decimalPlaces.
   */
  java.lang.String getDecimalPlaces();

  /**
   * @return The bytes for decimalPlaces.
   */
  com.google.protobuf.ByteString getDecimalPlacesBytes();

  /**
   * @return The value.
   */
  java.lang.String getValue();

  /**
   * @return The bytes for value.
   */
  com.google.protobuf.ByteString getValueBytes();

  /**
   * @return The thousandsPoint.
   */
  java.lang.String getThousandsPoint();

  /**
   * @return The bytes for thousandsPoint.
   */
  com.google.protobuf.ByteString getThousandsPointBytes();
}
