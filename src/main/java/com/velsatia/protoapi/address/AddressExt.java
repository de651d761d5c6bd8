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

public final class AddressExt extends GeneratedMessageLite<AddressExt, AddressExt.Builder> implements AddressExtOrBuilder {

  private static final AddressExt DEFAULT_INSTANCE = new AddressExt();

  public static AddressExt defaultInstance() {
    return DEFAULT_INSTANCE;
  }
  public static final int ID_FIELD_NUMBER = 1;
  private long id_;

  public static void setIdOf(AddressExt instance, long id) { instance.setId(id); }
  public static void clearIdOf(AddressExt instance) { instance.clearId(); }

  public long getId() {
    return id_;
  }

  private void setId(long value) {

    id_ = value;
  }

  private void clearId() {

    id_ = 0L;
  }

  public static final int EMAIL_FIELD_NUMBER = 2;
  private String email_;

  public static void setEmailOf(AddressExt instance, String value) { instance.setEmail(value); }
  public static void clearEmailOf(AddressExt instance) { instance.clearEmail(); }
  public static void setEmailBytesOf(AddressExt instance, ByteString value) { instance.setEmailBytes(value); }

  public String getEmail() {
    return email_;
  }

  public ByteString getEmailBytes() {
    return ByteString.copyFromUtf8(email_);
  }

  private void setEmail(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    email_ = value;
  }

  private void clearEmail() {

    email_ = getDefaultInstance().getEmail();
  }

  private void setEmailBytes(
      ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    checkByteStringIsUtf8(value);
    email_ = value.toStringUtf8();
  }

  public static final int MIDDLENAME_FIELD_NUMBER = 3;
  private String middleName_;

  public static void setMiddleNameOf(AddressExt instance, String value) { instance.setMiddleName(value); }
  public static void clearMiddleNameOf(AddressExt instance) { instance.clearMiddleName(); }
  public static void setMiddleNameBytesOf(AddressExt instance, ByteString value) { instance.setMiddleNameBytes(value); }

  public String getMiddleName() {
    return middleName_;
  }

  public ByteString getMiddleNameBytes() {
    return ByteString.copyFromUtf8(middleName_);
  }

  private void setMiddleName(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    middleName_ = value;
  }

  private void clearMiddleName() {

    middleName_ = getDefaultInstance().getMiddleName();
  }

  private void setMiddleNameBytes(
      ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    checkByteStringIsUtf8(value);
    middleName_ = value.toStringUtf8();
  }

  public static final int AREA_FIELD_NUMBER = 4;
  private Area area_;

  public static void mergeAreaOf(AddressExt instance, Area value) { instance.mergeArea(value); }
  public static void clearAreaOf(AddressExt instance) { instance.clearArea(); }
  public static void setAreaOf(AddressExt instance, Area value) { instance.setArea(value); }

  public boolean hasArea() {
    return area_ != null;
  }

  public Area getArea() {
    return area_ == null ? Area.getDefaultInstance() : area_;
  }

  private void setArea(Area value) {
    if (value == null) {
      throw new NullPointerException();
    }
    area_ = value;

  }

  private void clearArea() { area_ = null; }

  private void mergeArea(Area value) {
    if (value == null) {
      throw new NullPointerException();
    }
    if (area_ != null &&
        area_ != Area.getDefaultInstance()) {
      area_ =
        Area.newBuilder(area_).mergeFrom(value).buildPartial();
    } else {
      area_ = value;
    }

  }

