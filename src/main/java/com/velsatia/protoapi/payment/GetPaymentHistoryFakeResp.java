package com.velsatia.protoapi.payment;

import com.google.protobuf.GeneratedMessageLite;
import com.velsatia.protoapi.common.Result;

/**
 * Protobuf type {@code GetPaymentHistoryFakeResp}
 */
public final class GetPaymentHistoryFakeResp extends
    GeneratedMessageLite<
            GetPaymentHistoryFakeResp, GetPaymentHistoryFakeResp.Builder> implements
    GetPaymentHistoryFakeRespOrBuilder {
  private GetPaymentHistoryFakeResp() {
  }
  public static final int RESULT_FIELD_NUMBER = 1;
  private Result result_;
  /**
   * <code>Result result = 1;</code>
   */
  @Override
  public boolean hasResult() {
    return result_ != null;
  }
  /**
   * <code>Result result = 1;</code>
   */
  @Override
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
  if (result_ != null &&
        result_ != Result.getDefaultInstance()) {
      result_ =
        Result.newBuilder(result_).mergeFrom(value).buildPartial();
    } else {
      result_ = value;
    }
    
  }
  /**
   * <code>Result result = 1;</code>
   */
  private void clearResult() {  result_ = null;
    
  }

  public static final int DATA_FIELD_NUMBER = 2;
  private GetPaymentHistoryFakePageResp data_;
  /**
   * <code>GetPaymentHistoryFakePageResp data = 2;</code>
   */
  @Override
  public boolean hasData() {
    return data_ != null;
  }
  /**
   * <code>GetPaymentHistoryFakePageResp data = 2;</code>
   */
  @Override
  public GetPaymentHistoryFakePageResp getData() {
    return data_ == null ? GetPaymentHistoryFakePageResp.getDefaultInstance() : data_;
  }
  /**
   * <code>GetPaymentHistoryFakePageResp data = 2;</code>
   */
  private void setData(GetPaymentHistoryFakePageResp value) {
    value.getClass();
  data_ = value;
    
    }
  /**
   * <code>GetPaymentHistoryFakePageResp data = 2;</code>
   */
  private void mergeData(GetPaymentHistoryFakePageResp value) {
    value.getClass();
  if (data_ != null &&
        data_ != GetPaymentHistoryFakePageResp.getDefaultInstance()) {
      data_ =
        GetPaymentHistoryFakePageResp.newBuilder(data_).mergeFrom(value).buildPartial();
    } else {
      data_ = value;
    }
    
  }
  /**
   * <code>GetPaymentHistoryFakePageResp data = 2;</code>
   */
  private void clearData() {  data_ = null;
    
  }

  public static GetPaymentHistoryFakeResp parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static GetPaymentHistoryFakeResp parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static GetPaymentHistoryFakeResp parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static GetPaymentHistoryFakeResp parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static GetPaymentHistoryFakeResp parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static GetPaymentHistoryFakeResp parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static GetPaymentHistoryFakeResp parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static GetPaymentHistoryFakeResp parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static GetPaymentHistoryFakeResp parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static GetPaymentHistoryFakeResp parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static GetPaymentHistoryFakeResp parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static GetPaymentHistoryFakeResp parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(GetPaymentHistoryFakeResp prototype) {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * Protobuf type {@code GetPaymentHistoryFakeResp}
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        GetPaymentHistoryFakeResp, Builder> implements
      GetPaymentHistoryFakeRespOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>Result result = 1;</code>
     */
    @Override
    public boolean hasResult() {
      return instance.hasResult();
    }
    /**
     * <code>Result result = 1;</code>
     */
    @Override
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
    public Builder clearResult() {  copyOnWrite();
      instance.clearResult();
      return this;
    }

    /**
     * <code>GetPaymentHistoryFakePageResp data = 2;</code>
     */
    @Override
    public boolean hasData() {
      return instance.hasData();
    }
    /**
     * <code>GetPaymentHistoryFakePageResp data = 2;</code>
     */
    @Override
    public GetPaymentHistoryFakePageResp getData() {
      return instance.getData();
    }
    /**
     * <code>GetPaymentHistoryFakePageResp data = 2;</code>
     */
    public Builder setData(GetPaymentHistoryFakePageResp value) {
      copyOnWrite();
      instance.setData(value);
      return this;
      }
    /**
     * <code>GetPaymentHistoryFakePageResp data = 2;</code>
     */
    public Builder setData(
        GetPaymentHistoryFakePageResp.Builder builderForValue) {
      copyOnWrite();
      instance.setData(builderForValue.build());
      return this;
    }
    /**
     * <code>GetPaymentHistoryFakePageResp data = 2;</code>
     */
    public Builder mergeData(GetPaymentHistoryFakePageResp value) {
      copyOnWrite();
      instance.mergeData(value);
      return this;
    }
    /**
     * <code>GetPaymentHistoryFakePageResp data = 2;</code>
     */
    public Builder clearData() {  copyOnWrite();
      instance.clearData();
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
        return new GetPaymentHistoryFakeResp();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "result_",
            "data_",
          };
          String info =
              "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\t\u0002\t";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<GetPaymentHistoryFakeResp> parser = PARSER;
        if (parser == null) {
          synchronized (GetPaymentHistoryFakeResp.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new DefaultInstanceBasedParser<GetPaymentHistoryFakeResp>(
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


  private static final GetPaymentHistoryFakeResp DEFAULT_INSTANCE;
  static {
    GetPaymentHistoryFakeResp defaultInstance = new GetPaymentHistoryFakeResp();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      GetPaymentHistoryFakeResp.class, defaultInstance);
  }

  public static GetPaymentHistoryFakeResp getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<GetPaymentHistoryFakeResp> PARSER;

  public static com.google.protobuf.Parser<GetPaymentHistoryFakeResp> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
