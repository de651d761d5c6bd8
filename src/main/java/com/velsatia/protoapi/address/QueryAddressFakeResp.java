package com.velsatia.protoapi.address;

import com.google.protobuf.GeneratedMessageLite;

public final class QueryAddressFakeResp extends GeneratedMessageLite<QueryAddressFakeResp, QueryAddressFakeResp.Builder> implements QueryAddressFakeRespOrBuilder {

  private QueryAddressFakeResp() {
  }

  // Static accessors through which the Builder reaches the private mutators.
  public static QueryAddressFakeResp accessDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static void accessSetResult(QueryAddressFakeResp resp, com.velsatia.protoapi.common.Result value) {
    resp.setResult(value);
  }

  public static void accessMergeResult(QueryAddressFakeResp resp, com.velsatia.protoapi.common.Result value) {
    resp.mergeResult(value);
  }

  public static void accessClearResult(QueryAddressFakeResp resp) {
    resp.clearResult();
  }

  public static void accessSetData(QueryAddressFakeResp resp, com.velsatia.protoapi.address.CustomerAddressInfo value) {
    resp.setData(value);
  }

  public static void accessMergeData(QueryAddressFakeResp resp, com.velsatia.protoapi.address.CustomerAddressInfo value) {
    resp.mergeData(value);
  }

  public static void accessClearData(QueryAddressFakeResp resp) {
    resp.clearData();
  }

  public static final int RESULT_FIELD_NUMBER = 1;
  private com.velsatia.protoapi.common.Result result_;
  /**
   * <pre>
   * 回应
   * </pre>
   *
   * <code>Result result = 1;</code>
   */
  @java.lang.Override
  public boolean hasResult() {
    return result_ != null;
  }
  /**
   * <pre>
   * 回应
   * </pre>
   *
   * <code>Result result = 1;</code>
   */
  @java.lang.Override
  public com.velsatia.protoapi.common.Result getResult() {
    return result_ == null ? com.velsatia.protoapi.common.Result.getDefaultInstance() : result_;
  }
  private void setResult(com.velsatia.protoapi.common.Result value) {
    java.util.Objects.requireNonNull(value);
    result_ = value;
  }
  private void clearResult() {  result_ = null;
  }
  /**
   * <pre>
   * 回应
   * </pre>
   *
   * <code>Result result = 1;</code>
   */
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

  public static final int DATA_FIELD_NUMBER = 2;
  private com.velsatia.protoapi.address.CustomerAddressInfo data_;
  /**
   * <pre>
   * 数据
   * </pre>
   *
   * <code>CustomerAddressInfo data = 2;</code>
   */
  @java.lang.Override
  public boolean hasData() {
    return data_ != null;
  }
  /**
   * <pre>
   * 数据
   * </pre>
   *
   * <code>CustomerAddressInfo data = 2;</code>
   */
  @java.lang.Override
  public com.velsatia.protoapi.address.CustomerAddressInfo getData() {
    return data_ == null ? com.velsatia.protoapi.address.CustomerAddressInfo.getDefaultInstance() : data_;
  }
  private void setData(com.velsatia.protoapi.address.CustomerAddressInfo value) {
    java.util.Objects.requireNonNull(value);
    data_ = value;
  }
  private void clearData() {  data_ = null;
  }
  /**
   * <pre>
   * 数据
   * </pre>
   *
   * <code>CustomerAddressInfo data = 2;</code>
   */
  private void mergeData(com.velsatia.protoapi.address.CustomerAddressInfo value) {
          java.util.Objects.requireNonNull(value);
    if (data_ != null &&
        data_ != com.velsatia.protoapi.address.CustomerAddressInfo.getDefaultInstance()) {
      data_ =
        com.velsatia.protoapi.address.CustomerAddressInfo.newBuilder(data_).mergeFrom(value).buildPartial();
    } else {
      data_ = value;
    }
  }

