package com.velsatia.protoapi.address;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface AddressExtOrBuilder extends MessageLiteOrBuilder {

  /**
   * @return The id.
   */
  long getId();

  /**
   * @return The email.
   */
  String getEmail();

  /**
   * @return The bytes for email.
   */
  ByteString getEmailBytes();

  /**
   * @return The middleName.
   */
  String getMiddleName();

  /**
   * @return The bytes for middleName.
   */
  ByteString getMiddleNameBytes();

  /**
   * @return Whether the area field is set.
   */
  boolean hasArea();

  /**
   * @return The area.
   */
  Area getArea();
}
