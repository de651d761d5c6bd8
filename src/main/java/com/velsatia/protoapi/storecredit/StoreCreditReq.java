package com.velsatia.protoapi.storecredit;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Objects;

public final class StoreCreditReq extends GeneratedMessageLite<StoreCreditReq, StoreCreditReq.Builder> implements StoreCreditReqOrBuilder {
  public static final int APPNAME_FIELD_NUMBER = 2;
  private static final StoreCreditReq DEFAULT_INSTANCE;
  public static final int ORDERID_FIELD_NUMBER = 1;
  private static volatile Parser<StoreCreditReq> PARSER = null;
  private String appName_;
  private int orderId_;

  static {
    StoreCreditReq storeCreditReq = new StoreCreditReq();
    DEFAULT_INSTANCE = storeCreditReq;
    GeneratedMessageLite.registerDefaultInstance(StoreCreditReq.class, storeCreditReq);
  }

  private StoreCreditReq() {
    String name = "";
    this.appName_ = name;
  }

  private void clearAppName() {
    this.appName_ = getDefaultInstance().getAppName();
  }

  private void clearOrderId() {
    this.orderId_ = 0;
  }

  public static StoreCreditReq getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }

  public static Builder newBuilder(StoreCreditReq prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static StoreCreditReq parseDelimitedFrom(InputStream input) throws IOException {
    return (StoreCreditReq) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }

  public static StoreCreditReq parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return (StoreCreditReq) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static StoreCreditReq parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
    return (StoreCreditReq) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static StoreCreditReq parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return (StoreCreditReq) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static StoreCreditReq parseFrom(ByteString data) throws InvalidProtocolBufferException {
    return (StoreCreditReq) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static StoreCreditReq parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return (StoreCreditReq) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static StoreCreditReq parseFrom(CodedInputStream input) throws IOException {
    return (StoreCreditReq) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static StoreCreditReq parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return (StoreCreditReq) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static StoreCreditReq parseFrom(InputStream input) throws IOException {
    return (StoreCreditReq) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static StoreCreditReq parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return (StoreCreditReq) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static StoreCreditReq parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return (StoreCreditReq) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static StoreCreditReq parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return (StoreCreditReq) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static Parser<StoreCreditReq> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  private void setAppName(String value) {
    Objects.requireNonNull(value);
    this.appName_ = value;
  }

  private void setAppNameBytes(ByteString value) {
    AbstractMessageLite.checkByteStringIsUtf8(value);
    this.appName_ = value.toStringUtf8();
  }

  private void setOrderId(int value) {
    this.orderId_ = value;
  }

  @Override
  public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new StoreCreditReq();
      case NEW_BUILDER:
        return new Builder();
      case BUILD_MESSAGE_INFO:
        return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0004\u0002Ȉ", new Object[]{"orderId_", "appName_"});
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER:
        Parser<StoreCreditReq> parser = PARSER;
        if (parser == null) {
          synchronized (StoreCreditReq.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      case GET_MEMOIZED_IS_INITIALIZED:
        return (byte) 1;
      case SET_MEMOIZED_IS_INITIALIZED:
        return null;
      default:
        throw new UnsupportedOperationException();
    }
  }

  public String getAppName() {
    return this.appName_;
  }

  public ByteString getAppNameBytes() {
    return ByteString.copyFromUtf8(this.appName_);
  }

  public int getOrderId() {
    return this.orderId_;
  }

  public static final class Builder extends GeneratedMessageLite.Builder<StoreCreditReq, Builder> implements StoreCreditReqOrBuilder {
    private Builder() {
      super(StoreCreditReq.DEFAULT_INSTANCE);
    }

    public Builder clearAppName() {
      copyOnWrite();
      ((StoreCreditReq) this.instance).clearAppName();
      return this;
    }

    public Builder clearOrderId() {
      copyOnWrite();
      ((StoreCreditReq) this.instance).clearOrderId();
      return this;
    }

    public String getAppName() {
      return ((StoreCreditReq) this.instance).getAppName();
    }

    public ByteString getAppNameBytes() {
      return ((StoreCreditReq) this.instance).getAppNameBytes();
    }

    public int getOrderId() {
      return ((StoreCreditReq) this.instance).getOrderId();
    }

    public Builder setAppName(String value) {
      copyOnWrite();
      ((StoreCreditReq) this.instance).setAppName(value);
      return this;
    }

    public Builder setAppNameBytes(ByteString value) {
      copyOnWrite();
      ((StoreCreditReq) this.instance).setAppNameBytes(value);
      return this;
    }

    public Builder setOrderId(int value) {
      copyOnWrite();
      ((StoreCreditReq) this.instance).setOrderId(value);
      return this;
    }
  }
}
