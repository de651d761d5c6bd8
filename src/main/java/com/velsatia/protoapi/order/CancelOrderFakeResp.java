package com.velsatia.protoapi.order;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.velsatia.protoapi.common.Empty;
import com.velsatia.protoapi.common.Result;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Objects;

/**
 * <pre>
 * 虚假撤单响应
 * </pre>
 * Protobuf type {@code CancelOrderFakeResp}
 */
public final class CancelOrderFakeResp extends GeneratedMessageLite<CancelOrderFakeResp, CancelOrderFakeResp.Builder> implements CancelOrderFakeRespOrBuilder {
   private CancelOrderFakeResp(){}

   public static final int RESULT_FIELD_NUMBER = 1;
   private Result result_;
   public static void assignResult(CancelOrderFakeResp request, Result value) {
     request.setResult(value);
   }
   public static void mergeResultValue(CancelOrderFakeResp request, Result value) {
     request.mergeResult(value);
   }
   public static void clearResultField(CancelOrderFakeResp request) {
     request.clearResult();
   }

   /**
    * <code>.Result result = 1;</code>
    */
   public Result getResult() {
     return result_ == null ? Result.getDefaultInstance() : result_;
   }
   /**
    * <code>.Result result = 1;</code>
    */
   public boolean hasResult() {
     return result_ != null;
   }
   /**
    * <code>.Result result = 1;</code>
    */
   private void setResult(Result value) {
     Objects.requireNonNull(value);
     result_ = value;
   }
   /**
    * <code>.Result result = 1;</code>
    */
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
    * <code>.Result result = 1;</code>
    */
   private void clearResult() {  result_ = null;
   }

   public static final int DATA_FIELD_NUMBER = 2;
   private Empty data_;
   public static void assignData(CancelOrderFakeResp request, Empty value) {
     request.setData(value);
   }
   public static void mergeDataValue(CancelOrderFakeResp request, Empty value) {
     request.mergeData(value);
   }
   public static void clearDataField(CancelOrderFakeResp request) {
     request.clearData();
   }

   /**
    * <code>.Empty data = 2;</code>
    */
   public Empty getData() {
     return data_ == null ? Empty.getDefaultInstance() : data_;
   }
   /**
    * <code>.Empty data = 2;</code>
    */
   public boolean hasData() {
     return data_ != null;
   }
   /**
    * <code>.Empty data = 2;</code>
    */
   private void setData(Empty value) {
     Objects.requireNonNull(value);
     data_ = value;
   }
   /**
    * <code>.Empty data = 2;</code>
    */
   private void mergeData(Empty value) {
     Objects.requireNonNull(value);
     if (data_ != null &&
         data_ != Empty.getDefaultInstance()) {
       data_ =
         Empty.newBuilder(data_).mergeFrom(value).buildPartial();
     } else {
       data_ = value;
     }
   }
   /**
    * <code>.Empty data = 2;</code>
    */
   private void clearData() {  data_ = null;
   }

   public static CancelOrderFakeResp getDefaultInstance() {
     return DEFAULT_INSTANCE;
   }

   public static CancelOrderFakeResp defaultInstance() {
     return DEFAULT_INSTANCE;
   }

   public static com.google.protobuf.Parser<CancelOrderFakeResp> parser() {
     return DEFAULT_INSTANCE.getParserForType();
   }

