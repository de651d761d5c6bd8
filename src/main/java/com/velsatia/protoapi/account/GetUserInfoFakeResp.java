package com.velsatia.protoapi.account;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.velsatia.protoapi.common.Result;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Objects;

public final class GetUserInfoFakeResp extends GeneratedMessageLite<GetUserInfoFakeResp, GetUserInfoFakeResp.Builder> implements GetUserInfoFakeRespOrBuilder {
   private GetUserInfoFakeResp() {
   }
public static final class Builder extends GeneratedMessageLite.Builder<GetUserInfoFakeResp, GetUserInfoFakeResp.Builder> implements GetUserInfoFakeRespOrBuilder {
   private Builder() {
    super(GetUserInfoFakeResp.getInstance());
   }
   public GetUserInfoFakeResp.Builder clearData() {
    copyOnWrite();
    GetUserInfoFakeResp.resetData(instance);
    return this;
   }
   public GetUserInfoFakeResp.Builder clearResult() {
    copyOnWrite();
    GetUserInfoFakeResp.resetResult(instance);
    return this;
   }
   @java.lang.Override
   public UserInfo getData() {
    return instance.getData();
   }
   @java.lang.Override
   public Result getResult() {
    return instance.getResult();
   }
   @java.lang.Override
   public boolean hasData() {
    return instance.hasData();
   }
   @java.lang.Override
   public boolean hasResult() {
    return instance.hasResult();
   }
   public GetUserInfoFakeResp.Builder mergeData(UserInfo value) {
    copyOnWrite();
    GetUserInfoFakeResp.mergeDataInto(instance, value);
    return this;
   }
   public GetUserInfoFakeResp.Builder mergeResult(Result value) {
    copyOnWrite();
    GetUserInfoFakeResp.mergeResultInto(instance, value);
    return this;
   }
   public GetUserInfoFakeResp.Builder setData(UserInfo value) {
    copyOnWrite();
    GetUserInfoFakeResp.assignData(instance, value);
    return this;
   }
   public GetUserInfoFakeResp.Builder setData(
       UserInfo.Builder builderForValue) {
    copyOnWrite();
    GetUserInfoFakeResp.assignData(instance, builderForValue.build());
    return this;
   }
   public GetUserInfoFakeResp.Builder setResult(
       Result value) {
    copyOnWrite();
    GetUserInfoFakeResp.assignResult(instance, value);
    return this;
   }
   public GetUserInfoFakeResp.Builder setResult(
       Result.Builder builderForValue) {
    copyOnWrite();
    GetUserInfoFakeResp.assignResult(instance, builderForValue.build());
    return this;
   }
}
  public static final int RESULT_FIELD_NUMBER = 1;
  private Result result_;
  public static void assignResult(GetUserInfoFakeResp message, Result value) {
    message.setResult(value);
  }
public static void mergeResultInto(GetUserInfoFakeResp message, Result value) {
  message.mergeResult(value);
}

  private void clearResult() {
    result_ = null;
  }
  public static void resetResult(GetUserInfoFakeResp message) {
    message.clearResult();
  }
  public static final int DATA_FIELD_NUMBER = 2;
  private UserInfo data_;
  public static void assignData(GetUserInfoFakeResp message, UserInfo value) {
    message.setData(value);
  }
public static void mergeDataInto(GetUserInfoFakeResp message, UserInfo value) {
  message.mergeData(value);
}

  private void clearData() {
    data_ = null;
  }
  public static void resetData(GetUserInfoFakeResp message) {
    message.clearData();
  }
  private static final GetUserInfoFakeResp DEFAULT_INSTANCE = new GetUserInfoFakeResp();

  static {
    GeneratedMessageLite.registerDefaultInstance(GetUserInfoFakeResp.class, DEFAULT_INSTANCE);
  }

  public static GetUserInfoFakeResp getInstance() {
    return DEFAULT_INSTANCE;
  }

  public static GetUserInfoFakeResp getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static GetUserInfoFakeResp.Builder newBuilder() {
    return (GetUserInfoFakeResp.Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static GetUserInfoFakeResp.Builder newBuilder(GetUserInfoFakeResp message) {
    return (GetUserInfoFakeResp.Builder) DEFAULT_INSTANCE.createBuilder(message);
  }

  public static com.google.protobuf.Parser<GetUserInfoFakeResp> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  private void setResult(Result value) {
Objects.requireNonNull(value);
  result_ = value;

  }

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

  private void setData(UserInfo value) {
Objects.requireNonNull(value);
  data_ = value;

  }

  private void mergeData(UserInfo value) {
Objects.requireNonNull(value);
  if (data_ != null &&
        data_ != UserInfo.getDefaultInstance()) {
      data_ =
        UserInfo.newBuilder(data_).mergeFrom(value).buildPartial();
    } else {
      data_ = value;
    }

  }


  @java.lang.Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  public final java.lang.Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      java.lang.Object arg0, java.lang.Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new GetUserInfoFakeResp();
      }
      case NEW_BUILDER: {
        return new GetUserInfoFakeResp.Builder();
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
        com.google.protobuf.Parser<GetUserInfoFakeResp> parser = PARSER;
        if (parser == null) {
          synchronized (GetUserInfoFakeResp.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<GetUserInfoFakeResp>(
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


  @java.lang.Override
  public UserInfo getData() {
    return data_ == null ? UserInfo.getDefaultInstance() : data_;
  }
  @java.lang.Override
  public Result getResult() {
    return result_ == null ? Result.getDefaultInstance() : result_;
  }
  @java.lang.Override
  public boolean hasData() {
    return data_ != null;
  }
  @java.lang.Override
  public boolean hasResult() {
    return result_ != null;
  }

  private static volatile com.google.protobuf.Parser<GetUserInfoFakeResp> PARSER;

  public static GetUserInfoFakeResp parseFrom(
      ByteBuffer data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static GetUserInfoFakeResp parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static GetUserInfoFakeResp parseFrom(
      ByteString data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static GetUserInfoFakeResp parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static GetUserInfoFakeResp parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static GetUserInfoFakeResp parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static GetUserInfoFakeResp parseFrom(InputStream input) throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static GetUserInfoFakeResp parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry) throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static GetUserInfoFakeResp parseDelimitedFrom(InputStream input) throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static GetUserInfoFakeResp parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry) throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static GetUserInfoFakeResp parseFrom(
      CodedInputStream input) throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static GetUserInfoFakeResp parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry) throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
}
