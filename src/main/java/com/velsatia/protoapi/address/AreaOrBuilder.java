package com.velsatia.protoapi.address;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface AreaOrBuilder extends MessageLiteOrBuilder {

  /**
   * @return The areaId.
   */
  int getAreaId();

  /**
   * @return The areaName.
   */
  String getAreaName();

  /**
   * @return The bytes for areaName.
   */
  ByteString getAreaNameBytes();
}