  @SuppressWarnings("unchecked")
  @Override
  public final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new CancelOrderFakeResp();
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
        com.google.protobuf.Parser<CancelOrderFakeResp> parser = PARSER;
        if (parser == null) {
          synchronized (CancelOrderFakeResp.class) {
            parser = PARSER;
            if (parser == null) {
              PARSER =
                  parser =
                      new DefaultInstanceBasedParser<CancelOrderFakeResp>(
                          DEFAULT_INSTANCE);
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

  private static final CancelOrderFakeResp DEFAULT_INSTANCE;
  static {
    CancelOrderFakeResp defaultInstance = new CancelOrderFakeResp();
    DEFAULT_INSTANCE = defaultInstance;
    registerDefaultInstance(CancelOrderFakeResp.class,defaultInstance);
  }

  private static volatile com.google.protobuf.Parser<CancelOrderFakeResp> PARSER;

  /**
   * <pre>
   * 虚假撤单响应
   * </pre>
   *
   * Protobuf type {@code CancelOrderFakeResp}
   */
  public static final class Builder extends
     GeneratedMessageLite.Builder<
       CancelOrderFakeResp, Builder> implements CancelOrderFakeRespOrBuilder {
  // Construct using com.velsatia.protoapi.order.CancelOrderFakeResp.newBuilder()
  private Builder() {
    super(defaultInstance());
  }

  /**
   * <code>.Result result = 1;</code>
   */
  public Result getResult() {
    return ((CancelOrderFakeResp)instance).getResult();
  }
  /**
   * <code>.Result result = 1;</code>
   */
  public boolean hasResult() {
    return ((CancelOrderFakeResp)instance).hasResult();
  }
  /**
   * <code>.Result result = 1;</code>
   */
  public Builder setResult(Result value) {
    copyOnWrite();
    CancelOrderFakeResp.assignResult(instance, value);
    return this;
  }/**
   * <code>.Result result = 1;</code>
   */
  public Builder setResult(
      Result.Builder builderForValue) {
    copyOnWrite();
    CancelOrderFakeResp.assignResult(instance, builderForValue.build());
    return this;
  }/**
   * <code>.Result result = 1;</code>
   */
  public Builder mergeResult(Result value) {
    copyOnWrite();
    CancelOrderFakeResp.mergeResultValue(instance, value);
    return this;
  }/**
   * <code>.Result result = 1;</code>
   */
  public Builder clearResult() {  copyOnWrite();
    CancelOrderFakeResp.clearResultField(instance);
    return this;
  }

  /**
   * <code>.Empty data = 2;</code>
   */
  public Empty getData() {
    return ((CancelOrderFakeResp)instance).getData();
  }
  /**
   * <code>.Empty data = 2;</code>
   */
  public boolean hasData() {
    return ((CancelOrderFakeResp)instance).hasData();
  }
  /**
   * <code>.Empty data = 2;</code>
   */
  public Builder setData(Empty value) {
    copyOnWrite();
    CancelOrderFakeResp.assignData(instance, value);
    return this;
  }/**
   * <code>.Empty data = 2;</code>
   */
  public Builder setData(
      Empty.Builder builderForValue) {
    copyOnWrite();
    CancelOrderFakeResp.assignData(instance, builderForValue.build());
    return this;
  }/**
   * <code>.Empty data = 2;</code>
   */
  public Builder mergeData(Empty value) {
    copyOnWrite();
    CancelOrderFakeResp.mergeDataValue(instance, value);
    return this;
  }/**
   * <code>.Empty data = 2;</code>
   */
  public Builder clearData() {  copyOnWrite();
    CancelOrderFakeResp.clearDataField(instance);
    return this;
  }

  // @@protoc_insertion_point(builder_scope:CancelOrderFakeResp)
  }

  public static CancelOrderFakeResp parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }

  public static CancelOrderFakeResp parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static CancelOrderFakeResp parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }

  public static CancelOrderFakeResp parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static CancelOrderFakeResp parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }

  public static CancelOrderFakeResp parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static CancelOrderFakeResp parseFrom(InputStream input)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }

  public static CancelOrderFakeResp parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }



  public static CancelOrderFakeResp parseDelimitedFrom(InputStream input)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }

  public static CancelOrderFakeResp parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static CancelOrderFakeResp parseFrom(
      CodedInputStream input)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }

  public static CancelOrderFakeResp parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(CancelOrderFakeResp prototype) {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }
}
