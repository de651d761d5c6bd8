package com.velsatia.protoapi.user;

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

public final class SaveVerifiedPhoneFakeResp extends
    GeneratedMessageLite<
        SaveVerifiedPhoneFakeResp, SaveVerifiedPhoneFakeResp.Builder> implements
    SaveVerifiedPhoneFakeRespOrBuilder {
  private SaveVerifiedPhoneFakeResp() {

  }

  public static SaveVerifiedPhoneFakeResp defaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static void setResultOf(SaveVerifiedPhoneFakeResp obj, Result value) {
    obj.setResult(value);
  }

  public static void mergeResultOf(SaveVerifiedPhoneFakeResp obj, Result value) {
    obj.mergeResult(value);
  }

  public static void clearDataOf(SaveVerifiedPhoneFakeResp obj) {
    obj.clearData();
  }

  public static void clearResultOf(SaveVerifiedPhoneFakeResp obj) {
    obj.clearResult();
  }

  public static void setDataOf(
      SaveVerifiedPhoneFakeResp obj, SaveVerifiedPhoneResultDTO value) {
    obj.setData(value);
  }

  public static void mergeDataOf(
      SaveVerifiedPhoneFakeResp obj, SaveVerifiedPhoneResultDTO value) {
    obj.mergeData(value);
  }

  public static final class Builder extends
          GeneratedMessageLite.Builder<
              SaveVerifiedPhoneFakeResp, Builder> implements
          SaveVerifiedPhoneFakeRespOrBuilder {
    // Construct using com.velsatia.protoapi.user.SaveVerifiedPhoneFakeResp.newBuilder()
    private Builder() {
      super(defaultInstance());
    }

    @Override
    public boolean hasResult() {
      return instance.hasResult();
    }

    @Override
    public Result getResult() {
      return instance.getResult();
    }

    public Builder setResult(Result value) {
      copyOnWrite();
      setResultOf(instance, value);
      return this;
    }

    public Builder setResult(Result.Builder builderForValue) {
      copyOnWrite();
      setResultOf(instance, builderForValue.build());
      return this;
    }

    public Builder mergeResult(Result value) {
      copyOnWrite();
      mergeResultOf(instance, value);
      return this;
    }

    public Builder clearResult() {
      copyOnWrite();
      clearResultOf(instance);
      return this;
    }

    @Override
    public boolean hasData() {
      return instance.hasData();
    }

    @Override
    public SaveVerifiedPhoneResultDTO getData() {
      return instance.getData();
    }

    public Builder setData(SaveVerifiedPhoneResultDTO value) {
      copyOnWrite();
      setDataOf(instance, value);
      return this;
    }

    public Builder setData(SaveVerifiedPhoneResultDTO.Builder builderForValue) {
      copyOnWrite();
      setDataOf(instance, builderForValue.build());
      return this;
    }

    public Builder mergeData(SaveVerifiedPhoneResultDTO value) {
      copyOnWrite();
      mergeDataOf(instance, value);
      return this;
    }

    public Builder clearData() {
      copyOnWrite();
      clearDataOf(instance);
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
        return new SaveVerifiedPhoneFakeResp();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
        Object[] objects = new Object[]{
            "result_",
            "data_",
        };
        // Field layout descriptor for the lite runtime
        String info =
            "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\t\u0002\t";
        return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<SaveVerifiedPhoneFakeResp> parser = PARSER;
        if (parser == null) {
          synchronized (SaveVerifiedPhoneFakeResp.class) {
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


  public static final int RESULT_FIELD_NUMBER = 1;
  private Result result_;

  @Override
  public Result getResult() {
    return result_ == null ? Result.getDefaultInstance() : result_;
  }


  public static final int DATA_FIELD_NUMBER = 2;
  private SaveVerifiedPhoneResultDTO data_;

  @Override
  public SaveVerifiedPhoneResultDTO getData() {
    return data_ == null ? SaveVerifiedPhoneResultDTO.getDefaultInstance() : data_;
  }


  @Override
  public boolean hasData() {
    return data_ != null;
  }

  @Override
  public boolean hasResult() {
    return result_ != null;
  }

  private void setData(SaveVerifiedPhoneResultDTO value) {
    Objects.requireNonNull(value);
    data_ = value;
  }

  private void setResult(Result value) {
    Objects.requireNonNull(value);
    result_ = value;
  }

  private void clearData() {
    data_ = null;
  }

  private void clearResult() {
    result_ = null;
  }

  private void mergeResult(Result value) {
    Objects.requireNonNull(value);
    Result tmp = result_;
    if (tmp != null && tmp != Result.getDefaultInstance()) {
      result_ =
          Result.newBuilder(result_).mergeFrom(value).buildPartial();
    } else {
      result_ = value;
    }
  }

  private void mergeData(SaveVerifiedPhoneResultDTO value) {
    Objects.requireNonNull(value);
    SaveVerifiedPhoneResultDTO tmp = data_;
    if (tmp != null && tmp != SaveVerifiedPhoneResultDTO.getDefaultInstance()) {
      data_ =
          SaveVerifiedPhoneResultDTO.newBuilder(data_).mergeFrom(value).buildPartial();
    } else {
      data_ = value;
    }
  }

  private static final SaveVerifiedPhoneFakeResp DEFAULT_INSTANCE;

  static {
    DEFAULT_INSTANCE = new SaveVerifiedPhoneFakeResp();
    GeneratedMessageLite.registerDefaultInstance(SaveVerifiedPhoneFakeResp.class, DEFAULT_INSTANCE);
  }

  public static SaveVerifiedPhoneFakeResp getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<SaveVerifiedPhoneFakeResp> PARSER;

  public static Parser<SaveVerifiedPhoneFakeResp> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  public static SaveVerifiedPhoneFakeResp parseFrom(ByteBuffer data)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }

  public static SaveVerifiedPhoneFakeResp parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static SaveVerifiedPhoneFakeResp parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }

  public static SaveVerifiedPhoneFakeResp parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static SaveVerifiedPhoneFakeResp parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }

  public static SaveVerifiedPhoneFakeResp parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static SaveVerifiedPhoneFakeResp parseFrom(InputStream input)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }

  public static SaveVerifiedPhoneFakeResp parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static SaveVerifiedPhoneFakeResp parseDelimitedFrom(InputStream input)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }

  public static SaveVerifiedPhoneFakeResp parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static SaveVerifiedPhoneFakeResp parseFrom(
      CodedInputStream input)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }

  public static SaveVerifiedPhoneFakeResp parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }

  public static Builder newBuilder(SaveVerifiedPhoneFakeResp prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

}
