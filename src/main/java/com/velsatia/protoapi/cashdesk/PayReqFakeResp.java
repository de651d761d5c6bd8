package com.velsatia.protoapi.cashdesk;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class PayReqFakeResp extends
    GeneratedMessageLite<PayReqFakeResp, PayReqFakeResp.Builder> implements
    // @@protoc_insertion_point(message_implements:com.velsatia.protoapi.cashdesk.PayReqFakeResp)
    PayReqFakeRespOrBuilder {
  private PayReqFakeResp() {
  }
  public static final int RESULT_FIELD_NUMBER = 1;
  private com.velsatia.protoapi.common.Result result_;
  /**
   * <pre>
   *是否成功
   * </pre>
   *
   * <code>.com.velsatia.protoapi.common.Result result = 1;</code>
   */
  @java.lang.Override
  public boolean hasResult() {
    return result_ != null;
  }
  /**
   * <pre>
   *是否成功
   * </pre>
   *
   * <code>.com.velsatia.protoapi.common.Result result = 1;</code>
   */
  @java.lang.Override
  public com.velsatia.protoapi.common.Result getResult() {
    return result_ == null ? com.velsatia.protoapi.common.Result.getDefaultInstance() : result_;
  }
  /**
   * <pre>
   *是否成功
   * </pre>
   *
   * <code>.com.velsatia.protoapi.common.Result result = 1;</code>
   */
  private void setResult(com.velsatia.protoapi.common.Result value) {
    java.util.Objects.requireNonNull(value);
    result_ = value;
  }
  /**
   * <pre>
   *是否成功
   * </pre>
   *
   * <code>.com.velsatia.protoapi.common.Result result = 1;</code>
   */
  @java.lang.SuppressWarnings({"ReferenceEquality"})
  private void mergeResult(com.velsatia.protoapi.common.Result value) {
    java.util.Objects.requireNonNull(value);
    if (result_ != null &&
        result_ != com.velsatia.protoapi.common.Result.getDefaultInstance()) {
      result_ =
          com.velsatia.protoapi.common.Result.newBuilder(result_).mergeFrom(value).buildPartial();
    } else {
      result_ = value;
    }
  }
  /**
   * <pre>
   *是否成功
   * </pre>
   *
   * <code>.com.velsatia.protoapi.common.Result result = 1;</code>
   */
  @java.lang.SuppressWarnings({"ReferenceEquality"})
  private void clearResult() {  result_ = null;
}

  public static final int DATA_FIELD_NUMBER = 2;
  private com.velsatia.protoapi.cashdesk.PayResp data_;
  /**
   * <pre>
   *返回数据
   * </pre>
   *
   * <code>.com.velsatia.protoapi.cashdesk.PayResp data = 2;</code>
   */
  @java.lang.Override
  public boolean hasData() {
    return data_ != null;
  }
  /**
   * <pre>
   *返回数据
   * </pre>
   *
   * <code>.com.velsatia.protoapi.cashdesk.PayResp data = 2;</code>
   */
  @java.lang.Override
  public com.velsatia.protoapi.cashdesk.PayResp getData() {
    return data_ == null ? com.velsatia.protoapi.cashdesk.PayResp.getDefaultInstance() : data_;
  }
  /**
   * <pre>
   *返回数据
   * </pre>
   *
   * <code>.com.velsatia.protoapi.cashdesk.PayResp data = 2;</code>
   */
  private void setData(com.velsatia.protoapi.cashdesk.PayResp value) {
    java.util.Objects.requireNonNull(value);
    data_ = value;
  }
  /**
   * <pre>
   *返回数据
   * </pre>
   *
   * <code>.com.velsatia.protoapi.cashdesk.PayResp data = 2;</code>
   */
  @java.lang.SuppressWarnings({"ReferenceEquality"})
  private void mergeData(com.velsatia.protoapi.cashdesk.PayResp value) {
    java.util.Objects.requireNonNull(value);
    if (data_ != null &&
        data_ != com.velsatia.protoapi.cashdesk.PayResp.getDefaultInstance()) {
      data_ =
          com.velsatia.protoapi.cashdesk.PayResp.newBuilder(data_).mergeFrom(value).buildPartial();
    } else {
      data_ = value;
    }
  }
  /**
   * <pre>
   *返回数据
   * </pre>
   *
   * <code>.com.velsatia.protoapi.cashdesk.PayResp data = 2;</code>
   */
  @java.lang.SuppressWarnings({"ReferenceEquality"})
  private void clearData() {  data_ = null;
}

  public static com.velsatia.protoapi.cashdesk.PayReqFakeResp parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static com.velsatia.protoapi.cashdesk.PayReqFakeResp parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static com.velsatia.protoapi.cashdesk.PayReqFakeResp parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static com.velsatia.protoapi.cashdesk.PayReqFakeResp parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static com.velsatia.protoapi.cashdesk.PayReqFakeResp parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static com.velsatia.protoapi.cashdesk.PayReqFakeResp parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static com.velsatia.protoapi.cashdesk.PayReqFakeResp parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static com.velsatia.protoapi.cashdesk.PayReqFakeResp parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static com.velsatia.protoapi.cashdesk.PayReqFakeResp parseDelimitedFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static com.velsatia.protoapi.cashdesk.PayReqFakeResp parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static com.velsatia.protoapi.cashdesk.PayReqFakeResp parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static com.velsatia.protoapi.cashdesk.PayReqFakeResp parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(com.velsatia.protoapi.cashdesk.PayReqFakeResp prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /** Protobuf type {@code com.velsatia.protoapi.cashdesk.PayReqFakeResp} */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        com.velsatia.protoapi.cashdesk.PayReqFakeResp, Builder> implements
      // @@protoc_insertion_point(builder_implements:com.velsatia.protoapi.cashdesk.PayReqFakeResp)
      com.velsatia.protoapi.cashdesk.PayReqFakeRespOrBuilder {
    // Construct using com.velsatia.protoapi.cashdesk.PayReqFakeResp.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <pre>
     *是否成功
     * </pre>
     *
     * <code>.com.velsatia.protoapi.common.Result result = 1;</code>
     */
    @java.lang.Override
    public boolean hasResult() {
      return instance.hasResult();
    }
    /**
     * <pre>
     *是否成功
     * </pre>
     *
     * <code>.com.velsatia.protoapi.common.Result result = 1;</code>
     */
    @java.lang.Override
    public com.velsatia.protoapi.common.Result getResult() {
      return instance.getResult();
    }
    /**
     * <pre>
     *是否成功
     * </pre>
     *
     * <code>.com.velsatia.protoapi.common.Result result = 1;</code>
     */
    public Builder setResult(com.velsatia.protoapi.common.Result value) {
      copyOnWrite();
      instance.setResult(value);
      return this;
      }
    /**
     * <pre>
     *是否成功
     * </pre>
     *
     * <code>.com.velsatia.protoapi.common.Result result = 1;</code>
     */
    public Builder setResult(
        com.velsatia.protoapi.common.Result.Builder builderForValue) {
      copyOnWrite();
      instance.setResult(builderForValue.build());
      return this;
    }
    /**
     * <pre>
     *是否成功
     * </pre>
     *
     * <code>.com.velsatia.protoapi.common.Result result = 1;</code>
     */
    public Builder mergeResult(com.velsatia.protoapi.common.Result value) {
      copyOnWrite();
      instance.mergeResult(value);
      return this;
    }
    /**
     * <pre>
     *是否成功
     * </pre>
     *
     * <code>.com.velsatia.protoapi.common.Result result = 1;</code>
     */
    public Builder clearResult() {  copyOnWrite();
      instance.clearResult();
      return this;
    }

    /**
     * <pre>
     *返回数据
     * </pre>
     *
     * <code>.com.velsatia.protoapi.cashdesk.PayResp data = 2;</code>
     */
    @java.lang.Override
    public boolean hasData() {
      return instance.hasData();
    }
    /**
     * <pre>
     *返回数据
     * </pre>
     *
     * <code>.com.velsatia.protoapi.cashdesk.PayResp data = 2;</code>
     */
    @java.lang.Override
    public com.velsatia.protoapi.cashdesk.PayResp getData() {
      return instance.getData();
    }
    /**
     * <pre>
     *返回数据
     * </pre>
     *
     * <code>.com.velsatia.protoapi.cashdesk.PayResp data = 2;</code>
     */
    public Builder setData(com.velsatia.protoapi.cashdesk.PayResp value) {
      copyOnWrite();
      instance.setData(value);
      return this;
      }
    /**
     * <pre>
     *返回数据
     * </pre>
     *
     * <code>.com.velsatia.protoapi.cashdesk.PayResp data = 2;</code>
     */
    public Builder setData(
        com.velsatia.protoapi.cashdesk.PayResp.Builder builderForValue) {
      copyOnWrite();
      instance.setData(builderForValue.build());
      return this;
    }
    /**
     * <pre>
     *返回数据
     * </pre>
     *
     * <code>.com.velsatia.protoapi.cashdesk.PayResp data = 2;</code>
     */
    public Builder mergeData(com.velsatia.protoapi.cashdesk.PayResp value) {
      copyOnWrite();
      instance.mergeData(value);
      return this;
    }
    /**
     * <pre>
     *返回数据
     * </pre>
     *
     * <code>.com.velsatia.protoapi.cashdesk.PayResp data = 2;</code>
     */
    public Builder clearData() {  copyOnWrite();
      instance.clearData();
      return this;
    }

    // @@protoc_insertion_point(builder_scope:com.velsatia.protoapi.cashdesk.PayReqFakeResp)
  }
  @java.lang.Override
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  public final java.lang.Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      java.lang.Object arg0, java.lang.Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new com.velsatia.protoapi.cashdesk.PayReqFakeResp();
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
        com.google.protobuf.Parser<com.velsatia.protoapi.cashdesk.PayReqFakeResp> parser = PARSER;
        if (parser == null) {
          synchronized (com.velsatia.protoapi.cashdesk.PayReqFakeResp.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<com.velsatia.protoapi.cashdesk.PayReqFakeResp>(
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


  // @@protoc_insertion_point(class_scope:com.velsatia.protoapi.cashdesk.PayReqFakeResp)
  private static final com.velsatia.protoapi.cashdesk.PayReqFakeResp DEFAULT_INSTANCE;
  static {
    PayReqFakeResp defaultInstance = new PayReqFakeResp();
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      PayReqFakeResp.class, defaultInstance);
  }

  public static com.velsatia.protoapi.cashdesk.PayReqFakeResp getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<PayReqFakeResp> PARSER;

  public static com.google.protobuf.Parser<PayReqFakeResp> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
