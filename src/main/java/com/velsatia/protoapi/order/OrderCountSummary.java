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
 * Protobuf type {@code com.velsatia.protoapi.order.OrderCountSummary}
 */
public final class OrderCountSummary extends
        GeneratedMessageLite<OrderCountSummary,
            OrderCountSummary.Builder> implements
        OrderCountSummaryOrBuilder {
  private OrderCountSummary() {
  }
  public static final int ORDERSTATUS_FIELD_NUMBER = 1;
  private int orderStatus_;
  /**
   * <code>int32 orderStatus = 1;</code>
   */
  @java.lang.Override
  public int getOrderStatus() {
    return orderStatus_;
  }
  /**
   * <code>int32 orderStatus = 1;</code>
   */
  private void setOrderStatus(int value) {

    orderStatus_ = value;
  }
  /**
   * <code>int32 orderStatus = 1;</code>
   */
  private void clearOrderStatus() {

    orderStatus_ = 0;
  }

  public static final int TOTALCOUNT_FIELD_NUMBER = 2;
  private long totalCount_;
  /**
   * <code>int64 totalCount = 2;</code>
   */
  @java.lang.Override
  public long getTotalCount() {
    return totalCount_;
  }
  /**
   * <code>int64 totalCount = 2;</code>
   */
  private void setTotalCount(long value) {

    totalCount_ = value;
  }
  /**
   * <code>int64 totalCount = 2;</code>
   */
  private void clearTotalCount() {

    totalCount_ = 0L;
  }

  public static final int MAXPOINTS_FIELD_NUMBER = 3;
  private int maxPoints_;
  /**
   * <code>int32 maxPoints = 3;</code>
   */
  @java.lang.Override
  public int getMaxPoints() {
    return maxPoints_;
  }
  /**
   * <code>int32 maxPoints = 3;</code>
   */
  private void setMaxPoints(int value) {

    maxPoints_ = value;
  }
  /**
   * <code>int32 maxPoints = 3;</code>
   */
  private void clearMaxPoints() {

    maxPoints_ = 0;
  }

  public static OrderCountSummary parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static OrderCountSummary parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static OrderCountSummary parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static OrderCountSummary parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static OrderCountSummary parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static OrderCountSummary parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static OrderCountSummary parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static OrderCountSummary parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static OrderCountSummary parseDelimitedFrom(InputStream input)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static OrderCountSummary parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static OrderCountSummary parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static OrderCountSummary parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(OrderCountSummary prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * Protobuf type {@code com.velsatia.protoapi.order.OrderCountSummary}
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        OrderCountSummary, Builder>
      implements
      OrderCountSummaryOrBuilder {
    // Construct using com.velsatia.protoapi.order.OrderCountSummary.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>int32 orderStatus = 1;</code>
     */
    @java.lang.Override
    public int getOrderStatus() {
      return instance.getOrderStatus();
    }
    /**
     * <code>int32 orderStatus = 1;</code>
     */
    public Builder setOrderStatus(int value) {
      copyOnWrite();
      instance.setOrderStatus(value);
      return this;
    }
    /**
     * <code>int32 orderStatus = 1;</code>
     */
    public Builder clearOrderStatus() {
      copyOnWrite();
      instance.clearOrderStatus();
      return this;
    }

    /**
     * <code>int64 totalCount = 2;</code>
     */
    @java.lang.Override
    public long getTotalCount() {
      return instance.getTotalCount();
    }
    /**
     * <code>int64 totalCount = 2;</code>
     */
    public Builder setTotalCount(long value) {
      copyOnWrite();
      instance.setTotalCount(value);
      return this;
    }
    /**
     * <code>int64 totalCount = 2;</code>
     */
    public Builder clearTotalCount() {
      copyOnWrite();
      instance.clearTotalCount();
      return this;
    }

    /**
     * <code>int32 maxPoints = 3;</code>
     */
    @java.lang.Override
    public int getMaxPoints() {
      return instance.getMaxPoints();
    }
    /**
     * <code>int32 maxPoints = 3;</code>
     */
    public Builder setMaxPoints(int value) {
      copyOnWrite();
      instance.setMaxPoints(value);
      return this;
    }
    /**
     * <code>int32 maxPoints = 3;</code>
     */
    public Builder clearMaxPoints() {
      copyOnWrite();
      instance.clearMaxPoints();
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
        return new OrderCountSummary();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
        Object[] objects = new Object[] {
          "orderStatus_",
          "totalCount_",
          "maxPoints_",
        };
        String info =
            "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0004\u0002\u0002" +
                "\u0003\u0004";
        return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<OrderCountSummary> parser = PARSER;
        if (parser == null) {
          synchronized (OrderCountSummary.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<OrderCountSummary>(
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


  private static final OrderCountSummary DEFAULT_INSTANCE;

  static {
    OrderCountSummary defaultInstance = new OrderCountSummary();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      OrderCountSummary.class, defaultInstance);
  }

  public static OrderCountSummary getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<OrderCountSummary> PARSER;

  public static com.google.protobuf.Parser<OrderCountSummary> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
