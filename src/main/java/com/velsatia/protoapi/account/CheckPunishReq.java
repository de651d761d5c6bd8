package com.velsatia.protoapi.account;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class CheckPunishReq extends GeneratedMessageLite<CheckPunishReq, CheckPunishReq.Builder> implements CheckPunishReqOrBuilder {
   private CheckPunishReq() {
   }
public static final class Builder extends GeneratedMessageLite.Builder<CheckPunishReq, CheckPunishReq.Builder> implements CheckPunishReqOrBuilder {
   private Builder() {
    super(CheckPunishReq.getInstance());
   }
   public CheckPunishReq.Builder clearEmail() {
    copyOnWrite();
    CheckPunishReq.resetEmail(instance);
    return this;
   }
   public CheckPunishReq.Builder clearPhoneNumber() {
    copyOnWrite();
    CheckPunishReq.resetPhoneNumber(instance);
    return this;
   }
   @java.lang.Override
   public java.lang.String getEmail() {
    return instance.getEmail();
   }
   @java.lang.Override
   public com.google.protobuf.ByteString getEmailBytes() {
    return instance.getEmailBytes();
   }
   @java.lang.Override
   public java.lang.String getPhoneNumber() {
    return instance.getPhoneNumber();
   }
   @java.lang.Override
   public com.google.protobuf.ByteString getPhoneNumberBytes() {
    return instance.getPhoneNumberBytes();
   }
   public CheckPunishReq.Builder setEmail(java.lang.String value) {
    copyOnWrite();
    CheckPunishReq.assignEmail(instance, value);
    return this;
   }
   public CheckPunishReq.Builder setEmailBytes(
      com.google.protobuf.ByteString value) {
    copyOnWrite();
    CheckPunishReq.assignEmailBytes(instance, value);
    return this;
   }
   public CheckPunishReq.Builder setPhoneNumber(java.lang.String value) {
    copyOnWrite();
    CheckPunishReq.assignPhoneNumber(instance, value);
    return this;
   }
   public CheckPunishReq.Builder setPhoneNumberBytes(
      com.google.protobuf.ByteString value) {
    copyOnWrite();
    CheckPunishReq.assignPhoneNumberBytes(instance, value);
    return this;
   }
}
  public static final int EMAIL_FIELD_NUMBER = 1;
  private String email_ = "";
  public static void assignEmail(CheckPunishReq message, java.lang.String value) {
    message.setEmail(value);
  }

  public static void resetEmail(CheckPunishReq message) {
    message.clearEmail();
  }
  private void clearEmail() {
    
    email_ = getDefaultInstance().getEmail();
  }
  public static void assignEmailBytes(CheckPunishReq message, com.google.protobuf.ByteString value) {
    message.setEmailBytes(value);
  }
  public static final int PHONENUMBER_FIELD_NUMBER = 2;
  private String phoneNumber_ = "";
  public static void assignPhoneNumber(CheckPunishReq message, java.lang.String value) {
    message.setPhoneNumber(value);
  }

  public static void resetPhoneNumber(CheckPunishReq message) {
    message.clearPhoneNumber();
  }
  private void clearPhoneNumber() {
    
    phoneNumber_ = getDefaultInstance().getPhoneNumber();
  }
  public static void assignPhoneNumberBytes(CheckPunishReq message, com.google.protobuf.ByteString value) {
    message.setPhoneNumberBytes(value);
  }
  private static final CheckPunishReq DEFAULT_INSTANCE = new CheckPunishReq();

  static {
    GeneratedMessageLite.registerDefaultInstance(CheckPunishReq.class, DEFAULT_INSTANCE);
  }

  public static CheckPunishReq getInstance() {
    return DEFAULT_INSTANCE;
  }

  public static CheckPunishReq getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static CheckPunishReq.Builder newBuilder() {
    return (CheckPunishReq.Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static CheckPunishReq.Builder newBuilder(CheckPunishReq message) {
    return (CheckPunishReq.Builder) DEFAULT_INSTANCE.createBuilder(message);
  }

  public static com.google.protobuf.Parser<CheckPunishReq> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
  private void setEmail(
      java.lang.String value) {
    java.util.Objects.requireNonNull(value);
    email_ = value;
  }
  private void setEmailBytes(
      com.google.protobuf.ByteString value) {
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    email_ = value.toStringUtf8();
  }
  private void setPhoneNumber(
      java.lang.String value) {
    java.util.Objects.requireNonNull(value);
    phoneNumber_ = value;
  }
  private void setPhoneNumberBytes(
      com.google.protobuf.ByteString value) {
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    phoneNumber_ = value.toStringUtf8();
  }

  @java.lang.Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  public final java.lang.Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      java.lang.Object arg0, java.lang.Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new CheckPunishReq();
      }
      case NEW_BUILDER: {
        return new CheckPunishReq.Builder();
      }
      case BUILD_MESSAGE_INFO: {
          java.lang.Object[] objects = new java.lang.Object[] {
            "email_",
            "phoneNumber_",
          };
          java.lang.String info =
              "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\u0208";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<CheckPunishReq> parser = PARSER;
        if (parser == null) {
          synchronized (CheckPunishReq.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<CheckPunishReq>(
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


  @java.lang.Override
  public java.lang.String getEmail() {
    return email_;
  }
  @java.lang.Override
  public com.google.protobuf.ByteString getEmailBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(email_);
  }
  @java.lang.Override
  public java.lang.String getPhoneNumber() {
    return phoneNumber_;
  }
  @java.lang.Override
  public com.google.protobuf.ByteString getPhoneNumberBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(phoneNumber_);
  }

  private static volatile com.google.protobuf.Parser<CheckPunishReq> PARSER;

  public static CheckPunishReq parseFrom(
      ByteBuffer data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static CheckPunishReq parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static CheckPunishReq parseFrom(
      ByteString data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static CheckPunishReq parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static CheckPunishReq parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static CheckPunishReq parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static CheckPunishReq parseFrom(InputStream input) throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static CheckPunishReq parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry) throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static CheckPunishReq parseDelimitedFrom(InputStream input) throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static CheckPunishReq parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry) throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static CheckPunishReq parseFrom(
      CodedInputStream input) throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static CheckPunishReq parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry) throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
}
