package com.velsatia.protoapi.order;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * <pre>
 * AddPackageReview AddPackageReviewResp
 * </pre>
 *
 * Protobuf type {@code com.velsatia.protoapi.order.AddPackageReviewResp}
 */
public  final class AddPackageReviewResp extends
    com.google.protobuf.GeneratedMessageLite<
        AddPackageReviewResp, AddPackageReviewResp.Builder> implements 
    // @@protoc_insertion_point(message_implements:com.velsatia.protoapi.order.AddPackageReviewResp)
    AddPackageReviewRespOrBuilder {
  private AddPackageReviewResp() {
  }
  public static final int GETPOINTS_FIELD_NUMBER = 1;
  private long getPoints_;
  @java.lang.Override
  public long getGetPoints() {
    return getPoints_;
  }
  private void setGetPoints(long value) {
    
    getPoints_ = value;
  }
  private void clearGetPoints() {
    
    getPoints_ = 0L;
  }
  /**
   * <pre>
   * 送出review之后用户获取到的积分
   * </pre>
   *
   * <code>int64 getPoints = 1;</code>
   *
   * @param value The getPoints to set.
   */
  public static void assignGetPoints(
      AddPackageReviewResp message, long value) {
    message.setGetPoints(value);
  }
  /**
   * <pre>
   * 送出review之后用户获取到的积分
   * </pre>
   *
   * <code>int64 getPoints = 1;</code>
   */
  public static void resetGetPoints(AddPackageReviewResp message) {
    message.clearGetPoints();
  }

  public static final int HASUNREVIEWEDORDER_FIELD_NUMBER = 2;
  private boolean hasUnReviewedOrder_;
  @java.lang.Override
  public boolean getHasUnReviewedOrder() {
    return hasUnReviewedOrder_;
  }
  private void setHasUnReviewedOrder(boolean value) {
    
    hasUnReviewedOrder_ = value;
  }
  private void clearHasUnReviewedOrder() {
    
    hasUnReviewedOrder_ = false;
  }
  /**
   * <pre>
   * 是否存在待review
   * </pre>
   *
   * <code>bool hasUnReviewedOrder = 2;</code>
   *
   * @param value The hasUnReviewedOrder to set.
   */
  public static void assignHasUnReviewedOrder(
      AddPackageReviewResp message, boolean value) {
    message.setHasUnReviewedOrder(value);
  }
  /**
   * <pre>
   * 是否存在待review
   * </pre>
   *
   * <code>bool hasUnReviewedOrder = 2;</code>
   */
  public static void resetHasUnReviewedOrder(AddPackageReviewResp message) {
    message.clearHasUnReviewedOrder();
  }

  /**
   * <pre>
   * AddPackageReview AddPackageReviewResp
   * </pre>
   *
   * Protobuf type {@code com.velsatia.protoapi.order.AddPackageReviewResp}
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        AddPackageReviewResp, Builder> implements
      // @@protoc_insertion_point(builder_implements:com.velsatia.protoapi.order.AddPackageReviewResp)
      AddPackageReviewRespOrBuilder {
    // Construct using com.velsatia.protoapi.order.AddPackageReviewResp.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    @java.lang.Override
    public long getGetPoints() {
      return instance.getGetPoints();
    }
    /**
     * <pre>
     * 送出review之后用户获取到的积分
     * </pre>
     *
     * <code>int64 getPoints = 1;</code>
     * @param value The getPoints to set.
     */
    
    public Builder setGetPoints(long value) {
      copyOnWrite();
      instance.setGetPoints(value);
      return this;
    }
    /**
     * <pre>
     * 送出review之后用户获取到的积分
     * </pre>
     *
     * <code>int64 getPoints = 1;</code>
     */
    public Builder clearGetPoints() {
      copyOnWrite();
      instance.clearGetPoints();
      return this;
    }

    @java.lang.Override
    public boolean getHasUnReviewedOrder() {
      return instance.getHasUnReviewedOrder();
    }
    /**
     * <pre>
     * 是否存在待review
     * </pre>
     *
     * <code>bool hasUnReviewedOrder = 2;</code>
     * @param value The hasUnReviewedOrder to set.
     */
    
    public Builder setHasUnReviewedOrder(boolean value) {
      copyOnWrite();
      instance.setHasUnReviewedOrder(value);
      return this;
    }
    /**
     * <pre>
     * 是否存在待review
     * </pre>
     *
     * <code>bool hasUnReviewedOrder = 2;</code>
     */
    public Builder clearHasUnReviewedOrder() {
      copyOnWrite();
      instance.clearHasUnReviewedOrder();
      return this;
    }

    // @@protoc_insertion_point(builder_scope:com.velsatia.protoapi.order.AddPackageReviewResp)
  }
  @java.lang.Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  public final java.lang.Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      java.lang.Object arg0, java.lang.Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new com.velsatia.protoapi.order.AddPackageReviewResp();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          java.lang.Object[] objects = new java.lang.Object[] {
            "getPoints_",
            "hasUnReviewedOrder_",
          };
          java.lang.String info =
              "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0002\u0002\u0007";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<com.velsatia.protoapi.order.AddPackageReviewResp> parser = PARSER;
        if (parser == null) {
          synchronized (com.velsatia.protoapi.order.AddPackageReviewResp.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<com.velsatia.protoapi.order.AddPackageReviewResp>(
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


  // @@protoc_insertion_point(class_scope:com.velsatia.protoapi.order.AddPackageReviewResp)
  private static final com.velsatia.protoapi.order.AddPackageReviewResp DEFAULT_INSTANCE;
  static {
    // New instances are implicitly initialized to their default values, so we need to do nothing.
    AddPackageReviewResp defaultInstance = new AddPackageReviewResp();
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      AddPackageReviewResp.class, defaultInstance);
  }

  public static com.velsatia.protoapi.order.AddPackageReviewResp defaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static com.velsatia.protoapi.order.AddPackageReviewResp getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<AddPackageReviewResp> PARSER;

  public static com.google.protobuf.Parser<AddPackageReviewResp> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }

  public static Builder newBuilder(AddPackageReviewResp prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static AddPackageReviewResp parseDelimitedFrom(InputStream input) throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }

  public static AddPackageReviewResp parseDelimitedFrom(
      InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static AddPackageReviewResp parseFrom(ByteBuffer data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static AddPackageReviewResp parseFrom(
      ByteBuffer data, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static AddPackageReviewResp parseFrom(ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static AddPackageReviewResp parseFrom(
      ByteString data, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static AddPackageReviewResp parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static AddPackageReviewResp parseFrom(
      byte[] data, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static AddPackageReviewResp parseFrom(InputStream input) throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static AddPackageReviewResp parseFrom(
      InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static AddPackageReviewResp parseFrom(CodedInputStream input) throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static AddPackageReviewResp parseFrom(
      CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
}
