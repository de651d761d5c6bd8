package com.velsatia.protoapi.order;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface SelectAttributeVoOrBuilder extends MessageLiteOrBuilder {

  /**
   * @return The attributeType.
   */
  String getAttributeType();

  /**
   * @return The bytes for attributeType.
   */
  ByteString getAttributeTypeBytes();

  /**
   * @return The attributeId.
   */
  long getAttributeId();

  /**
   * @return The attributeValueId.
   */
  long getAttributeValueId();

  /**
   * @return The attributeText.
   */
  String getAttributeText();

  /**
   * @return The bytes for attributeText.
   */
  ByteString getAttributeTextBytes();

  /**
   * @return The attributeCustomized.
   */
  String getAttributeCustomized();

  /**
   * @return The bytes for attributeCustomized.
   */
  ByteString getAttributeCustomizedBytes();
}
