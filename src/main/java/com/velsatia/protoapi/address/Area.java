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

public final class Area extends GeneratedMessageLite<Area, Area.Builder> implements AreaOrBuilder {

  private static final Area DEFAULT_INSTANCE = new Area();


  public static Area defaultInstance() {
    return DEFAULT_INSTANCE;
  }
  public static final int AREAID_FIELD_NUMBER = 1;
  private int areaId_;

  public static void setAreaIdOf(Area instance, int value) { instance.setAreaId(value); }
  public static void clearAreaIdOf(Area instance) { instance.clearAreaId(); }
  /**
   * @return The areaId.
   */
  public int getAreaId() {
    return areaId_;
  }
  /**
   * @param value The areaId to set.
   */
  private void setAreaId(int value) {

    areaId_ = value;
  }
  private void clearAreaId() {

    areaId_ = 0;
  }

  public static final int AREANAME_FIELD_NUMBER = 2;
  private String areaName_;

  public static void setAreaNameOf(Area instance, String value) { instance.setAreaName(value); }
  public static void clearAreaNameOf(Area instance) { instance.clearAreaName(); }
  public static void setAreaNameBytesOf(Area instance, ByteString value) { instance.setAreaNameBytes(value); }
  /**
   * @return The areaName.
   */
  public String getAreaName() {
    return areaName_;
  }
  /**
   * @return The bytes for areaName.
   */
  public ByteString
      getAreaNameBytes() {
    return ByteString.copyFromUtf8(areaName_);
  }
  /**
   * @param value The areaName to set.
   */
  private void setAreaName(
      String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    areaName_ = value;
  }
  private void clearAreaName() {

    areaName_ = getDefaultInstance().getAreaName();
  }
  /**
   * @param value The bytes for areaName to set.
   */
  private void setAreaNameBytes(
      ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    checkByteStringIsUtf8(value);
    areaName_ = value.toStringUtf8();
  }

  @Override
  public final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new Area();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "areaId_",
            "areaName_",
          };
          String info =
              "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0004\u0002\u0208";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<Area> parser = PARSER;
        if (parser == null) {
          synchronized (Area.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<Area>(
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




  private static volatile Parser<Area> PARSER;


public static Area getDefaultInstance() {
  return DEFAULT_INSTANCE;
}

public static final class Builder extends
    GeneratedMessageLite.Builder<
        Area, Builder> implements
    AreaOrBuilder {
  private Builder() {
    super(DEFAULT_INSTANCE);
  }


  /**
   * @return The areaId.
   */
  @Override
  public int getAreaId() {
    return instance.getAreaId();
  }
  /**
   * @param value The areaId to set.
   * @return This builder for chaining.
   */
  public Builder setAreaId(int value) {
    copyOnWrite();
    Area.setAreaIdOf(instance, value);
    return this;
  }
  /**
   * @return This builder for chaining.
   */
  public Builder clearAreaId() {
    copyOnWrite();
    Area.clearAreaIdOf(instance);
    return this;
  }

  /**
   * @return The areaName.
   */
  @Override
  public String getAreaName() {
    return instance.getAreaName();
  }
  /**
   * @return The bytes for areaName.
   */
  @Override
  public ByteString
      getAreaNameBytes() {
    return instance.getAreaNameBytes();
  }
  /**
   * @param value The areaName to set.
   * @return This builder for chaining.
   */
  public Builder setAreaName(
      String value) {
    copyOnWrite();
    Area.setAreaNameOf(instance, value);
    return this;
  }
  /**
   * @return This builder for chaining.
   */
  public Builder clearAreaName() {
    copyOnWrite();
    Area.clearAreaNameOf(instance);
    return this;
  }
  /**
   * @param value The bytes for areaName to set.
   * @return This builder for chaining.
   */
  public Builder setAreaNameBytes(
      ByteString value) {
    copyOnWrite();
    Area.setAreaNameBytesOf(instance, value);
    return this;
  }

}
public static Area parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
  return parseFrom(DEFAULT_INSTANCE, data);
}
public static Area parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
  return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
}
public static Area parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
  return parseFrom(DEFAULT_INSTANCE, data);
}
public static Area parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
  return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
}
public static Area parseFrom(InputStream input)
        throws IOException {
  return parseFrom(DEFAULT_INSTANCE, input);
}
public static Area parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
  return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
}
public static Area parseDelimitedFrom(InputStream input)
        throws IOException {
  return parseDelimitedFrom(DEFAULT_INSTANCE, input);
}
public static Area parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
  return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
}
public static Area parseFrom(
    CodedInputStream input)
        throws IOException {
  return parseFrom(DEFAULT_INSTANCE, input);
}
public static Area parseFrom(
    CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
  return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
}

public static Area.Builder newBuilder() {
  return (Area.Builder) DEFAULT_INSTANCE.createBuilder();
}
public static Area.Builder newBuilder(Area prototype) {
  return (Area.Builder) DEFAULT_INSTANCE.createBuilder(prototype);
}

public static Parser<Area> parser() {
  return DEFAULT_INSTANCE.getParserForType();
}
static {
  GeneratedMessageLite.registerDefaultInstance(Area.class, DEFAULT_INSTANCE);
}

public static Area parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
  return parseFrom(DEFAULT_INSTANCE, byteBuffer);
}

public static Area parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
  return parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
}

private Area() {
  areaName_ = "";
}

}
