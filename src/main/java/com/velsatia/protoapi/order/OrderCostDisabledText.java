package com.velsatia.protoapi.order;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Protobuf type {@code com.velsatia.protoapi.order.OrderCostDisabledText}
 */
public final class OrderCostDisabledText extends
        GeneratedMessageLite<OrderCostDisabledText,
            OrderCostDisabledText.Builder> implements
        OrderCostDisabledTextOrBuilder {
  private OrderCostDisabledText() {
    exceedAmount_ = "";
  }
  public static final int DISABLEDTYPE_FIELD_NUMBER = 1;
  private int disabledType_;
  /**
   * <code>int32 disabledType = 1;</code>
   */
  @java.lang.Override
  public int getDisabledType() {
    return disabledType_;
  }
  /**
   * <code>int32 disabledType = 1;</code>
   */
  private void setDisabledType(int value) {

    disabledType_ = value;
  }
  /**
   * <code>int32 disabledType = 1;</code>
   */
  private void clearDisabledType() {

    disabledType_ = 0;
  }

  public static final int EXCEEDAMOUNT_FIELD_NUMBER = 2;
  private String exceedAmount_;
  /**
   * <code>string exceedAmount = 2;</code>
   */
  @java.lang.Override
  public String getExceedAmount() {
    return exceedAmount_;
  }
  /**
   * <code>string exceedAmount = 2;</code>
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getExceedAmountBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(exceedAmount_);
  }
  /**
   * <code>string exceedAmount = 2;</code>
   */
  private void setExceedAmount(
      String value) {
    if (value == null) {
      throw new NullPointerException();
    }

    exceedAmount_ = value;
  }
  /**
   * <code>string exceedAmount = 2;</code>
   */
  private void clearExceedAmount() {

    exceedAmount_ = getDefaultInstance().getExceedAmount();
  }
  /**
   * <code>string exceedAmount = 2;</code>
   */
  private void setExceedAmountBytes(
      com.google.protobuf.ByteString value) {
    AbstractMessageLite.checkByteStringIsUtf8(value);
    exceedAmount_ = value.toStringUtf8();
  }

  public static OrderCostDisabledText parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static OrderCostDisabledText parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static OrderCostDisabledText parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static OrderCostDisabledText parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static OrderCostDisabledText parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static OrderCostDisabledText parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static OrderCostDisabledText parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static OrderCostDisabledText parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static OrderCostDisabledText parseDelimitedFrom(InputStream input)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static OrderCostDisabledText parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static OrderCostDisabledText parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static OrderCostDisabledText parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(OrderCostDisabledText prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * Protobuf type {@code com.velsatia.protoapi.order.OrderCostDisabledText}
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        OrderCostDisabledText, Builder>
      implements
      OrderCostDisabledTextOrBuilder {
    // Construct using com.velsatia.protoapi.order.OrderCostDisabledText.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>int32 disabledType = 1;</code>
     */
    @java.lang.Override
    public int getDisabledType() {
      return instance.getDisabledType();
    }
    /**
     * <code>int32 disabledType = 1;</code>
     */
    public Builder setDisabledType(int value) {
      copyOnWrite();
      instance.setDisabledType(value);
      return this;
    }
    /**
     * <code>int32 disabledType = 1;</code>
     */
    public Builder clearDisabledType() {
      copyOnWrite();
      instance.clearDisabledType();
      return this;
    }

    /**
     * <code>string exceedAmount = 2;</code>
     */
    @java.lang.Override
    public String getExceedAmount() {
      return instance.getExceedAmount();
    }
    /**
     * <code>string exceedAmount = 2;</code>
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
    getExceedAmountBytes() {
      return instance.getExceedAmountBytes();
    }
    /**
     * <code>string exceedAmount = 2;</code>
     */
    public Builder setExceedAmount(
        String value) {
      copyOnWrite();
      instance.setExceedAmount(value);
      return this;
    }
    /**
     * <code>string exceedAmount = 2;</code>
     */
    public Builder clearExceedAmount() {
      copyOnWrite();
      instance.clearExceedAmount();
      return this;
    }
    /**
     * <code>string exceedAmount = 2;</code>
     */
    public Builder setExceedAmountBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setExceedAmountBytes(value);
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
        return new OrderCostDisabledText();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
        Object[] objects = new Object[] {
          "disabledType_",
          "exceedAmount_",
        };
        String info =
            "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0004\u0002\u0208";
        return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<OrderCostDisabledText> parser = PARSER;
        if (parser == null) {
          synchronized (OrderCostDisabledText.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<OrderCostDisabledText>(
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


  private static final OrderCostDisabledText DEFAULT_INSTANCE;

  static {
    OrderCostDisabledText defaultInstance = new OrderCostDisabledText();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      OrderCostDisabledText.class, defaultInstance);
  }

  public static OrderCostDisabledText getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<OrderCostDisabledText> PARSER;

  public static com.google.protobuf.Parser<OrderCostDisabledText> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
