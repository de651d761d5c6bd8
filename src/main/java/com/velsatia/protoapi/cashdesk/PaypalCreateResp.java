package com.velsatia.protoapi.cashdesk;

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

public final class PaypalCreateResp extends GeneratedMessageLite<PaypalCreateResp, PaypalCreateResp.Builder> implements PaypalCreateRespOrBuilder {
  private static final PaypalCreateResp DEFAULT_INSTANCE;
  public static final int REDIRECTURL_FIELD_NUMBER = 1;
  private String reDirectUrl_ = "";
  private static volatile Parser<PaypalCreateResp> PARSER;
  
  private PaypalCreateResp() {
  }
  
  public String getReDirectUrl() {
    return reDirectUrl_;
  }
  
  private void setReDirectUrl(String value) {
    if (value == null) throw new NullPointerException();
    reDirectUrl_ = value;
  }
  
  private void clearReDirectUrl() {
    
    reDirectUrl_ = getDefaultInstance().getReDirectUrl();
  }
  
  public ByteString getReDirectUrlBytes() {
    return ByteString.copyFromUtf8(reDirectUrl_);
  }
  
  private void setReDirectUrlBytes(ByteString value) {
    AbstractMessageLite.checkByteStringIsUtf8(value);
    reDirectUrl_ = value.toStringUtf8();
  }
  
  public static PaypalCreateResp parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  
  public static PaypalCreateResp parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  
  public static PaypalCreateResp parseFrom(InputStream input) throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  
  
  
  public static PaypalCreateResp parseFrom(CodedInputStream input) throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  
  
  
  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  
  
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        PaypalCreateResp, Builder> implements
      PaypalCreateRespOrBuilder {
    
    private Builder() {
      super(DEFAULT_INSTANCE);
    }
    
    
    public String getReDirectUrl() {
      return instance.getReDirectUrl();
    }
    
    public Builder setReDirectUrl(String value) {
      copyOnWrite();
      instance.setReDirectUrl(value);
      return this;
    }
    
    public Builder clearReDirectUrl() {
      copyOnWrite();
      instance.clearReDirectUrl();
      return this;
    }
    
    
    public ByteString getReDirectUrlBytes() {
      return instance.getReDirectUrlBytes();
    }
    
    public Builder setReDirectUrlBytes(ByteString value) {
      copyOnWrite();
      instance.setReDirectUrlBytes(value);
      return this;
    }
    
    
    
  }
  @Override
  @SuppressWarnings("unchecked")
  public final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new PaypalCreateResp();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
        Object[] objects = new Object[] {
            "reDirectUrl_",
        };
        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE,
            "\0\u0001\0\0\u0001\u0001\u0001\0\0\0\u0001\u0208", objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        if (PARSER == null) {    synchronized (PaypalCreateResp.class) {
            if (PARSER == null) {
              PARSER = new DefaultInstanceBasedParser<PaypalCreateResp>(
                  DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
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
  
  
  static {
    DEFAULT_INSTANCE = new PaypalCreateResp();
    GeneratedMessageLite.registerDefaultInstance(PaypalCreateResp.class, DEFAULT_INSTANCE);
  }
  
  public static PaypalCreateResp getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }
  
  public static Builder newBuilder(PaypalCreateResp prototype) {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }
  
  public static PaypalCreateResp parseFrom(ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  
  public static PaypalCreateResp parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static PaypalCreateResp parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static PaypalCreateResp parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static PaypalCreateResp parseFrom(InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  
  public static PaypalCreateResp parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static PaypalCreateResp parseDelimitedFrom(InputStream input)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static PaypalCreateResp parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static Parser<PaypalCreateResp> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
  
  public static PaypalCreateResp defaultInstance() {
    return DEFAULT_INSTANCE;
  }
  
  public static void setReDirectUrlOn(PaypalCreateResp instance, String value) {
    instance.setReDirectUrl(value);
  }
  
  public static void clearReDirectUrlOn(PaypalCreateResp instance) {
    instance.clearReDirectUrl();
  }
  
  public static void setReDirectUrlBytesOn(
      PaypalCreateResp instance, ByteString value) {
    instance.setReDirectUrlBytes(value);
  }
  
  
}
