package com.velsatia.protoapi.account;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.velsatia.protoapi.common.ResetPasswordEnum;

import java.io.IOException;
import java.util.Objects;

public final class ResetPasswordReq extends
    GeneratedMessageLite<ResetPasswordReq, ResetPasswordReq.Builder> implements
    // @@protoc_insertion_point(message_implements:com.velsatia.protoapi.account.ResetPasswordReq)
    ResetPasswordReqOrBuilder {
  private ResetPasswordReq() {
    token_ = "";
    firebaseIdToken_ = "";
    phoneNumber_ = "";
    verifyCode_ = "";
    password_ = "";
  }
  public static final int RESETPASSWORDTYPE_FIELD_NUMBER = 1;
  private int resetPasswordType_;
  /**
   * <code>.com.velsatia.protoapi.common.ResetPasswordEnum resetPasswordType = 1;</code>
   * @return The enum numeric value on the wire for resetPasswordType.
   */
  @Override public int getResetPasswordTypeValue() {
    return resetPasswordType_;
  }
  /**
   * <code>.com.velsatia.protoapi.common.ResetPasswordEnum resetPasswordType = 1;</code>
   * @return The resetPasswordType.
   */
  @Override public ResetPasswordEnum getResetPasswordType() {
    ResetPasswordEnum result = ResetPasswordEnum.forNumber(resetPasswordType_);
    return result == null ? ResetPasswordEnum.UNRECOGNIZED : result;
  }
  /**
   * <code>.com.velsatia.protoapi.common.ResetPasswordEnum resetPasswordType = 1;</code>
   * @param value The enum numeric value on the wire for resetPasswordType to set.
   */
  private void setResetPasswordTypeValue(int value) {
      resetPasswordType_ = value;
  }
  /**
   * <code>.com.velsatia.protoapi.common.ResetPasswordEnum resetPasswordType = 1;</code>
   * @param value The resetPasswordType to set.
   */
  private void setResetPasswordType(ResetPasswordEnum value) {
    resetPasswordType_ = value.getNumber();
    
  }
  /**
   * <code>.com.velsatia.protoapi.common.ResetPasswordEnum resetPasswordType = 1;</code>
   */
  private void clearResetPasswordType() {

    resetPasswordType_ = 0;
  }

  public static final int TOKEN_FIELD_NUMBER = 2;
  private String token_;
  /**
   * <code>string token = 2;</code>
   * @return The token.
   */
  @Override
  public String getToken() {
    return token_;
  }
  /**
   * <code>string token = 2;</code>
   * @return The bytes for token.
   */
  @Override
  public ByteString
      getTokenBytes() {
    return ByteString.copyFromUtf8(token_);
  }
  /**
   * <code>string token = 2;</code>
   * @param value The token to set.
   */
  private void setToken(
      String value) {
    Objects.requireNonNull(value);
  
    token_ = value;
  }
  /**
   * <code>string token = 2;</code>
   */
  private void clearToken() {

    token_ = getDefaultInstance().getToken();
  }
  /**
   * <code>string token = 2;</code>
   * @param value The bytes for token to set.
   */
  private void setTokenBytes(
      ByteString value) {
    AbstractMessageLite.checkByteStringIsUtf8(value);
    token_ = value.toStringUtf8();
    
  }

  public static final int FIREBASEIDTOKEN_FIELD_NUMBER = 3;
  private String firebaseIdToken_;
  /**
   * <code>string firebaseIdToken = 3;</code>
   * @return The firebaseIdToken.
   */
  @Override
  public String getFirebaseIdToken() {
    return firebaseIdToken_;
  }
  /**
   * <code>string firebaseIdToken = 3;</code>
   * @return The bytes for firebaseIdToken.
   */
  @Override
  public ByteString
      getFirebaseIdTokenBytes() {
    return ByteString.copyFromUtf8(firebaseIdToken_);
  }
  /**
   * <code>string firebaseIdToken = 3;</code>
   * @param value The firebaseIdToken to set.
   */
  private void setFirebaseIdToken(
      String value) {
    Objects.requireNonNull(value);
  
    firebaseIdToken_ = value;
  }
  /**
   * <code>string firebaseIdToken = 3;</code>
   */
  private void clearFirebaseIdToken() {

    firebaseIdToken_ = getDefaultInstance().getFirebaseIdToken();
  }
  /**
   * <code>string firebaseIdToken = 3;</code>
   * @param value The bytes for firebaseIdToken to set.
   */
  private void setFirebaseIdTokenBytes(
      ByteString value) {
    AbstractMessageLite.checkByteStringIsUtf8(value);
    firebaseIdToken_ = value.toStringUtf8();
    
  }

  public static final int PHONENUMBER_FIELD_NUMBER = 4;
  private String phoneNumber_;
  /**
   * <code>string phoneNumber = 4;</code>
   * @return The phoneNumber.
   */
  @Override
  public String getPhoneNumber() {
    return phoneNumber_;
  }
  /**
   * <code>string phoneNumber = 4;</code>
   * @return The bytes for phoneNumber.
   */
  @Override
  public ByteString
      getPhoneNumberBytes() {
    return ByteString.copyFromUtf8(phoneNumber_);
  }
  /**
   * <code>string phoneNumber = 4;</code>
   * @param value The phoneNumber to set.
   */
  private void setPhoneNumber(
      String value) {
    Objects.requireNonNull(value);
  
    phoneNumber_ = value;
  }
  /**
   * <code>string phoneNumber = 4;</code>
   */
  private void clearPhoneNumber() {

    phoneNumber_ = getDefaultInstance().getPhoneNumber();
  }
  /**
   * <code>string phoneNumber = 4;</code>
   * @param value The bytes for phoneNumber to set.
   */
  private void setPhoneNumberBytes(
      ByteString value) {
    AbstractMessageLite.checkByteStringIsUtf8(value);
    phoneNumber_ = value.toStringUtf8();
    
  }

  public static final int VERIFYCODE_FIELD_NUMBER = 5;
  private String verifyCode_;
  /**
   * <code>string verifyCode = 5;</code>
   * @return The verifyCode.
   */
  @Override
  public String getVerifyCode() {
    return verifyCode_;
  }
  /**
   * <code>string verifyCode = 5;</code>
   * @return The bytes for verifyCode.
   */
  @Override
  public ByteString
      getVerifyCodeBytes() {
    return ByteString.copyFromUtf8(verifyCode_);
  }
  /**
   * <code>string verifyCode = 5;</code>
   * @param value The verifyCode to set.
   */
  private void setVerifyCode(
      String value) {
    Objects.requireNonNull(value);
  
    verifyCode_ = value;
  }
  /**
   * <code>string verifyCode = 5;</code>
   */
  private void clearVerifyCode() {

    verifyCode_ = getDefaultInstance().getVerifyCode();
  }
  /**
   * <code>string verifyCode = 5;</code>
   * @param value The bytes for verifyCode to set.
   */
  private void setVerifyCodeBytes(
      ByteString value) {
    AbstractMessageLite.checkByteStringIsUtf8(value);
    verifyCode_ = value.toStringUtf8();
    
  }

  public static final int PASSWORD_FIELD_NUMBER = 6;
  private String password_;
  /**
   * <code>string password = 6;</code>
   * @return The password.
   */
  @Override
  public String getPassword() {
    return password_;
  }
  /**
   * <code>string password = 6;</code>
   * @return The bytes for password.
   */
  @Override
  public ByteString
      getPasswordBytes() {
    return ByteString.copyFromUtf8(password_);
  }
  /**
   * <code>string password = 6;</code>
   * @param value The password to set.
   */
  private void setPassword(
      String value) {
    Objects.requireNonNull(value);
  
    password_ = value;
  }
  /**
   * <code>string password = 6;</code>
   */
  private void clearPassword() {

    password_ = getDefaultInstance().getPassword();
  }
  /**
   * <code>string password = 6;</code>
   * @param value The bytes for password to set.
   */
  private void setPasswordBytes(
      ByteString value) {
    AbstractMessageLite.checkByteStringIsUtf8(value);
    password_ = value.toStringUtf8();
    
  }

  public static ResetPasswordReq parseFrom(
      java.nio.ByteBuffer data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static ResetPasswordReq parseFrom(
      java.nio.ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ResetPasswordReq parseFrom(ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static ResetPasswordReq parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ResetPasswordReq parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static ResetPasswordReq parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ResetPasswordReq parseFrom(java.io.InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static ResetPasswordReq parseFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static ResetPasswordReq parseDelimitedFrom(java.io.InputStream input)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static ResetPasswordReq parseDelimitedFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static ResetPasswordReq parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static ResetPasswordReq parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(ResetPasswordReq prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * Protobuf type {@code com.velsatia.protoapi.account.ResetPasswordReq}
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        ResetPasswordReq, Builder> implements
      // @@protoc_insertion_point(builder_implements:com.velsatia.protoapi.account.ResetPasswordReq)
      ResetPasswordReqOrBuilder {
    // Construct using com.velsatia.protoapi.account.ResetPasswordReq.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>.com.velsatia.protoapi.common.ResetPasswordEnum resetPasswordType = 1;</code>
     * @return The enum numeric value on the wire for resetPasswordType.
     */
    @Override
    public int getResetPasswordTypeValue() {
      return instance.getResetPasswordTypeValue();
    }
    /**
     * <code>.com.velsatia.protoapi.common.ResetPasswordEnum resetPasswordType = 1;</code>
     * @param value The enum numeric value on the wire for resetPasswordType to set.
     * @return This builder for chaining.
     */
    public Builder setResetPasswordTypeValue(int value) {
      copyOnWrite();
      instance.setResetPasswordTypeValue(value);
      return this;
    }
    /**
     * <code>.com.velsatia.protoapi.common.ResetPasswordEnum resetPasswordType = 1;</code>
     * @return The resetPasswordType.
     */
    @Override
    public ResetPasswordEnum getResetPasswordType() {
      return instance.getResetPasswordType();
    }
    /**
     * <code>.com.velsatia.protoapi.common.ResetPasswordEnum resetPasswordType = 1;</code>
     * @param value The resetPasswordType to set.
     * @return This builder for chaining.
     */
    public Builder setResetPasswordType(ResetPasswordEnum value) {
      copyOnWrite();
      instance.setResetPasswordType(value);
      return this;
    }
    /**
     * <code>.com.velsatia.protoapi.common.ResetPasswordEnum resetPasswordType = 1;</code>
     * @return This builder for chaining.
     */
    public Builder clearResetPasswordType() {
      copyOnWrite();
      instance.clearResetPasswordType();
      return this;
    }

    /**
     * <code>string token = 2;</code>
     * @return The token.
     */
    @Override
    public String getToken() {
      return instance.getToken();
    }
    /**
     * <code>string token = 2;</code>
     * @return The bytes for token.
     */
    @Override
    public ByteString
        getTokenBytes() {
      return instance.getTokenBytes();
    }
    /**
     * <code>string token = 2;</code>
     * @param value The token to set.
     * @return This builder for chaining.
     */
    public Builder setToken(
        String value) {
      copyOnWrite();
      instance.setToken(value);
      return this;
    }
    /**
     * <code>string token = 2;</code>
     * @return This builder for chaining.
     */
    public Builder clearToken() {
      copyOnWrite();
      instance.clearToken();
      return this;
    }
    /**
     * <code>string token = 2;</code>
     * @param value The bytes for token to set.
     * @return This builder for chaining.
     */
    public Builder setTokenBytes(
        ByteString value) {
      copyOnWrite();
      instance.setTokenBytes(value);
      return this;
    }

    /**
     * <code>string firebaseIdToken = 3;</code>
     * @return The firebaseIdToken.
     */
    @Override
    public String getFirebaseIdToken() {
      return instance.getFirebaseIdToken();
    }
    /**
     * <code>string firebaseIdToken = 3;</code>
     * @return The bytes for firebaseIdToken.
     */
    @Override
    public ByteString
        getFirebaseIdTokenBytes() {
      return instance.getFirebaseIdTokenBytes();
    }
    /**
     * <code>string firebaseIdToken = 3;</code>
     * @param value The firebaseIdToken to set.
     * @return This builder for chaining.
     */
    public Builder setFirebaseIdToken(
        String value) {
      copyOnWrite();
      instance.setFirebaseIdToken(value);
      return this;
    }
    /**
     * <code>string firebaseIdToken = 3;</code>
     * @return This builder for chaining.
     */
    public Builder clearFirebaseIdToken() {
      copyOnWrite();
      instance.clearFirebaseIdToken();
      return this;
    }
    /**
     * <code>string firebaseIdToken = 3;</code>
     * @param value The bytes for firebaseIdToken to set.
     * @return This builder for chaining.
     */
    public Builder setFirebaseIdTokenBytes(
        ByteString value) {
      copyOnWrite();
      instance.setFirebaseIdTokenBytes(value);
      return this;
    }

    /**
     * <code>string phoneNumber = 4;</code>
     * @return The phoneNumber.
     */
    @Override
    public String getPhoneNumber() {
      return instance.getPhoneNumber();
    }
    /**
     * <code>string phoneNumber = 4;</code>
     * @return The bytes for phoneNumber.
     */
    @Override
    public ByteString
        getPhoneNumberBytes() {
      return instance.getPhoneNumberBytes();
    }
    /**
     * <code>string phoneNumber = 4;</code>
     * @param value The phoneNumber to set.
     * @return This builder for chaining.
     */
    public Builder setPhoneNumber(
        String value) {
      copyOnWrite();
      instance.setPhoneNumber(value);
      return this;
    }
    /**
     * <code>string phoneNumber = 4;</code>
     * @return This builder for chaining.
     */
    public Builder clearPhoneNumber() {
      copyOnWrite();
      instance.clearPhoneNumber();
      return this;
    }
    /**
     * <code>string phoneNumber = 4;</code>
     * @param value The bytes for phoneNumber to set.
     * @return This builder for chaining.
     */
    public Builder setPhoneNumberBytes(
        ByteString value) {
      copyOnWrite();
      instance.setPhoneNumberBytes(value);
      return this;
    }

    /**
     * <code>string verifyCode = 5;</code>
     * @return The verifyCode.
     */
    @Override
    public String getVerifyCode() {
      return instance.getVerifyCode();
    }
    /**
     * <code>string verifyCode = 5;</code>
     * @return The bytes for verifyCode.
     */
    @Override
    public ByteString
        getVerifyCodeBytes() {
      return instance.getVerifyCodeBytes();
    }
    /**
     * <code>string verifyCode = 5;</code>
     * @param value The verifyCode to set.
     * @return This builder for chaining.
     */
    public Builder setVerifyCode(
        String value) {
      copyOnWrite();
      instance.setVerifyCode(value);
      return this;
    }
    /**
     * <code>string verifyCode = 5;</code>
     * @return This builder for chaining.
     */
    public Builder clearVerifyCode() {
      copyOnWrite();
      instance.clearVerifyCode();
      return this;
    }
    /**
     * <code>string verifyCode = 5;</code>
     * @param value The bytes for verifyCode to set.
     * @return This builder for chaining.
     */
    public Builder setVerifyCodeBytes(
        ByteString value) {
      copyOnWrite();
      instance.setVerifyCodeBytes(value);
      return this;
    }

    /**
     * <code>string password = 6;</code>
     * @return The password.
     */
    @Override
    public String getPassword() {
      return instance.getPassword();
    }
    /**
     * <code>string password = 6;</code>
     * @return The bytes for password.
     */
    @Override
    public ByteString
        getPasswordBytes() {
      return instance.getPasswordBytes();
    }
    /**
     * <code>string password = 6;</code>
     * @param value The password to set.
     * @return This builder for chaining.
     */
    public Builder setPassword(
        String value) {
      copyOnWrite();
      instance.setPassword(value);
      return this;
    }
    /**
     * <code>string password = 6;</code>
     * @return This builder for chaining.
     */
    public Builder clearPassword() {
      copyOnWrite();
      instance.clearPassword();
      return this;
    }
    /**
     * <code>string password = 6;</code>
     * @param value The bytes for password to set.
     * @return This builder for chaining.
     */
    public Builder setPasswordBytes(
        ByteString value) {
      copyOnWrite();
      instance.setPasswordBytes(value);
      return this;
    }

    // @@protoc_insertion_point(builder_scope:com.velsatia.protoapi.account.ResetPasswordReq)
  }
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  public final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new ResetPasswordReq();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "resetPasswordType_",
            "token_",
            "firebaseIdToken_",
            "phoneNumber_",
            "verifyCode_",
            "password_",
          };
          String info =
              "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0000\u0000\u0001\f\u0002Ȉ\u0003Ȉ" +
              "\u0004Ȉ\u0005Ȉ\u0006Ȉ";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<ResetPasswordReq> parser = PARSER;
        if (parser == null) {
          synchronized (ResetPasswordReq.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<ResetPasswordReq>(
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


  // @@protoc_insertion_point(class_scope:com.velsatia.protoapi.account.ResetPasswordReq)
  private static final ResetPasswordReq DEFAULT_INSTANCE;
  static {
    ResetPasswordReq defaultInstance = new ResetPasswordReq();
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      ResetPasswordReq.class, defaultInstance);
  }

  public static ResetPasswordReq getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<ResetPasswordReq> PARSER;

  public static com.google.protobuf.Parser<ResetPasswordReq> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
