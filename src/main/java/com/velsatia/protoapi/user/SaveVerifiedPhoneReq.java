package com.velsatia.protoapi.user;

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

public final class SaveVerifiedPhoneReq extends
    GeneratedMessageLite<
        SaveVerifiedPhoneReq, SaveVerifiedPhoneReq.Builder> implements
    SaveVerifiedPhoneReqOrBuilder {
  private SaveVerifiedPhoneReq() {
    phone_ = "";
    token_ = "";
    verificationCode_ = "";
  }

  public static SaveVerifiedPhoneReq defaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static void setPhoneOf(SaveVerifiedPhoneReq obj, String value) {
    obj.setPhone(value);
  }

  public static void setPhoneBytesOf(SaveVerifiedPhoneReq obj, ByteString value) {
    obj.setPhoneBytes(value);
  }

  public static void setTokenOf(SaveVerifiedPhoneReq obj, String value) {
    obj.setToken(value);
  }

  public static void setTokenBytesOf(SaveVerifiedPhoneReq obj, ByteString value) {
    obj.setTokenBytes(value);
  }

  public static void setOrderIdOf(SaveVerifiedPhoneReq obj, long value) {
    obj.setOrderId(value);
  }

  public static void setVerificationCodeOf(SaveVerifiedPhoneReq obj, String value) {
    obj.setVerificationCode(value);
  }

  public static void setVerificationCodeBytesOf(SaveVerifiedPhoneReq obj, ByteString value) {
    obj.setVerificationCodeBytes(value);
  }

  public static void clearPhoneOf(SaveVerifiedPhoneReq obj) {
    obj.clearPhone();
  }

  public static void clearTokenOf(SaveVerifiedPhoneReq obj) {
    obj.clearToken();
  }

  public static void clearOrderIdOf(SaveVerifiedPhoneReq obj) {
    obj.clearOrderId();
  }

  public static void clearVerificationCodeOf(SaveVerifiedPhoneReq obj) {
    obj.clearVerificationCode();
  }

  public static final class Builder extends
          GeneratedMessageLite.Builder<
              SaveVerifiedPhoneReq, Builder> implements
          SaveVerifiedPhoneReqOrBuilder {
    // Construct using com.velsatia.protoapi.user.SaveVerifiedPhoneReq.newBuilder()
    private Builder() {
      super(defaultInstance());
    }

    @Override
    public String getPhone() {
      return instance.getPhone();
    }

    @Override
    public ByteString getPhoneBytes() {
      return instance.getPhoneBytes();
    }

    public Builder setPhone(String value) {
      copyOnWrite();
      setPhoneOf(instance, value);
      return this;
    }

    public Builder clearPhone() {
      copyOnWrite();
      clearPhoneOf(instance);
      return this;
    }

    public Builder setPhoneBytes(
        ByteString value) {
      copyOnWrite();
      setPhoneBytesOf(instance, value);
      return this;
    }


    @Override
    public String getToken() {
      return instance.getToken();
    }

    @Override

    public ByteString getTokenBytes() {
      return instance.getTokenBytes();
    }

    public Builder setToken(String value) {
      copyOnWrite();
      setTokenOf(instance, value);
      return this;
    }

    public Builder clearToken() {
      copyOnWrite();
      clearTokenOf(instance);
      return this;
    }

    public Builder setTokenBytes(
        ByteString value) {
      copyOnWrite();
      setTokenBytesOf(instance, value);
      return this;
    }

    @Override
    public long getOrderId() {
      return instance.getOrderId();
    }

    public Builder setOrderId(long value) {
      copyOnWrite();
      setOrderIdOf(instance, value);
      return this;
    }

    public Builder clearOrderId() {
      copyOnWrite();
      clearOrderIdOf(instance);
      return this;
    }


    @Override
    public String getVerificationCode() {
      return instance.getVerificationCode();
    }

    @Override

    public ByteString getVerificationCodeBytes() {
      return instance.getVerificationCodeBytes();
    }

    public Builder setVerificationCode(String value) {
      copyOnWrite();
      setVerificationCodeOf(instance, value);
      return this;
    }

    public Builder clearVerificationCode() {
      copyOnWrite();
      clearVerificationCodeOf(instance);
      return this;
    }

    public Builder setVerificationCodeBytes(
        ByteString value) {
      copyOnWrite();
      setVerificationCodeBytesOf(instance, value);
      return this;
    }

  }

  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  public final Object dynamicMethod(
          MethodToInvoke method,
          Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new SaveVerifiedPhoneReq();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
        Object[] objects = new Object[]{
            "phone_",
            "token_",
            "orderId_",
            "verificationCode_",
        };
        // Field layout descriptor for the lite runtime
        String info =
            "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0002\u0004\u0208";
        return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<SaveVerifiedPhoneReq> parser = PARSER;
        if (parser == null) {
          synchronized (SaveVerifiedPhoneReq.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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
      default: {
        throw new UnsupportedOperationException();
      }
    }
  }


  public static final int PHONE_FIELD_NUMBER = 1;
  private String phone_;

  @Override
  public String getPhone() {
    return phone_;
  }

  @Override
  public ByteString getPhoneBytes() {
    return ByteString.copyFromUtf8(phone_);
  }

  private void setPhone(String value) {
    Objects.requireNonNull(value);
    phone_ = value;
  }

  private void setPhoneBytes(
      ByteString value) {
    AbstractMessageLite.checkByteStringIsUtf8(value);
    phone_ = value.toStringUtf8();;
  }

  private void clearPhone() {

    phone_ = getDefaultInstance().getPhone();
  }

  public static final int TOKEN_FIELD_NUMBER = 2;
  private String token_;

  @Override
  public String getToken() {
    return token_;
  }

  @Override
  public ByteString getTokenBytes() {
    return ByteString.copyFromUtf8(token_);
  }

  private void setToken(String value) {
    Objects.requireNonNull(value);
    token_ = value;
  }

  private void setTokenBytes(
      ByteString value) {
    AbstractMessageLite.checkByteStringIsUtf8(value);
    token_ = value.toStringUtf8();;
  }

  private void clearToken() {

    token_ = getDefaultInstance().getToken();
  }

  public static final int ORDERID_FIELD_NUMBER = 3;
  private long orderId_;

  @Override
  public long getOrderId() {
    return orderId_;
  }

  private void setOrderId(long value) {

    orderId_ = value;
  }

  private void clearOrderId() {

    orderId_ = 0L;
  }

  public static final int VERIFICATIONCODE_FIELD_NUMBER = 4;
  private String verificationCode_;

  @Override
  public String getVerificationCode() {
    return verificationCode_;
  }

  @Override
  public ByteString getVerificationCodeBytes() {
    return ByteString.copyFromUtf8(verificationCode_);
  }

  private void setVerificationCode(String value) {
    Objects.requireNonNull(value);
    verificationCode_ = value;
  }

  private void setVerificationCodeBytes(
      ByteString value) {
    AbstractMessageLite.checkByteStringIsUtf8(value);
    verificationCode_ = value.toStringUtf8();;
  }

  private void clearVerificationCode() {

    verificationCode_ = getDefaultInstance().getVerificationCode();
  }

  private static final SaveVerifiedPhoneReq DEFAULT_INSTANCE;

  static {
    DEFAULT_INSTANCE = new SaveVerifiedPhoneReq();
    GeneratedMessageLite.registerDefaultInstance(SaveVerifiedPhoneReq.class, DEFAULT_INSTANCE);
  }

  public static SaveVerifiedPhoneReq getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<SaveVerifiedPhoneReq> PARSER;

  public static Parser<SaveVerifiedPhoneReq> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  public static SaveVerifiedPhoneReq parseFrom(ByteBuffer data)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }

  public static SaveVerifiedPhoneReq parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static SaveVerifiedPhoneReq parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }

  public static SaveVerifiedPhoneReq parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static SaveVerifiedPhoneReq parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }

  public static SaveVerifiedPhoneReq parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static SaveVerifiedPhoneReq parseFrom(InputStream input)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }

  public static SaveVerifiedPhoneReq parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static SaveVerifiedPhoneReq parseDelimitedFrom(InputStream input)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }

  public static SaveVerifiedPhoneReq parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static SaveVerifiedPhoneReq parseFrom(
      CodedInputStream input)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }

  public static SaveVerifiedPhoneReq parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }

  public static Builder newBuilder(SaveVerifiedPhoneReq prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

}
