package com.velsatia.protoapi.order;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface MaterialVoOrBuilder extends MessageLiteOrBuilder {

  /**
   * @return The materialType.
   */
  int getMaterialType();

  /**
   * @return The imageUrl.
   */
  String getImageUrl();

  /**
   * @return The bytes for imageUrl.
   */
  ByteString getImageUrlBytes();
}
