package com.velsatia.protoapi.address;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

public interface StateProvinceRegionOrBuilder extends MessageLiteOrBuilder {

  /**
   * @return The stateId.
   */
  int getStateId();

  /**
   * @return The stateCode.
   */
  String getStateCode();
  /**
   * @return The bytes for stateCode.
   */
  ByteString
      getStateCodeBytes();

  /**
   * @return The countryId.
   */
  int getCountryId();

  /**
   * @return The stateName.
   */
  String getStateName();
  /**
   * @return The bytes for stateName.
   */
  ByteString
      getStateNameBytes();

  /**
   * The Builder wraps this list as unmodifiable; edit cities through its add, set and remove
   * methods.
   */
  List<City>
      getCityListList();
  /**
   * Index must be below getCityListCount().
   */
  City getCityList(int index);
  int getCityListCount();
}