  @Override
  public final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new AddressExt();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "id_",
            "email_",
            "middleName_",
            "area_",
          };
          String info =
              "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0002\u0002\u0208\u0003\u0208\u0004\t";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<AddressExt> parser = PARSER;
        if (parser == null) {
          synchronized (AddressExt.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<AddressExt>(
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


  private static volatile Parser<AddressExt> PARSER;


public static AddressExt getDefaultInstance() {
  return DEFAULT_INSTANCE;
}

public static final class Builder extends
    GeneratedMessageLite.Builder<
        AddressExt, Builder> implements
    AddressExtOrBuilder {
  private Builder() {
    super(DEFAULT_INSTANCE);
  }


  /**
   * @return The id.
   */
  @Override
  public long getId() {
    return instance.getId();
  }
  /**
   * @param value The id to set.
   * @return This builder for chaining.
   */
  public Builder setId(long value) {
    copyOnWrite();
    AddressExt.setIdOf(instance, value);
    return this;
  }
  /**
   * @return This builder for chaining.
   */
  public Builder clearId() {
    copyOnWrite();
    AddressExt.clearIdOf(instance);
    return this;
  }

  /**
   * @return The email.
   */
  @Override
  public String getEmail() {
    return instance.getEmail();
  }
  /**
   * @return The bytes for email.
   */
  @Override
  public ByteString
      getEmailBytes() {
    return instance.getEmailBytes();
  }
  /**
   * @param value The email to set.
   * @return This builder for chaining.
   */
  public Builder setEmail(
      String value) {
    copyOnWrite();
    AddressExt.setEmailOf(instance, value);
    return this;
  }
  /**
   * @return This builder for chaining.
   */
  public Builder clearEmail() {
    copyOnWrite();
    AddressExt.clearEmailOf(instance);
    return this;
  }
  /**
   * @param value The bytes for email to set.
   * @return This builder for chaining.
   */
  public Builder setEmailBytes(
      ByteString value) {
    copyOnWrite();
    AddressExt.setEmailBytesOf(instance, value);
    return this;
  }

  /**
   * @return The middleName.
   */
  @Override
  public String getMiddleName() {
    return instance.getMiddleName();
  }
  /**
   * @return The bytes for middleName.
   */
  @Override
  public ByteString
      getMiddleNameBytes() {
    return instance.getMiddleNameBytes();
  }
  /**
   * @param value The middleName to set.
   * @return This builder for chaining.
   */
  public Builder setMiddleName(
      String value) {
    copyOnWrite();
    AddressExt.setMiddleNameOf(instance, value);
    return this;
  }
  /**
   * @return This builder for chaining.
   */
  public Builder clearMiddleName() {
    copyOnWrite();
    AddressExt.clearMiddleNameOf(instance);
    return this;
  }
  /**
   * @param value The bytes for middleName to set.
   * @return This builder for chaining.
   */
  public Builder setMiddleNameBytes(
      ByteString value) {
    copyOnWrite();
    AddressExt.setMiddleNameBytesOf(instance, value);
    return this;
  }

  @Override
  public boolean hasArea() {
    return instance.hasArea();
  }
  @Override
  public Area getArea() {
    return instance.getArea();
  }
  public Builder setArea(Area value) {
    copyOnWrite();
    AddressExt.setAreaOf(instance, value);
    return this;
  }
  public Builder setArea(
      Area.Builder builderForValue) {
    copyOnWrite();
    AddressExt.setAreaOf(instance, builderForValue.build());
    return this;
  }
  public Builder mergeArea(Area value) {
    copyOnWrite();
    AddressExt.mergeAreaOf(instance, value);
    return this;
  }
  public Builder clearArea() {  copyOnWrite();
    AddressExt.clearAreaOf(instance);
    return this;
  }

}
public static AddressExt parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
  return parseFrom(DEFAULT_INSTANCE, data);
}
public static AddressExt parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
  return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
}
public static AddressExt parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
  return parseFrom(DEFAULT_INSTANCE, data);
}
public static AddressExt parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
  return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
}
public static AddressExt parseFrom(InputStream input)
        throws IOException {
  return parseFrom(DEFAULT_INSTANCE, input);
}
public static AddressExt parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
  return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
}
public static AddressExt parseDelimitedFrom(InputStream input)
        throws IOException {
  return parseDelimitedFrom(DEFAULT_INSTANCE, input);
}
public static AddressExt parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
  return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
}
public static AddressExt parseFrom(
    CodedInputStream input)
        throws IOException {
  return parseFrom(DEFAULT_INSTANCE, input);
}
public static AddressExt parseFrom(
    CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
  return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
}

public static AddressExt.Builder newBuilder() {
  return (AddressExt.Builder) DEFAULT_INSTANCE.createBuilder();
}
public static AddressExt.Builder newBuilder(AddressExt prototype) {
  return (AddressExt.Builder) DEFAULT_INSTANCE.createBuilder(prototype);
}

public static Parser<AddressExt> parser() {
  return DEFAULT_INSTANCE.getParserForType();
}
static {
  GeneratedMessageLite.registerDefaultInstance(AddressExt.class, DEFAULT_INSTANCE);
}

public static AddressExt parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
  return parseFrom(DEFAULT_INSTANCE, byteBuffer);
}

public static AddressExt parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
  return parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
}

private AddressExt() {
  email_ = "";
  middleName_ = "";
}



}
