package com.velsatia.protoapi.address;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

public interface CityOrBuilder extends MessageLiteOrBuilder {

  /**
   * @return The cityId.
   */
  int getCityId();

  /**
   * @return The cityName.
   */
  java.lang.String getCityName();

  /**
   * @return The bytes for cityName.
   */
  com.google.protobuf.ByteString getCityNameBytes();

  /**
   * @return The areaListList.
   */
  java.util.List<com.velsatia.protoapi.address.Area> getAreaListList();

  int getAreaListCount();

  com.velsatia.protoapi.address.Area getAreaList(int index);
}
