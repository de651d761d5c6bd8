package com.velsatia.protoapi.address;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Protobuf type {@code City}
 */
public final  class City extends
        GeneratedMessageLite<City, City.Builder>
        implements CityOrBuilder {

    private City() { }//默认init不做任何处理

    public static final int CITYID_FIELD_NUMBER = 12;
    private int cityId_;

    /**
     * <code>int32 cityId = 12;</code>
     *
     * @return The cityId.
     */
    @java.lang.Override
    public int getCityId() {
        return cityId_;
    }

    /**
     * <code>int32 cityId = 12;</code>
     *
     * @param value The cityId to set.
     */
    private void setCityId(int value) {
        cityId_ = value;
    }

    public static final int CITYNAME_FIELD_NUMBER = 13;
    private java.lang.String cityName_ = "";
    /**
     * <code>string cityName = 13;</code>.
     * @return The cityName.
     */
    @java.lang.Override
    public java.lang.String getCityName() {
        return cityName_;
    }
    /**
     * <code>string cityName = 13;</code>.
     * @return The bytes for cityName.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getCityNameBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(cityName_);
    }
    /**
     * <code>string cityName = 13;</code>.
     * @param value The cityName to set.
     */
    private void setCityName(
        java.lang.String value) {
      java.util.Objects.requireNonNull(value);

      cityName_ = value;
    }
    private void setCityNameBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      cityName_ = value.toStringUtf8();
    }

    public static final int AREALIST_FIELD_NUMBER = 14;
    private com.google.protobuf.Internal.ProtobufList<com.velsatia.protoapi.address.Area> areaList_ = emptyProtobufList();
    /**
     * <code>repeated .com.velsatia.protoapi.address.Area areaList = 14;</code>
     */
    @java.lang.Override
    public java.util.List<com.velsatia.protoapi.address.Area> getAreaListList() {
      return areaList_;
    }
    /**
     * <code>repeated .com.velsatia.protoapi.address.Area areaList = 14;</code>
     */
    public java.util.List<? extends com.velsatia.protoapi.address.AreaOrBuilder>
        getAreaListOrBuilderList() {
      return areaList_;
    }
    /**
     * <code>repeated .com.velsatia.protoapi.address.Area areaList = 14;</code>
     */
    @java.lang.Override
    public int getAreaListCount() {
      return areaList_.size();
    }
    /**
     * <code>repeated .com.velsatia.protoapi.address.Area areaList = 14;</code>
     */
    @java.lang.Override
    public com.velsatia.protoapi.address.Area getAreaList(int index) {
      return areaList_.get(index);
    }
    /**
     * <code>repeated .com.velsatia.protoapi.address.Area areaList = 14;</code>
     */
    public com.velsatia.protoapi.address.AreaOrBuilder getAreaListOrBuilder(
        int index) {
      return areaList_.get(index);
    }
    private void ensureAreaListIsMutable() {
      com.google.protobuf.Internal.ProtobufList<com.velsatia.protoapi.address.Area> tmp = areaList_;
      if (!tmp.isModifiable()) {
        areaList_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
       }
    }
    /**
     * <code>repeated .com.velsatia.protoapi.address.Area areaList = 14;</code>
     */
    private void setAreaList(
        int index, com.velsatia.protoapi.address.Area value) {
      java.util.Objects.requireNonNull(value);
      ensureAreaListIsMutable();
      areaList_.set(index, value);
    }
    /**
     * <code>repeated .com.velsatia.protoapi.address.Area areaList = 14;</code>
     */
    private void addAreaList(com.velsatia.protoapi.address.Area value) {
      java.util.Objects.requireNonNull(value);
      ensureAreaListIsMutable();
      areaList_.add(value);
    }
    /**
     * <code>repeated .com.velsatia.protoapi.address.Area areaList = 14;</code>
     */
    private void addAreaList(
        int index, com.velsatia.protoapi.address.Area value) {
      java.util.Objects.requireNonNull(value);
      ensureAreaListIsMutable();
      areaList_.add(index, value);
    }
    /**
     * <code>repeated .com.velsatia.protoapi.address.Area areaList = 14;</code>
     */
    private void addAllAreaList(
        java.lang.Iterable<? extends com.velsatia.protoapi.address.Area> values) {
      ensureAreaListIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, areaList_);
    }
    /**
     * <code>repeated .com.velsatia.protoapi.address.Area areaList = 14;</code>
     */
    private void clearAreaList() {
      areaList_ = emptyProtobufList();
    }
    /**
     * <code>repeated .com.velsatia.protoapi.address.Area areaList = 14;</code>
     */
    private void removeAreaList(int index) {
      ensureAreaListIsMutable();
      areaList_.remove(index);
    }

    /** 下面是可以标识为静态方法来操作的 */

    private static final City DEFAULT_INSTANCE = new City();

    static {
        GeneratedMessageLite.registerDefaultInstance(City.class, DEFAULT_INSTANCE);
    }

    public static City getDefaultCity() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Used by the Builder to modify a message.
     * @param message 字段所在消息
     * @param value The cityId to set.
     */
    public static void setCityIdOf(
        City message, int value) {
        message.setCityId(value);
    }

    /**
     * Used by the Builder to modify a message.
     * @param message 字段所在消息
     * @param value The cityName to set.
     */
    public static void setCityNameOf(
        City message,
        java.lang.String value) {
        message.setCityName(value);
    }

    /**
     * Used by the Builder to modify a message.
     * @param message 字段所在消息
     * @param value The bytes for cityName to set.
     */
    public static void setCityNameBytesOf(
        City message,
        com.google.protobuf.ByteString value) {
        message.setCityNameBytes(value);
    }

    /**
     * Used by the Builder to modify a message.
     * @param message 字段所在消息
     * @param index The position to set.
     * @param value 值.
     */
    public static void setAreaListOf(
        City message, int index, com.velsatia.protoapi.address.Area value) {
        message.setAreaList(index, value);
    }

    /**
     * Used by the Builder to modify a message.
     * @param message 字段所在消息
     * @param value The area to add.
     */
    public static void addAreaListOf(
        City message, com.velsatia.protoapi.address.Area value) {
        message.addAreaList(value);
    }

    /**
     * Used by the Builder to modify a message.
     * @param message 字段所在消息
     * @param index The position to insert at.
     * @param value The area to add.
     */
    public static void addAreaListAtOf(
        City message, int index, com.velsatia.protoapi.address.Area value) {
        message.addAreaList(index, value);
    }

    /**
     * Used by the Builder to modify a message.
     * @param message 字段所在消息
     * @param values 设置值.
     */
    public static void addAllAreaListOf(
        City message,
        java.lang.Iterable<? extends com.velsatia.protoapi.address.Area> values) {
        message.addAllAreaList(values);
    }

    /**
     * Used by the Builder to modify a message.
     * @param message 字段所在消息
     * @param index The position to remove.
     */
    public static void removeAreaListOf(
        City message, int index) {
        message.removeAreaList(index);
    }

    /**
     * Used by the Builder to modify a message.
     * @param message 字段所在消息
     */
    public static void clearAreaListOf(
        City message) {
        message.clearAreaList();
    }

    /**
     * Used by the Builder to modify a message.
     * @param message 字段所在消息
     */
    public static void clearCityIdOf(
        City message) {
        message.clearCityId();
    }

    private void clearCityId() {

        cityId_ = 0;
    }


    /**
     * Used by the Builder to modify a message.
     * @param message 字段所在消息
     */
    public static void clearCityNameOf(
        City message) {
        message.clearCityName();
    }

    private void clearCityName() {

        cityName_ = getDefaultInstance().getCityName();
    }

    public static City getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static City.Builder newBuilder() {
        return (City.Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static City.Builder newBuilder(
        City prototype) {
        return (City.Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Builder for {@code City}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
            com.velsatia.protoapi.address.City, City.Builder>
        implements
        com.velsatia.protoapi.address.CityOrBuilder {
        // Construct using com.velsatia.protoapi.address.City.newBuilder()
        private Builder() {
            super(City.getDefaultCity());
        }


        /**
         * <code>int32 cityId = 12;</code>
         *
         * @return The cityId.
         */
        @java.lang.Override
        public int getCityId() {
            return instance.getCityId();
        }
        /**
         * <code>int32 cityId = 12;</code>
         * @param value The cityId to set.
         * @return This builder for chaining.
         */
        public City.Builder setCityId(int value) {
            copyOnWrite();
            //调用上面的外部修改方法
            City.setCityIdOf(instance, value);
            return this;
        }

        public City.Builder clearCityId() {
            copyOnWrite();
            City.clearCityIdOf(instance);
            return this;
        }


        @java.lang.Override
        public java.lang.String getCityName() {
            return instance.getCityName();
        }

        @java.lang.Override
        public com.google.protobuf.ByteString
        getCityNameBytes() {
            return instance.getCityNameBytes();
        }

        public City.Builder setCityName(
            java.lang.String value) {
            copyOnWrite();
            City.setCityNameOf(instance, value);
            return this;
        }

        public City.Builder setCityNameBytes(
            com.google.protobuf.ByteString value) {
            copyOnWrite();
            City.setCityNameBytesOf(instance, value);
            return this;
        }

        public City.Builder clearCityName() {
            copyOnWrite();
            City.clearCityNameOf(instance);
            return this;
        }

        @java.lang.Override
        public java.util.List<com.velsatia.protoapi.address.Area> getAreaListList() {
            return java.util.Collections.unmodifiableList(
                instance.getAreaListList());
        }
        @java.lang.Override
        public int getAreaListCount() {
            return instance.getAreaListCount();
        }
        @java.lang.Override
        public com.velsatia.protoapi.address.Area getAreaList(int index) {
            return instance.getAreaList(index);
        }
        public City.Builder setAreaList(
            int index, com.velsatia.protoapi.address.Area value) {
            copyOnWrite();
            City.setAreaListOf(instance, index, value);
            return this;
        }
        public City.Builder setAreaList(
            int index, com.velsatia.protoapi.address.Area.Builder builderForValue) {
            copyOnWrite();
            City.setAreaListOf(instance, index, builderForValue.build());
            return this;//使用builderForValue这个workspace，生成新的Area
        }
        public City.Builder addAreaList(com.velsatia.protoapi.address.Area value) {
            copyOnWrite();
            City.addAreaListOf(instance, value);
            return this;
        }
        public City.Builder addAreaList(
            int index, com.velsatia.protoapi.address.Area value) {
            copyOnWrite();
            City.addAreaListAtOf(instance, index, value);
            return this;
        }
        public City.Builder addAreaList(
            com.velsatia.protoapi.address.Area.Builder builderForValue) {
            copyOnWrite();
            City.addAreaListOf(instance, builderForValue.build());
            return this;
        }
        public City.Builder addAreaList(
            int index, com.velsatia.protoapi.address.Area.Builder builderForValue) {
            copyOnWrite();
            City.addAreaListAtOf(instance, index, builderForValue.build());
            return this;
        }
        public City.Builder addAllAreaList(
            java.lang.Iterable<? extends com.velsatia.protoapi.address.Area> values) {
            copyOnWrite();
            City.addAllAreaListOf(instance, values);
            return this;
        }
        public City.Builder clearAreaList() {
            copyOnWrite();
            City.clearAreaListOf(instance);
            return this;
        }
        public City.Builder removeAreaList(int index) {
            copyOnWrite();
            City.removeAreaListOf(instance, index);
            return this;
        }

    }
    @java.lang.Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final java.lang.Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new City();
            }
            case NEW_BUILDER: {
                return new City.Builder();
            }
            case BUILD_MESSAGE_INFO: {
                java.lang.Object[] objects = new java.lang.Object[] {
                    "cityId_",
                    "cityName_",
                    "areaList_",
                    com.velsatia.protoapi.address.Area.class,
                };
                java.lang.String info =
                    "\u0000\u0003\u0000\u0000\u000c\u000e\u0003\u0000\u0001\u0000\u000c\u0004" +
                        "\r\u0208\u000e\u001b";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<City> parser = PARSER;
                if (parser == null) {
                    synchronized (City.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                new GeneratedMessageLite.DefaultInstanceBasedParser<City>(
                                    DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }


    public static City parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static City parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static City parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static City parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static City parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static City parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static City parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }
    public static City parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static City parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static City parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }

    public static City parseDelimitedFrom(InputStream input) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static City parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * @return The parser for {@code City}.
     */
    public static Parser<City> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private static volatile com.google.protobuf.Parser<City> PARSER;
}
