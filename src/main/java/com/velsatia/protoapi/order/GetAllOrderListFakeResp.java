package com.velsatia.protoapi.order;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.velsatia.protoapi.common.Result;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Objects;

public final class GetAllOrderListFakeResp extends
        com.google.protobuf.GeneratedMessageLite<
                GetAllOrderListFakeResp, GetAllOrderListFakeResp.Builder> implements
        GetAllOrderListFakeRespOrBuilder {
  private GetAllOrderListFakeResp() {
  }

  public static GetAllOrderListFakeResp defaultInstance() {
    return DEFAULT_INSTANCE;
  }

  // Static accessors through which the Builder mutates its wrapped instance.
  public static void setResultFor(GetAllOrderListFakeResp resp, Result result) {
    resp.setResult(result);
  }

  public static void mergeResultFor(GetAllOrderListFakeResp resp, Result result) {
    resp.mergeResult(result);
  }

  public static void clearResultFor(GetAllOrderListFakeResp resp) {
    resp.clearResult();
  }

  public static void setDataFor(GetAllOrderListFakeResp resp, GetAllOrderListVo vo) {
    resp.setData(vo);
  }

  public static void mergeDataFor(GetAllOrderListFakeResp resp, GetAllOrderListVo vo) {
    resp.mergeData(vo);
  }

  public static void clearDataFor(GetAllOrderListFakeResp resp) {
    resp.clearData();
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
    Objects.requireNonNull(value);
  result_ = value;
    
    }

  /**
   * <code>Result result = 1;</code>
   */
  @SuppressWarnings("ProtoDeclaredAsLite")
  private void mergeResult(Result value) {
    Objects.requireNonNull(value);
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
  private GetAllOrderListVo data_;

  /**
   * <code>GetAllOrderListVo data = 2;</code>
   */
  @Override
  public boolean hasData() {
    return data_ != null;
  }

  /**
   * <code>GetAllOrderListVo data = 2;</code>
   */
  @Override
  public GetAllOrderListVo getData() {
    return data_ == null ? GetAllOrderListVo.getDefaultInstance() : data_;
  }

  /**
   * <code>GetAllOrderListVo data = 2;</code>
   */
  private void setData(GetAllOrderListVo value) {
    Objects.requireNonNull(value);
  data_ = value;
    
    }

  /**
   * <code>GetAllOrderListVo data = 2;</code>
   */
  @SuppressWarnings("ProtoDeclaredAsLite")
  private void mergeData(GetAllOrderListVo value) {
    Objects.requireNonNull(value);
  if (data_ != null &&
        data_ != GetAllOrderListVo.getDefaultInstance()) {
      data_ =
        GetAllOrderListVo.newBuilder(data_).mergeFrom(value).buildPartial();
    } else {
      data_ = value;
    }
    
  }

  /**
   * <code>GetAllOrderListVo data = 2;</code>
   */
  private void clearData() {  data_ = null;
    
  }

  public static GetAllOrderListFakeResp parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static GetAllOrderListFakeResp parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static GetAllOrderListFakeResp parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static GetAllOrderListFakeResp parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static GetAllOrderListFakeResp parseFrom(InputStream input)
      throws IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static GetAllOrderListFakeResp parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static GetAllOrderListFakeResp parseFrom(
      CodedInputStream input)
      throws IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static GetAllOrderListFakeResp parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static GetAllOrderListFakeResp parseDelimitedFrom(
      InputStream input)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static GetAllOrderListFakeResp parseDelimitedFrom(InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static GetAllOrderListFakeResp parseFrom(ByteBuffer buf) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buf);
  }

  public static GetAllOrderListFakeResp parseFrom(ByteBuffer buf, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buf, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(GetAllOrderListFakeResp prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        GetAllOrderListFakeResp, Builder> implements
      GetAllOrderListFakeRespOrBuilder {
    // Construct using GetAllOrderListFakeResp.newBuilder()
    private Builder() {
      super(GetAllOrderListFakeResp.defaultInstance());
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
      GetAllOrderListFakeResp.setResultFor(instance, value);
      return this;
    }
    /**
     * <code>Result result = 1;</code>
     */
    public Builder setResult(
        Result.Builder builderForValue) {
      copyOnWrite();
      GetAllOrderListFakeResp.setResultFor(instance, builderForValue.build());
      return this;
    }
    /**
     * <code>Result result = 1;</code>
     */
    public Builder mergeResult(Result value) {
      copyOnWrite();
      GetAllOrderListFakeResp.mergeResultFor(instance, value);
      return this;
    }
    /**
     * <code>Result result = 1;</code>
     */
    public Builder clearResult() {  copyOnWrite();
      GetAllOrderListFakeResp.clearResultFor(instance);
      return this;
    }

    /**
     * <code>GetAllOrderListVo data = 2;</code>
     */
    @Override
    public boolean hasData() {
      return instance.hasData();
    }
    /**
     * <code>GetAllOrderListVo data = 2;</code>
     */
    @Override
    public GetAllOrderListVo getData() {
      return instance.getData();
    }
    /**
     * <code>GetAllOrderListVo data = 2;</code>
     */
    public Builder setData(GetAllOrderListVo value) {
      copyOnWrite();
      GetAllOrderListFakeResp.setDataFor(instance, value);
      return this;
    }
    /**
     * <code>GetAllOrderListVo data = 2;</code>
     */
    public Builder setData(
        GetAllOrderListVo.Builder builderForValue) {
      copyOnWrite();
      GetAllOrderListFakeResp.setDataFor(instance, builderForValue.build());
      return this;
    }
    /**
     * <code>GetAllOrderListVo data = 2;</code>
     */
    public Builder mergeData(GetAllOrderListVo value) {
      copyOnWrite();
      GetAllOrderListFakeResp.mergeDataFor(instance, value);
      return this;
    }
    /**
     * <code>GetAllOrderListVo data = 2;</code>
     */
    public Builder clearData() {  copyOnWrite();
      GetAllOrderListFakeResp.clearDataFor(instance);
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
        return new GetAllOrderListFakeResp();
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
        com.google.protobuf.Parser<GetAllOrderListFakeResp> parser = PARSER;
        if (parser == null) {
          synchronized (GetAllOrderListFakeResp.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<GetAllOrderListFakeResp>(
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


  private static final GetAllOrderListFakeResp DEFAULT_INSTANCE;
  static {
    GetAllOrderListFakeResp defaultInstance = new GetAllOrderListFakeResp();
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      GetAllOrderListFakeResp.class, defaultInstance);
  }

  public static GetAllOrderListFakeResp getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<GetAllOrderListFakeResp> PARSER;

  public static com.google.protobuf.Parser<GetAllOrderListFakeResp> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