  public static QueryAddressFakeResp parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }
  public static QueryAddressFakeResp parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static QueryAddressFakeResp parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }
  public static QueryAddressFakeResp parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static QueryAddressFakeResp parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }
  public static QueryAddressFakeResp parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static QueryAddressFakeResp parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }
  public static QueryAddressFakeResp parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static QueryAddressFakeResp parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }

  public static QueryAddressFakeResp parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static QueryAddressFakeResp parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }
  public static QueryAddressFakeResp parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }

  public static Builder newBuilder(QueryAddressFakeResp prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * Protobuf type {@code QueryAddressFakeResp}
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        QueryAddressFakeResp, Builder> implements
      QueryAddressFakeRespOrBuilder {
    // Construct using com.velsatia.protoapi.address.QueryAddressFakeResp.newBuilder()
    private Builder() {
      super(QueryAddressFakeResp.accessDefaultInstance());
    }

    /**
     * <pre>
     * 回应
     * </pre>
     *
     * <code>Result result = 1;</code>
     */
    @java.lang.Override
    public boolean hasResult() {
      return instance.hasResult();
    }
    /**
     * <pre>
     * 回应
     * </pre>
     *
     * <code>Result result = 1;</code>
     */
    @java.lang.Override
    public com.velsatia.protoapi.common.Result getResult() {
      return instance.getResult();
    }
    /**
     * <pre>
     * 回应
     * </pre>
     *
     * <code>Result result = 1;</code>
     */
    public Builder setResult(com.velsatia.protoapi.common.Result value) {
      copyOnWrite();
      QueryAddressFakeResp.accessSetResult(instance, value);
      return this;
      }
    /**
     * <pre>
     * 回应
     * </pre>
     *
     * <code>Result result = 1;</code>
     */
    public Builder setResult(
        com.velsatia.protoapi.common.Result.Builder builderForValue) {
      copyOnWrite();
      QueryAddressFakeResp.accessSetResult(instance, builderForValue.build());
      return this;
    }
    /**
     * <pre>
     * 回应
     * </pre>
     *
     * <code>Result result = 1;</code>
     */
    public Builder mergeResult(com.velsatia.protoapi.common.Result value) {
      copyOnWrite();
      QueryAddressFakeResp.accessMergeResult(instance, value);
      return this;
    }
    /**
     * <pre>
     * 回应
     * </pre>
     *
     * <code>Result result = 1;</code>
     */
    public Builder clearResult() {
      copyOnWrite();
      QueryAddressFakeResp.accessClearResult(instance);
      return this;
    }

    /**
     * <pre>
     * 数据
     * </pre>
     *
     * <code>CustomerAddressInfo data = 2;</code>
     */
    @java.lang.Override
    public boolean hasData() {
      return instance.hasData();
    }
    /**
     * <pre>
     * 数据
     * </pre>
     *
     * <code>CustomerAddressInfo data = 2;</code>
     */
    @java.lang.Override
    public com.velsatia.protoapi.address.CustomerAddressInfo getData() {
      return instance.getData();
    }
    /**
     * <pre>
     * 数据
     * </pre>
     *
     * <code>CustomerAddressInfo data = 2;</code>
     */
    public Builder setData(com.velsatia.protoapi.address.CustomerAddressInfo value) {
      copyOnWrite();
      QueryAddressFakeResp.accessSetData(instance, value);
      return this;
      }
    /**
     * <pre>
     * 数据
     * </pre>
     *
     * <code>CustomerAddressInfo data = 2;</code>
     */
    public Builder setData(
        com.velsatia.protoapi.address.CustomerAddressInfo.Builder builderForValue) {
      copyOnWrite();
      QueryAddressFakeResp.accessSetData(instance, builderForValue.build());
      return this;
    }
    /**
     * <pre>
     * 数据
     * </pre>
     *
     * <code>CustomerAddressInfo data = 2;</code>
     */
    public Builder mergeData(com.velsatia.protoapi.address.CustomerAddressInfo value) {
      copyOnWrite();
      QueryAddressFakeResp.accessMergeData(instance, value);
      return this;
    }
    /**
     * <pre>
     * 数据
     * </pre>
     *
     * <code>CustomerAddressInfo data = 2;</code>
     */
    public Builder clearData() {
      copyOnWrite();
      QueryAddressFakeResp.accessClearData(instance);
      return this;
    }
  }
  @java.lang.Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  public final java.lang.Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      java.lang.Object arg0, java.lang.Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new QueryAddressFakeResp();
      }
      case NEW_BUILDER: {
        return new QueryAddressFakeResp.Builder();
      }
      case BUILD_MESSAGE_INFO: {
          java.lang.Object[] objects = new java.lang.Object[] {
            "result_",
            "data_",
          };
          java.lang.String info =
              "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\t\u0002\t";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<QueryAddressFakeResp> parser = PARSER;
        if (parser == null) {
          synchronized (QueryAddressFakeResp.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<QueryAddressFakeResp>(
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


  private static final QueryAddressFakeResp DEFAULT_INSTANCE;
  static {
    QueryAddressFakeResp defaultInstance = new QueryAddressFakeResp();
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      QueryAddressFakeResp.class, defaultInstance);
  }

  public static QueryAddressFakeResp getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<QueryAddressFakeResp> PARSER;

  public static com.google.protobuf.Parser<QueryAddressFakeResp> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
