package com.velsatia.protoapi.account;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.velsatia.protoapi.common.Result;

/**
 * Protobuf type {@code ResetPasswordFakeResp}
 */
public final class ResetPasswordFakeResp extends
    GeneratedMessageLite<ResetPasswordFakeResp, ResetPasswordFakeResp.Builder> implements
    ResetPasswordFakeRespOrBuilder {
  private ResetPasswordFakeResp() {
    data_ = "";
  }

  public static final int RESULT_FIELD_NUMBER = 1;
  private Result result_;

  /**
   * <code>Result result = 1;</code>
   */
  @java.lang.Override
  public boolean hasResult() {
    return result_ != null;
  }

  /**
   * <code>Result result = 1;</code>
   */
  @java.lang.Override
  public Result getResult() {
    return result_ == null ? Result.getDefaultInstance() : result_;
  }

  /**
   * <code>Result result = 1;</code>
   */
  private void setResult(Result value) {
    value.getClass();
    result_ = value;
  }

  /**
   * <code>Result result = 1;</code>
   */
  private void mergeResult(Result value) {
    value.getClass();
    if (result_ != null
        && result_ != Result.getDefaultInstance()) {
      result_ =
        Result.newBuilder(result_).mergeFrom(value).buildPartial();
    } else {
      result_ = value;
    }
  }

  /**
   * <code>Result result = 1;</code>
   */
  private void clearResult() {
    result_ = null;
  }

  public static final int DATA_FIELD_NUMBER = 2;
  private java.lang.String data_;

  /**
   * <code>string data = 2;</code>
   */
  @java.lang.Override
  public java.lang.String getData() {
    return data_;
  }

  /**
   * <code>string data = 2;</code>
   */
  @java.lang.Override
  public ByteString
      getDataBytes() {
    return ByteString.copyFromUtf8(data_);
  }

  /**
   * <code>string data = 2;</code>
   */
  private void setData(
      java.lang.String value) {
    value.getClass();
    data_ = value;
  }

  /**
   * <code>string data = 2;</code>
   */
  private void clearData() {
    data_ = getDefaultInstance().getData();
  }

  /**
   * <code>string data = 2;</code>
   */
  private void setDataBytes(
      ByteString value) {
    checkByteStringIsUtf8(value);
    data_ = value.toStringUtf8();
  }

  public static ResetPasswordFakeResp parseFrom(
      java.nio.ByteBuffer data)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }
  public static ResetPasswordFakeResp parseFrom(
      java.nio.ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ResetPasswordFakeResp parseFrom(ByteString data)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }
  public static ResetPasswordFakeResp parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ResetPasswordFakeResp parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }
  public static ResetPasswordFakeResp parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ResetPasswordFakeResp parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }
  public static ResetPasswordFakeResp parseFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }


  public static ResetPasswordFakeResp parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static ResetPasswordFakeResp parseDelimitedFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static ResetPasswordFakeResp parseFrom(
      CodedInputStream input)
      throws java.io.IOException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }
  public static ResetPasswordFakeResp parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(ResetPasswordFakeResp prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * Protobuf type {@code ResetPasswordFakeResp}
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        ResetPasswordFakeResp, Builder> implements
      ResetPasswordFakeRespOrBuilder {
    // Construct using com.velsatia.protoapi.account.ResetPasswordFakeResp.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>Result result = 1;</code>
     */
    @java.lang.Override
    public boolean hasResult() {
      return instance.hasResult();
    }
    /**
     * <code>Result result = 1;</code>
     */
    @java.lang.Override
    public Result getResult() {
      return instance.getResult();
    }
    /**
     * <code>Result result = 1;</code>
     */
    public Builder setResult(Result value) {
      copyOnWrite();
      instance.setResult(value);
      return this;
      }
    /**
     * <code>Result result = 1;</code>
     */
    public Builder setResult(
        Result.Builder builderForValue) {
      copyOnWrite();
      instance.setResult(builderForValue.build());
      return this;
    }
    /**
     * <code>Result result = 1;</code>
     */
    public Builder mergeResult(Result value) {
      copyOnWrite();
      instance.mergeResult(value);
      return this;
    }
    /**
     * <code>Result result = 1;</code>
     */
    public Builder clearResult() {
      copyOnWrite();
      instance.clearResult();
      return this;
    }

    /**
     * <code>string data = 2;</code>
     */
    @java.lang.Override
    public java.lang.String getData() {
      return instance.getData();
    }
    /**
     * <code>string data = 2;</code>
     */
    @java.lang.Override
    public ByteString
        getDataBytes() {
      return instance.getDataBytes();
    }
    /**
     * <code>string data = 2;</code>
     */
    public Builder setData(
        java.lang.String value) {
      copyOnWrite();
      instance.setData(value);
      return this;
    }
    /**
     * <code>string data = 2;</code>
     */
    public Builder clearData() {
      copyOnWrite();
      instance.clearData();
      return this;
    }
    /**
     * <code>string data = 2;</code>
     */
    public Builder setDataBytes(
        ByteString value) {
      copyOnWrite();
      instance.setDataBytes(value);
      return this;
    }

  }
  @java.lang.Override
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  public final java.lang.Object dynamicMethod(
      MethodToInvoke method,
      java.lang.Object arg0, java.lang.Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new ResetPasswordFakeResp();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          java.lang.Object[] objects = new java.lang.Object[] {
            "result_",
            "data_",
          };
          java.lang.String info =
              "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\t\u0002\u0208";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<ResetPasswordFakeResp> parser = PARSER;
        if (parser == null) {
          synchronized (ResetPasswordFakeResp.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<ResetPasswordFakeResp>(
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


  private static final ResetPasswordFakeResp DEFAULT_INSTANCE;
  static {
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = new ResetPasswordFakeResp();
    GeneratedMessageLite.registerDefaultInstance(ResetPasswordFakeResp.class, DEFAULT_INSTANCE);
  }

  public static ResetPasswordFakeResp getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<ResetPasswordFakeResp> PARSER;

  public static com.google.protobuf.Parser<ResetPasswordFakeResp> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
