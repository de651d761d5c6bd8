package com.velsatia.protoapi.address;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class StateProvinceRegion extends GeneratedMessageLite<StateProvinceRegion, StateProvinceRegion.Builder> implements StateProvinceRegionOrBuilder {
  public static final int STATEID_FIELD_NUMBER = 1;
  private int stateId_;
  public static final int STATECODE_FIELD_NUMBER = 2;
  private String stateCode_ = "";
  public static final int COUNTRYID_FIELD_NUMBER = 3;
  private int countryId_;
  public static final int STATENAME_FIELD_NUMBER = 4;
  private String stateName_ = "";
  public static final int CITYLIST_FIELD_NUMBER = 5;
  private Internal.ProtobufList<City> cityList_ = emptyProtobufList();
  private static final StateProvinceRegion DEFAULT_INSTANCE = new StateProvinceRegion();
  private static volatile Parser<StateProvinceRegion> PARSER;


  @Override
  public int getStateId() {
    return stateId_;
  }

  private void setStateId(int value) {
    stateId_ = value;
  }

  // Static accessors let the Builder reach the private mutators.
  public static void setStateIdOn(StateProvinceRegion instance, int value) {
    instance.setStateId(value);
  }

  private void clearStateId() {

    stateId_ = 0;
  }

  public static void clearStateIdOn(StateProvinceRegion instance) {
    instance.clearStateId();
  }

  @Override
  public String getStateCode() {
    return stateCode_;
  }

  @Override
  public ByteString getStateCodeBytes() {
    return ByteString.copyFromUtf8(stateCode_);
  }
  private void setStateCode(String value) {
    Objects.requireNonNull(value);

    stateCode_ = value;
  }

  public static void setStateCodeOn(StateProvinceRegion instance, String value) {
    instance.setStateCode(value);
  }

  private void clearStateCode() {

    stateCode_ = getDefaultInstance().getStateCode();
  }

  public static void clearStateCodeOn(StateProvinceRegion instance) {
    instance.clearStateCode();
  }
  private void setStateCodeBytes(ByteString value) {
    checkByteStringIsUtf8(value);

    stateCode_ = value.toStringUtf8();
  }

  public static void setStateCodeBytesOn(StateProvinceRegion instance, ByteString value) {
    instance.setStateCodeBytes(value);
  }

  @Override
  public int getCountryId() {
    return countryId_;
  }

  private void setCountryId(int value) {
    countryId_ = value;
  }

  public static void setCountryIdOn(StateProvinceRegion instance, int value) {
    instance.setCountryId(value);
  }

  private void clearCountryId() {

    countryId_ = 0;
  }

  public static void clearCountryIdOn(StateProvinceRegion instance) {
    instance.clearCountryId();
  }

  @Override
  public String getStateName() {
    return stateName_;
  }

  @Override
  public ByteString getStateNameBytes() {
    return ByteString.copyFromUtf8(stateName_);
  }
  private void setStateName(String value) {
    Objects.requireNonNull(value);

    stateName_ = value;
  }

  public static void setStateNameOn(StateProvinceRegion instance, String value) {
    instance.setStateName(value);
  }

  private void clearStateName() {

    stateName_ = getDefaultInstance().getStateName();
  }

  public static void clearStateNameOn(StateProvinceRegion instance) {
    instance.clearStateName();
  }
  private void setStateNameBytes(ByteString value) {
    checkByteStringIsUtf8(value);

    stateName_ = value.toStringUtf8();
  }

  public static void setStateNameBytesOn(StateProvinceRegion instance, ByteString value) {
    instance.setStateNameBytes(value);
  }

  @Override
  public List<City> getCityListList() {
    return cityList_;
  }

  public List<? extends CityOrBuilder> getCityListOrBuilderList() {
    return cityList_;
  }

  @Override
  public int getCityListCount() {
    return cityList_.size();
  }
  @Override
  public City getCityList(int index) {
    return cityList_.get(index);
  }

  public CityOrBuilder getCityListOrBuilder(int index) {
    return cityList_.get(index);
  }

  private void ensureCityListIsMutable() {

    if (!cityList_.isModifiable()) {
      cityList_ = GeneratedMessageLite.mutableCopy(cityList_);
    }
  }

  private void setCityList(
      int index, City value) {
    Objects.requireNonNull(value);
    ensureCityListIsMutable();
    cityList_.set(index, value);
  }

  public static void setCityListOn(StateProvinceRegion instance, int index, City value) {
    instance.setCityList(index, value);
  }

  private void addCityList(City value) {
    Objects.requireNonNull(value);
    ensureCityListIsMutable();
    cityList_.add(value);
  }

  public static void addCityListOn(StateProvinceRegion instance, City value) {
    instance.addCityList(value);
  }

  private void addCityList(
      int index, City value) {
    Objects.requireNonNull(value);
    ensureCityListIsMutable();
    cityList_.add(index, value);
  }

  public static void addCityListAtOn(StateProvinceRegion instance, int index, City value) {
    instance.addCityList(index, value);
  }

  private void addAllCityList(
      Iterable<? extends City> values) {
    ensureCityListIsMutable();
    com.google.protobuf.AbstractMessageLite.addAll(
        values, cityList_);
  }

  public static void addAllCityListOn(StateProvinceRegion instance, Iterable<? extends City> values) {
    instance.addAllCityList(values);
  }

  private void clearCityList() {
    cityList_ = emptyProtobufList();
  }

  public static void clearCityListOn(StateProvinceRegion instance) {
    instance.clearCityList();
  }

  private void removeCityList(int index) {
    ensureCityListIsMutable();
    cityList_.remove(index);
  }

  public static void removeCityListOn(StateProvinceRegion instance, int index) {
    instance.removeCityList(index);
  }

  public static StateProvinceRegion parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static StateProvinceRegion parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static StateProvinceRegion parseFrom(ByteString data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static StateProvinceRegion parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static StateProvinceRegion parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static StateProvinceRegion parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static StateProvinceRegion parseFrom(InputStream input) throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static StateProvinceRegion parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static StateProvinceRegion parseFrom(CodedInputStream input) throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static StateProvinceRegion parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static StateProvinceRegion parseDelimitedFrom(InputStream input) throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }

  public static StateProvinceRegion parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static StateProvinceRegion.Builder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }

  public static StateProvinceRegion.Builder newBuilder(StateProvinceRegion prototype) {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static StateProvinceRegion getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static Parser<StateProvinceRegion> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  public static StateProvinceRegion getDefaultInstanceForBuilder() {
    return DEFAULT_INSTANCE;
  }

  private StateProvinceRegion() {
  }

  @Override
  public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new StateProvinceRegion();

      case NEW_BUILDER:
        return new StateProvinceRegion.Builder();

      case BUILD_MESSAGE_INFO:
        {
          Object[] objects = {
            "stateId_",
            "stateCode_",
            "countryId_",
            "stateName_",
            "cityList_",
            City.class,
          };
          java.lang.String info =
              "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0001\u0000\u0001\u0004\u0002\u0208\u0003" +
              "\u0004\u0004\u0208\u0005\u001b";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }

      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;

      case GET_PARSER:
        {
          Parser<StateProvinceRegion> tmpPARSER = PARSER;
          if (tmpPARSER == null) {
            synchronized (StateProvinceRegion.class) {
              tmpPARSER = PARSER;
              if (tmpPARSER == null) {
                tmpPARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                PARSER = tmpPARSER;
              }
            }
          }
          return tmpPARSER;
        }

      case GET_MEMOIZED_IS_INITIALIZED:
        return (byte) 1;

      case SET_MEMOIZED_IS_INITIALIZED:
        return null;
    }
    throw new UnsupportedOperationException();
  }

  public static final class Builder extends GeneratedMessageLite.Builder<StateProvinceRegion, StateProvinceRegion.Builder> implements StateProvinceRegionOrBuilder {

    private Builder() {
      super(StateProvinceRegion.getDefaultInstanceForBuilder());
    }


    @Override
    public int getStateId() {
      return instance.getStateId();
    }
    public StateProvinceRegion.Builder setStateId(int value) {
      copyOnWrite();
      StateProvinceRegion.setStateIdOn(instance, value);
      return this;
    }
    public StateProvinceRegion.Builder clearStateId() {
      copyOnWrite();
      StateProvinceRegion.clearStateIdOn(instance);
      return this;
    }

    @Override
    public String getStateCode() {
      return instance.getStateCode();
    }

    @Override
    public ByteString getStateCodeBytes() {
      return instance.getStateCodeBytes();
    }
    public StateProvinceRegion.Builder setStateCode(String value) {
      copyOnWrite();
      StateProvinceRegion.setStateCodeOn(instance, value);
      return this;
    }
    public StateProvinceRegion.Builder clearStateCode() {
      copyOnWrite();
      StateProvinceRegion.clearStateCodeOn(instance);
      return this;
    }
    public StateProvinceRegion.Builder setStateCodeBytes(ByteString value) {
      copyOnWrite();
      StateProvinceRegion.setStateCodeBytesOn(instance, value);
      return this;
    }

    @Override
    public int getCountryId() {
      return instance.getCountryId();
    }
    public StateProvinceRegion.Builder setCountryId(int value) {
      copyOnWrite();
      StateProvinceRegion.setCountryIdOn(instance, value);
      return this;
    }
    public StateProvinceRegion.Builder clearCountryId() {
      copyOnWrite();
      StateProvinceRegion.clearCountryIdOn(instance);
      return this;
    }

    @Override
    public String getStateName() {
      return instance.getStateName();
    }

    @Override
    public ByteString getStateNameBytes() {
      return instance.getStateNameBytes();
    }
    public StateProvinceRegion.Builder setStateName(String value) {
      copyOnWrite();
      StateProvinceRegion.setStateNameOn(instance, value);
      return this;
    }
    public StateProvinceRegion.Builder clearStateName() {
      copyOnWrite();
      StateProvinceRegion.clearStateNameOn(instance);
      return this;
    }
    public StateProvinceRegion.Builder setStateNameBytes(ByteString value) {
      copyOnWrite();
      StateProvinceRegion.setStateNameBytesOn(instance, value);
      return this;
    }

    @Override
    public List<City> getCityListList() {
      return Collections.unmodifiableList(
          instance.getCityListList());
    }
    @Override
    public int getCityListCount() {
      return instance.getCityListCount();
    }
    @Override
    public City getCityList(int index) {
      return instance.getCityList(index);
    }

    public StateProvinceRegion.Builder setCityList(
        int index, City value) {
      copyOnWrite();
      StateProvinceRegion.setCityListOn(instance, index, value);
      return this;
    }

    public StateProvinceRegion.Builder setCityList(
        int index, City.Builder builderForValue) {
      copyOnWrite();
      StateProvinceRegion.setCityListOn(instance,
          index, builderForValue.build());
      return this;
    }

    public StateProvinceRegion.Builder addCityList(City value) {
      copyOnWrite();
      StateProvinceRegion.addCityListOn(instance, value);
      return this;
    }

    public StateProvinceRegion.Builder addCityList(
        int index, City value) {
      copyOnWrite();
      StateProvinceRegion.addCityListAtOn(instance, index, value);
      return this;
    }

    public StateProvinceRegion.Builder addCityList(
        City.Builder builderForValue) {
      copyOnWrite();
      StateProvinceRegion.addCityListOn(instance,
          builderForValue.build());
      return this;
    }

    public StateProvinceRegion.Builder addCityList(
        int index, City.Builder builderForValue) {
      copyOnWrite();
      StateProvinceRegion.addCityListAtOn(instance,
          index, builderForValue.build());
      return this;
    }

    public StateProvinceRegion.Builder addAllCityList(
        Iterable<? extends City> values) {
      copyOnWrite();
      StateProvinceRegion.addAllCityListOn(instance, values);
      return this;
    }

    public StateProvinceRegion.Builder clearCityList() {
      copyOnWrite();
      StateProvinceRegion.clearCityListOn(instance);
      return this;
    }

    public StateProvinceRegion.Builder removeCityList(int index) {
      copyOnWrite();
      StateProvinceRegion.removeCityListOn(instance, index);
      return this;
    }

  }

  static {
    GeneratedMessageLite.registerDefaultInstance(StateProvinceRegion.class, DEFAULT_INSTANCE);
  }

}
