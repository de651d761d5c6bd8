package com.velsatia.protoapi.account;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.velsatia.protoapi.common.Empty;
import com.velsatia.protoapi.common.Result;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Objects;

public final class VerifyResetUrlTokenFakeResp extends GeneratedMessageLite<VerifyResetUrlTokenFakeResp, VerifyResetUrlTokenFakeResp.Builder> implements VerifyResetUrlTokenFakeRespOrBuilder {
  public static final int DATA_FIELD_NUMBER = 2;
  private static volatile Parser<VerifyResetUrlTokenFakeResp> PARSER;
  public static final int RESULT_FIELD_NUMBER = 1;
  private static final VerifyResetUrlTokenFakeResp DEFAULT_INSTANCE;
  private Empty data_;
  private Result result_;

  private VerifyResetUrlTokenFakeResp() {
  }

  @Override
  // com.velsatia.protoapi.account.VerifyResetUrlTokenFakeRespOrBuilder
  public boolean hasResult() {
    return this.result_ != null;
  }

  @Override
  // com.velsatia.protoapi.account.VerifyResetUrlTokenFakeRespOrBuilder
  public Result getResult() {
    Result result = this.result_;
    return result == null ? Result.getDefaultInstance() : result;
  }

  private void setResult(Result value) {
    Objects.requireNonNull(value);
    this.result_ = value;
  }

  private void mergeResult(Result value) {
    Objects.requireNonNull(value);
    Result result = this.result_;
    if (result == null || result == Result.getDefaultInstance()) {
      this.result_ = value;
    } else {
      this.result_ = Result.newBuilder(this.result_).mergeFrom(value).buildPartial();
    }
  }

  private void clearResult() {
    this.result_ = null;
  }

  @Override
  // com.velsatia.protoapi.account.VerifyResetUrlTokenFakeRespOrBuilder
  public boolean hasData() {
    return this.data_ != null;
  }

  @Override
  // com.velsatia.protoapi.account.VerifyResetUrlTokenFakeRespOrBuilder
  public Empty getData() {
    Empty empty = this.data_;
    return empty == null ? Empty.getDefaultInstance() : empty;
  }

  private void setData(Empty value) {
    Objects.requireNonNull(value);
    this.data_ = value;
  }

  private void mergeData(Empty value) {
    Objects.requireNonNull(value);
    Empty empty = this.data_;
    if (empty == null || empty == Empty.getDefaultInstance()) {
      this.data_ = value;
    } else {
      this.data_ = Empty.newBuilder(this.data_).mergeFrom(value).buildPartial();
    }
  }

  private void clearData() {
    this.data_ = null;
  }

  public static VerifyResetUrlTokenFakeResp parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static VerifyResetUrlTokenFakeResp parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static VerifyResetUrlTokenFakeResp parseFrom(ByteString data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static VerifyResetUrlTokenFakeResp parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static VerifyResetUrlTokenFakeResp parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static VerifyResetUrlTokenFakeResp parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static VerifyResetUrlTokenFakeResp parseFrom(InputStream input) throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static VerifyResetUrlTokenFakeResp parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static VerifyResetUrlTokenFakeResp parseDelimitedFrom(InputStream input) throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }

  public static VerifyResetUrlTokenFakeResp parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static VerifyResetUrlTokenFakeResp parseFrom(CodedInputStream input) throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static VerifyResetUrlTokenFakeResp parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }

  public static Builder newBuilder(VerifyResetUrlTokenFakeResp prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  @Override
  public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new VerifyResetUrlTokenFakeResp();
      case NEW_BUILDER:
        return new Builder();
      case BUILD_MESSAGE_INFO:
        return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\t\u0002\t", new Object[]{"result_", "data_"});
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER:
        Parser<VerifyResetUrlTokenFakeResp> parser = PARSER;
        if (parser == null) {
          synchronized (VerifyResetUrlTokenFakeResp.class) {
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
    VerifyResetUrlTokenFakeResp defaultInstance = new VerifyResetUrlTokenFakeResp();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(VerifyResetUrlTokenFakeResp.class, defaultInstance);
  }

  public static final class Builder extends GeneratedMessageLite.Builder<VerifyResetUrlTokenFakeResp, Builder> implements VerifyResetUrlTokenFakeRespOrBuilder {

    @Override // com.velsatia.protoapi.account.VerifyResetUrlTokenFakeRespOrBuilder
    public boolean hasResult() {
      return this.instance.hasResult();
    }

    @Override // com.velsatia.protoapi.account.VerifyResetUrlTokenFakeRespOrBuilder
    public Result getResult() {
      return this.instance.getResult();
    }

    public Builder setResult(Result value) {
      copyOnWrite();
      this.instance.setResult(value);
      return this;
    }

    public Builder setResult(Result.Builder builder) {
      copyOnWrite();
      this.instance.setResult(builder.build());
      return this;
    }

    public Builder mergeResult(Result value) {
      copyOnWrite();
      this.instance.mergeResult(value);
      return this;
    }

    public Builder clearResult() {
      copyOnWrite();
      this.instance.clearResult();
      return this;
    }

    @Override // com.velsatia.protoapi.account.VerifyResetUrlTokenFakeRespOrBuilder
    public boolean hasData() {
      return this.instance.hasData();
    }

    @Override // com.velsatia.protoapi.account.VerifyResetUrlTokenFakeRespOrBuilder
    public Empty getData() {
      return this.instance.getData();
    }

    public Builder setData(Empty value) {
      copyOnWrite();
      this.instance.setData(value);
      return this;
    }

    public Builder setData(Empty.Builder builder) {
      copyOnWrite();
      this.instance.setData(builder.build());
      return this;
    }

    public Builder mergeData(Empty value) {
      copyOnWrite();
      this.instance.mergeData(value);
      return this;
    }

    public Builder clearData() {
      copyOnWrite();
      this.instance.clearData();
      return this;
    }

    private Builder() {
      super(VerifyResetUrlTokenFakeResp.DEFAULT_INSTANCE);
    }
  }

  public static VerifyResetUrlTokenFakeResp getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static Parser<VerifyResetUrlTokenFakeResp> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
