package com.velsatia.protoapi.account;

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

public final class VerifyCustomerEmailCodeReq extends GeneratedMessageLite<VerifyCustomerEmailCodeReq, VerifyCustomerEmailCodeReq.Builder> implements VerifyCustomerEmailCodeReqOrBuilder {
  public static final int EMAIL_FIELD_NUMBER = 1;
  private static volatile Parser<VerifyCustomerEmailCodeReq> PARSER;
  public static final int VERIFYCODE_FIELD_NUMBER = 2;
  private static final VerifyCustomerEmailCodeReq DEFAULT_INSTANCE;
  private String email_;
  private String verifyCode_;

  private VerifyCustomerEmailCodeReq() {
    this.email_ = "";
    this.verifyCode_ = "";
  }

  @Override
  // com.velsatia.protoapi.account.VerifyCustomerEmailCodeReqOrBuilder
  public String getEmail() {
    return this.email_;
  }

  @Override
  // com.velsatia.protoapi.account.VerifyCustomerEmailCodeReqOrBuilder
  public ByteString getEmailBytes() {
    return ByteString.copyFromUtf8(this.email_);
  }

  private void setEmail(String value) {
    Objects.requireNonNull(value);
    this.email_ = value;
  }

  private void clearEmail() {
    this.email_ = getDefaultInstance().getEmail();
  }

  private void setEmailBytes(ByteString value) {
    AbstractMessageLite.checkByteStringIsUtf8(value);
    this.email_ = value.toStringUtf8();
  }

  @Override
  // com.velsatia.protoapi.account.VerifyCustomerEmailCodeReqOrBuilder
  public String getVerifyCode() {
    return this.verifyCode_;
  }

  @Override
  // com.velsatia.protoapi.account.VerifyCustomerEmailCodeReqOrBuilder
  public ByteString getVerifyCodeBytes() {
    return ByteString.copyFromUtf8(this.verifyCode_);
  }

  private void setVerifyCode(String value) {
    Objects.requireNonNull(value);
    this.verifyCode_ = value;
  }

  private void clearVerifyCode() {
    this.verifyCode_ = getDefaultInstance().getVerifyCode();
  }

  private void setVerifyCodeBytes(ByteString value) {
    AbstractMessageLite.checkByteStringIsUtf8(value);
    this.verifyCode_ = value.toStringUtf8();
  }

  public static VerifyCustomerEmailCodeReq parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static VerifyCustomerEmailCodeReq parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static VerifyCustomerEmailCodeReq parseFrom(ByteString data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static VerifyCustomerEmailCodeReq parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static VerifyCustomerEmailCodeReq parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static VerifyCustomerEmailCodeReq parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static VerifyCustomerEmailCodeReq parseFrom(InputStream input) throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static VerifyCustomerEmailCodeReq parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static VerifyCustomerEmailCodeReq parseDelimitedFrom(InputStream input) throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }

  public static VerifyCustomerEmailCodeReq parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static VerifyCustomerEmailCodeReq parseFrom(CodedInputStream input) throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static VerifyCustomerEmailCodeReq parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }

  public static Builder newBuilder(VerifyCustomerEmailCodeReq prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  @Override
  public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new VerifyCustomerEmailCodeReq();
      case NEW_BUILDER:
        return new Builder();
      case BUILD_MESSAGE_INFO:
        return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\u0208", new Object[]{"email_", "verifyCode_"});
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER:
        Parser<VerifyCustomerEmailCodeReq> parser = PARSER;
        if (parser == null) {
          synchronized (VerifyCustomerEmailCodeReq.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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

  static {
    VerifyCustomerEmailCodeReq defaultInstance = new VerifyCustomerEmailCodeReq();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(VerifyCustomerEmailCodeReq.class, defaultInstance);
  }

  public static final class Builder extends GeneratedMessageLite.Builder<VerifyCustomerEmailCodeReq, Builder> implements VerifyCustomerEmailCodeReqOrBuilder {

    @Override // com.velsatia.protoapi.account.VerifyCustomerEmailCodeReqOrBuilder
    public String getEmail() {
      return this.instance.getEmail();
    }

    @Override // com.velsatia.protoapi.account.VerifyCustomerEmailCodeReqOrBuilder
    public ByteString getEmailBytes() {
      return this.instance.getEmailBytes();
    }

    public Builder setEmail(String value) {
      copyOnWrite();
      this.instance.setEmail(value);
      return this;
    }

    public Builder clearEmail() {
      copyOnWrite();
      this.instance.clearEmail();
      return this;
    }

    public Builder setEmailBytes(ByteString value) {
      copyOnWrite();
      this.instance.setEmailBytes(value);
      return this;
    }

    @Override // com.velsatia.protoapi.account.VerifyCustomerEmailCodeReqOrBuilder
    public String getVerifyCode() {
      return this.instance.getVerifyCode();
    }

    @Override // com.velsatia.protoapi.account.VerifyCustomerEmailCodeReqOrBuilder
    public ByteString getVerifyCodeBytes() {
      return this.instance.getVerifyCodeBytes();
    }

    public Builder setVerifyCode(String value) {
      copyOnWrite();
      this.instance.setVerifyCode(value);
      return this;
    }

    public Builder clearVerifyCode() {
      copyOnWrite();
      this.instance.clearVerifyCode();
      return this;
    }

    public Builder setVerifyCodeBytes(ByteString value) {
      copyOnWrite();
      this.instance.setVerifyCodeBytes(value);
      return this;
    }

    private Builder() {
      super(VerifyCustomerEmailCodeReq.DEFAULT_INSTANCE);
    }
  }

  public static VerifyCustomerEmailCodeReq getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static Parser<VerifyCustomerEmailCodeReq> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
