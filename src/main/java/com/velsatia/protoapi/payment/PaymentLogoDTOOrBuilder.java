package com.velsatia.protoapi.payment;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface PaymentLogoDTOOrBuilder extends MessageLiteOrBuilder {

  /**
   * @return The id.
   */
  long getId();

  /**
   * @return The logoTypeValue.
   */
  int getLogoTypeValue();

  /**
   * @return The logoType.
   */
  com.velsatia.protoapi.common.LogoTypeEnum getLogoType();

  /**
   * @return The code.
   */
  String getCode();

  /**
   * @return The bytes for code.
   */
  com.google.protobuf.ByteString getCodeBytes();

  /**
   * @return The name.
   */
  String getName();

  /**
   * @return The bytes for name.
   */
  com.google.protobuf.ByteString getNameBytes();

  /**
   * @return The logoUrl.
   */
  String getLogoUrl();

  /**
   * @return The bytes for logoUrl.
   */
  com.google.protobuf.ByteString getLogoUrlBytes();
}
