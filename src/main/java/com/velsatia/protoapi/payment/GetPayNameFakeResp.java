package com.velsatia.protoapi.payment;

import com.google.protobuf.GeneratedMessageLite;
import com.velsatia.protoapi.common.Result;

public final class GetPayNameFakeResp extends
    com.google.protobuf.GeneratedMessageLite<
        GetPayNameFakeResp, GetPayNameFakeResp.Builder> implements
    GetPayNameFakeRespOrBuilder {
  public static final int RESULT_FIELD_NUMBER = 1;
  private Result result_;
  public static final int DATA_FIELD_NUMBER = 2;
  private PayNameBaseDTO data_;

  private GetPayNameFakeResp() {
  }

  public static GetPayNameFakeResp defaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static void assignResult(GetPayNameFakeResp self, Result value) {
    self.setResult(value);
  }

  public static void mergeResultInto(GetPayNameFakeResp self, Result value) {
    self.mergeResult(value);
  }

  private void clearData() {  data_ = null;
  }

  private void clearResult() {  result_ = null;
  }

  public static void clearResultOf(GetPayNameFakeResp self) {
    self.clearResult();
  }

  public static void assignData(GetPayNameFakeResp self, PayNameBaseDTO value) {
    self.setData(value);
  }

  public static void mergeDataInto(GetPayNameFakeResp self, PayNameBaseDTO value) {
    self.mergeData(value);
  }

  public static void clearDataOf(GetPayNameFakeResp self) {
    self.clearData();
  }

  @java.lang.Override
  public com.velsatia.protoapi.common.Result getResult() {
    return result_ == null ? com.velsatia.protoapi.common.Result.getDefaultInstance() : result_;
  }
  public static GetPayNameFakeResp getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private void mergeData(PayNameBaseDTO value) {
    java.util.Objects.requireNonNull(value);
    if (data_ != null &&
        data_ != PayNameBaseDTO.getDefaultInstance()) {
      data_ =
        PayNameBaseDTO.newBuilder(data_).mergeFrom(value).buildPartial();
    } else {
      data_ = value;
    }

  }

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

  public static com.velsatia.protoapi.payment.GetPayNameFakeResp.Builder newBuilder() {
    return (com.velsatia.protoapi.payment.GetPayNameFakeResp.Builder) DEFAULT_INSTANCE.createBuilder();
  }

  public static GetPayNameFakeResp parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }

  public static GetPayNameFakeResp parseFrom(
      java.nio.ByteBuffer _byteBuffer)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, _byteBuffer);
  }

  public static com.google.protobuf.Parser<GetPayNameFakeResp> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  private void setData(PayNameBaseDTO value) {
    java.util.Objects.requireNonNull(value);
      data_ = value;

  }

  private void setResult(com.velsatia.protoapi.common.Result value) {
    java.util.Objects.requireNonNull(value);
      result_ = value;

  }

  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  @java.lang.Override
  public final java.lang.Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      java.lang.Object arg0, java.lang.Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new GetPayNameFakeResp();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          java.lang.Object[] objects = new java.lang.Object[] {
            "result_",
            "data_",
          };
          // Field layout descriptor read by the lite runtime
          java.lang.String info =
              "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\t\u0002\t";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<GetPayNameFakeResp> parser = PARSER;
        if (parser == null) {
          synchronized (GetPayNameFakeResp.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<GetPayNameFakeResp>(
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


  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        com.velsatia.protoapi.payment.GetPayNameFakeResp, Builder> implements
      com.velsatia.protoapi.payment.GetPayNameFakeRespOrBuilder {
    // Construct using com.velsatia.protoapi.payment.GetPayNameFakeResp.newBuilder()
    private Builder() {
      super(GetPayNameFakeResp.defaultInstance());
    }

    public Builder clearData() {
      copyOnWrite();
      GetPayNameFakeResp.clearDataOf((GetPayNameFakeResp)instance);
      return this;
    }
    public Builder clearResult() {
      copyOnWrite();
      GetPayNameFakeResp.clearResultOf((GetPayNameFakeResp)instance);
      return this;
    }
    @java.lang.Override
    public PayNameBaseDTO getData() {
      return ((GetPayNameFakeResp) instance).getData();
    }
    @java.lang.Override
    public com.velsatia.protoapi.common.Result getResult() {
      return ((GetPayNameFakeResp) instance).getResult();
    }
    @java.lang.Override
    public boolean hasData() {
      return ((GetPayNameFakeResp) instance).hasData();
    }
    @java.lang.Override
    public boolean hasResult() {
      return ((GetPayNameFakeResp) instance).hasResult();
    }
    public Builder mergeData(PayNameBaseDTO value) {
      copyOnWrite();
      GetPayNameFakeResp.mergeDataInto((GetPayNameFakeResp)instance, value);
      return this;
    }
    public Builder mergeResult(com.velsatia.protoapi.common.Result value) {
      copyOnWrite();
      GetPayNameFakeResp.mergeResultInto((GetPayNameFakeResp)instance, value);
      return this;
    }
    public Builder setData(
        PayNameBaseDTO value) {
      copyOnWrite();
      GetPayNameFakeResp.assignData((GetPayNameFakeResp)instance, value);
      return this;
      }

    public Builder setData(
        PayNameBaseDTO.Builder builderForValue) {
      copyOnWrite();
      GetPayNameFakeResp.assignData((GetPayNameFakeResp)instance, builderForValue.build());
      return this;
    }
    public Builder setResult(com.velsatia.protoapi.common.Result value) {
      copyOnWrite();
      GetPayNameFakeResp.assignResult((GetPayNameFakeResp)instance, value);
      return this;
    }

    public Builder setResult(
        com.velsatia.protoapi.common.Result.Builder builderForValue) {
      copyOnWrite();
      GetPayNameFakeResp.assignResult((GetPayNameFakeResp)instance, builderForValue.build());
      return this;
    }
  }

  private static final GetPayNameFakeResp DEFAULT_INSTANCE;
  static {
    GetPayNameFakeResp defaultInstance = new GetPayNameFakeResp();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      GetPayNameFakeResp.class, defaultInstance);
  }

  private static volatile com.google.protobuf.Parser<GetPayNameFakeResp> PARSER;

  @java.lang.Override
  public PayNameBaseDTO getData() {
    return data_ == null ? PayNameBaseDTO.getDefaultInstance() : data_;
  }

  @java.lang.Override
  public boolean hasData() {
    return data_ != null;
  }

  @java.lang.Override
  public boolean hasResult() {
    return result_ != null;
  }

  public static GetPayNameFakeResp parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }

  public static GetPayNameFakeResp.Builder newBuilder(GetPayNameFakeResp prototype) {
    return (GetPayNameFakeResp.Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static GetPayNameFakeResp parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }
  public static GetPayNameFakeResp parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static GetPayNameFakeResp parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static GetPayNameFakeResp parseFrom(
      java.nio.ByteBuffer _byteBuffer,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, _byteBuffer, extensionRegistry);
  }

  public static GetPayNameFakeResp parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry)
        ;
  }


  public static GetPayNameFakeResp parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }
  public static GetPayNameFakeResp parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry)
        ;
  }


  public static GetPayNameFakeResp parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }
  public static GetPayNameFakeResp parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

}
