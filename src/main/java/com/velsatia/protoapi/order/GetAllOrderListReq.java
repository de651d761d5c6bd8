package com.velsatia.protoapi.order;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class GetAllOrderListReq extends
        com.google.protobuf.GeneratedMessageLite<
                GetAllOrderListReq, GetAllOrderListReq.Builder> implements
        GetAllOrderListReqOrBuilder {
  private GetAllOrderListReq() {
  }

  public static GetAllOrderListReq defaultInstance() {
    return DEFAULT_INSTANCE;
  }

  // Static accessors through which the Builder mutates its wrapped instance.
  public static void setOffsetFor(GetAllOrderListReq req, int value) {
    req.setOffset(value);
  }

  public static void clearOffsetFor(GetAllOrderListReq req) {
    req.clearOffset();
  }

  public static void setLimitFor(GetAllOrderListReq req, int value) {
    req.setLimit(value);
  }

  public static void clearLimitFor(GetAllOrderListReq req) {
    req.clearLimit();
  }

  public static void setOrderStatusFor(GetAllOrderListReq req, int value) {
    req.setOrderStatus(value);
  }

  public static void clearOrderStatusFor(GetAllOrderListReq req) {
    req.clearOrderStatus();
  }

  public static void setOrderLocationValueFor(GetAllOrderListReq req, int value) {
    req.setOrderLocationValue(value);
  }

  public static void setOrderLocationFor(GetAllOrderListReq req, OrderLocationEnum value) {
    req.setOrderLocation(value);
  }

  public static void clearOrderLocationFor(GetAllOrderListReq req) {
    req.clearOrderLocation();
  }

  public static final int OFFSET_FIELD_NUMBER = 1;
  private int offset_;
  /**
   * <pre>
   * offset
   * </pre>
   *
   * <code>int32 offset = 1;</code>
   */
  @Override
  public int getOffset() {
    return offset_;
  }
  /**
   * <pre>
   * offset
   * </pre>
   *
   * <code>int32 offset = 1;</code>
   */
  private void setOffset(int value) {

    offset_ = value;
  }
  /**
   * <pre>
   * offset
   * </pre>
   *
   * <code>int32 offset = 1;</code>
   */
  private void clearOffset() {

    offset_ = 0;
  }

  public static final int LIMIT_FIELD_NUMBER = 2;
  private int limit_;
  /**
   * <pre>
   * limit
   * </pre>
   *
   * <code>int32 limit = 2;</code>
   */
  @Override
  public int getLimit() {
    return limit_;
  }
  /**
   * <pre>
   * limit
   * </pre>
   *
   * <code>int32 limit = 2;</code>
   */
  private void setLimit(int value) {

    limit_ = value;
  }
  /**
   * <pre>
   * limit
   * </pre>
   *
   * <code>int32 limit = 2;</code>
   */
  private void clearLimit() {

    limit_ = 0;
  }

  public static final int ORDERSTATUS_FIELD_NUMBER = 3;
  private int orderStatus_;
  /**
   * <code>int32 orderStatus = 3;</code>
   */
  @Override
  public int getOrderStatus() {
    return orderStatus_;
  }
  /**
   * <code>int32 orderStatus = 3;</code>
   */
  private void setOrderStatus(int value) {

    orderStatus_ = value;
  }
  /**
   * <code>int32 orderStatus = 3;</code>
   */
  private void clearOrderStatus() {

    orderStatus_ = 0;
  }

  public static final int ORDERLOCATION_FIELD_NUMBER = 4;
  private int orderLocation_;
  /**
   * <pre>
   * of OrderLocationEnum
   * </pre>
   *
   * <code>OrderLocationEnum orderLocation = 4;</code>
   */
  @Override
  public int getOrderLocationValue() {
    return orderLocation_;
  }
  /**
   * <pre>
   * of OrderLocationEnum
   * </pre>
   *
   * <code>OrderLocationEnum orderLocation = 4;</code>
   */
  @Override
  public OrderLocationEnum getOrderLocation() {
    OrderLocationEnum result = OrderLocationEnum.forNumber(orderLocation_);
    return result == null ? OrderLocationEnum.UNRECOGNIZED : result;
  }
  /**
   * <pre>
   * of OrderLocationEnum
   * </pre>
   *
   * <code>OrderLocationEnum orderLocation = 4;</code>
   */
  private void setOrderLocationValue(int value) {
    orderLocation_ = value;
  }
  /**
   * <pre>
   * of OrderLocationEnum
   * </pre>
   *
   * <code>OrderLocationEnum orderLocation = 4;</code>
   */
  private void setOrderLocation(OrderLocationEnum value) {
    orderLocation_ = value.getNumber();

  }
  /**
   * <pre>
   * of OrderLocationEnum
   * </pre>
   *
   * <code>OrderLocationEnum orderLocation = 4;</code>
   */
  private void clearOrderLocation() {
    orderLocation_ = 0;
  }

  public static GetAllOrderListReq parseFrom(
          ByteString data)
          throws InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
  }
  public static GetAllOrderListReq parseFrom(
          ByteString data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static GetAllOrderListReq parseFrom(byte[] data)
          throws InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
  }
  public static GetAllOrderListReq parseFrom(
          byte[] data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static GetAllOrderListReq parseFrom(InputStream input)
          throws IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input);
  }
  public static GetAllOrderListReq parseFrom(
          InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static GetAllOrderListReq parseFrom(
          CodedInputStream input)
          throws IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input);
  }
  public static GetAllOrderListReq parseFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static GetAllOrderListReq parseDelimitedFrom(
          InputStream input)
          throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static GetAllOrderListReq parseDelimitedFrom(InputStream input,
                                                      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static GetAllOrderListReq parseFrom(ByteBuffer buf) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buf);
  }

  public static GetAllOrderListReq parseFrom(ByteBuffer buf, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buf, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(GetAllOrderListReq prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
          com.google.protobuf.GeneratedMessageLite.Builder<
                  GetAllOrderListReq, Builder> implements
          GetAllOrderListReqOrBuilder {
    // Construct using GetAllOrderListReq.newBuilder()
    private Builder() {
      super(GetAllOrderListReq.defaultInstance());
    }


    /**
     * <pre>
     * offset
     * </pre>
     *
     * <code>int32 offset = 1;</code>
     */
    @Override
    public int getOffset() {
      return instance.getOffset();
    }
    /**
     * <pre>
     * offset
     * </pre>
     *
     * <code>int32 offset = 1;</code>
     */
    public Builder setOffset(int value) {
      copyOnWrite();
      GetAllOrderListReq.setOffsetFor(instance, value);
      return this;
    }
    /**
     * <pre>
     * offset
     * </pre>
     *
     * <code>int32 offset = 1;</code>
     */
    public Builder clearOffset() {  copyOnWrite();
      GetAllOrderListReq.clearOffsetFor(instance);
      return this;
    }

    /**
     * <pre>
     * limit
     * </pre>
     *
     * <code>int32 limit = 2;</code>
     */
    @Override
    public int getLimit() {
      return instance.getLimit();
    }
    /**
     * <pre>
     * limit
     * </pre>
     *
     * <code>int32 limit = 2;</code>
     */
    public Builder setLimit(int value) {
      copyOnWrite();
      GetAllOrderListReq.setLimitFor(instance, value);
      return this;
    }
    /**
     * <pre>
     * limit
     * </pre>
     *
     * <code>int32 limit = 2;</code>
     */
    public Builder clearLimit() {  copyOnWrite();
      GetAllOrderListReq.clearLimitFor(instance);
      return this;
    }

    /**
     * <code>int32 orderStatus = 3;</code>
     */
    @Override
    public int getOrderStatus() {
      return instance.getOrderStatus();
    }
    /**
     * <code>int32 orderStatus = 3;</code>
     */
    public Builder setOrderStatus(int value) {
      copyOnWrite();
      GetAllOrderListReq.setOrderStatusFor(instance, value);
      return this;
    }
    /**
     * <code>int32 orderStatus = 3;</code>
     */
    public Builder clearOrderStatus() {  copyOnWrite();
      GetAllOrderListReq.clearOrderStatusFor(instance);
      return this;
    }

    /**
     * <pre>
     * of OrderLocationEnum
     * </pre>
     *
     * <code>OrderLocationEnum orderLocation = 4;</code>
     */
    @Override
    public int getOrderLocationValue() {
      return instance.getOrderLocationValue();
    }
    /**
     * <pre>
     * of OrderLocationEnum
     * </pre>
     *
     * <code>OrderLocationEnum orderLocation = 4;</code>
     */
    public Builder setOrderLocationValue(int value) {
      copyOnWrite();
      GetAllOrderListReq.setOrderLocationValueFor(instance, value);
      return this;
    }
    /**
     * <pre>
     * of OrderLocationEnum
     * </pre>
     *
     * <code>OrderLocationEnum orderLocation = 4;</code>
     */
    @Override
    public OrderLocationEnum getOrderLocation() {
      return instance.getOrderLocation();
    }
    /**
     * <pre>
     * of OrderLocationEnum
     * </pre>
     *
     * <code>OrderLocationEnum orderLocation = 4;</code>
     */
    public Builder setOrderLocation(OrderLocationEnum value) {
      copyOnWrite();
      GetAllOrderListReq.setOrderLocationFor(instance, value);
      return this;
    }
    /**
     * <pre>
     * of OrderLocationEnum
     * </pre>
     *
     * <code>OrderLocationEnum orderLocation = 4;</code>
     */
    public Builder clearOrderLocation() {
      copyOnWrite();
      GetAllOrderListReq.clearOrderLocationFor(instance);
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
        return new GetAllOrderListReq();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
        Object[] objects = new Object[] {
                "offset_",
                "limit_",
                "orderStatus_",
                "orderLocation_"
        };
        String info =
                "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0004" +
                        "\u0002\u0004\u0003\u0004\u0004\f";
        return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<GetAllOrderListReq> parser = PARSER;
        if (parser == null) {
          synchronized (GetAllOrderListReq.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                      new DefaultInstanceBasedParser<GetAllOrderListReq>(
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


  private static final GetAllOrderListReq DEFAULT_INSTANCE;
  static {
    GetAllOrderListReq defaultInstance = new GetAllOrderListReq();
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
            GetAllOrderListReq.class, defaultInstance);
  }

  public static GetAllOrderListReq getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<GetAllOrderListReq> PARSER;

  public static com.google.protobuf.Parser<GetAllOrderListReq> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
