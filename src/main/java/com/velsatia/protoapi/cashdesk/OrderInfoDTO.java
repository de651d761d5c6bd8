package com.velsatia.protoapi.cashdesk;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.velsatia.protoapi.common.CurrencyDTO;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class OrderInfoDTO extends GeneratedMessageLite<OrderInfoDTO, OrderInfoDTO.Builder> implements OrderInfoDTOOrBuilder {
  public static final int ORDERID_FIELD_NUMBER = 1;
  private long orderId_;
  public static final int ORDERNO_FIELD_NUMBER = 2;
  private String orderNo_ = "";
  public static final int REALAMOUNT_FIELD_NUMBER = 3;
  private String realAmount_ = "";
  public static final int CURRENCY_FIELD_NUMBER = 4;
  private CurrencyDTO currency_;
  public static final int PAYMENTAMOUNT_FIELD_NUMBER = 5;
  private String paymentAmount_ = "";
  public static final int PAYMENTUSDAMOUNT_FIELD_NUMBER = 6;
  private String paymentUsdAmount_ = "";

  private OrderInfoDTO() {
  }

  public static OrderInfoDTO defaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static void assignOrderId(OrderInfoDTO instance, long value) {
    instance.setOrderId(value);
  }

  public static void mergeCurrencyInto(OrderInfoDTO instance, CurrencyDTO value) {
    instance.mergeCurrency(value);
  }

  private void clearCurrency() {
    currency_ = null;
  }

  private void clearOrderId() {
    orderId_ = 0L;
  }

  private void clearOrderNo() {
    orderNo_ = getDefaultInstance().getOrderNo();
  }

  private void clearPaymentAmount() {
    paymentAmount_ = getDefaultInstance().getPaymentAmount();
  }

  private void clearPaymentUsdAmount() {
    paymentUsdAmount_ = getDefaultInstance().getPaymentUsdAmount();
  }

  private void clearRealAmount() {
    realAmount_ = getDefaultInstance().getRealAmount();
  }

  public static void clearCurrencyOf(OrderInfoDTO instance) {
    instance.clearCurrency();
  }

  public static void assignPaymentAmount(OrderInfoDTO instance, String value) {
    instance.setPaymentAmount(value);
  }

  public static void clearPaymentAmountOf(OrderInfoDTO instance) {
    instance.clearPaymentAmount();
  }

  public static void assignPaymentAmountBytes(OrderInfoDTO instance, ByteString value) {
    instance.setPaymentAmountBytes(value);
  }

  public static OrderInfoDTO getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static void assignPaymentUsdAmount(OrderInfoDTO instance, String value) {
    instance.setPaymentUsdAmount(value);
  }

  public static void clearPaymentUsdAmountOf(OrderInfoDTO instance) {
    instance.clearPaymentUsdAmount();
  }

  public static void assignPaymentUsdAmountBytes(OrderInfoDTO instance, ByteString value) {
    instance.setPaymentUsdAmountBytes(value);
  }

  public static void clearOrderIdOf(OrderInfoDTO instance) {
    instance.clearOrderId();
  }

  public static void assignOrderNo(OrderInfoDTO instance, String value) {
    instance.setOrderNo(value);
  }

  public static void clearOrderNoOf(OrderInfoDTO instance) {
    instance.clearOrderNo();
  }

  private void mergeCurrency(CurrencyDTO value) {
    java.util.Objects.requireNonNull(value);
    if (currency_ != null
        && currency_ != CurrencyDTO.getDefaultInstance()) {
      currency_
          = CurrencyDTO.newBuilder(currency_).mergeFrom((CurrencyDTO) value).buildPartial();
    } else {
      currency_ = (CurrencyDTO) value;
    }
  }

  public static void assignOrderNoBytes(OrderInfoDTO instance, ByteString value) {
    instance.setOrderNoBytes(value);
  }

  public static OrderInfoDTO.Builder newBuilder() {
    return (OrderInfoDTO.Builder) DEFAULT_INSTANCE.createBuilder();
  }

  public static void assignRealAmount(OrderInfoDTO instance, String value) {
    instance.setRealAmount(value);
  }

  public static void clearRealAmountOf(OrderInfoDTO instance) {
    instance.clearRealAmount();
  }

  public static OrderInfoDTO parseDelimitedFrom(java.io.InputStream input) throws java.io.IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }

  public static OrderInfoDTO parseFrom(java.nio.ByteBuffer data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static Parser<OrderInfoDTO> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  public static void assignRealAmountBytes(OrderInfoDTO instance, ByteString value) {
    instance.setRealAmountBytes(value);
  }

  public static void assignCurrency(OrderInfoDTO instance, CurrencyDTO value) {
    instance.setCurrency(value);
  }

  private void setCurrency(CurrencyDTO value) {
    java.util.Objects.requireNonNull(value);
    currency_ = (CurrencyDTO) value;
  }

  private void setOrderId(long value) {
    orderId_ = value;
  }

  private void setOrderNo(String value) {
    java.util.Objects.requireNonNull(value);
orderNo_ = value;
  }

  private void setOrderNoBytes(ByteString value) {
    checkByteStringIsUtf8(value);
    orderNo_ = value.toStringUtf8();
  }

  private void setPaymentAmount(String value) {
    java.util.Objects.requireNonNull(value);
paymentAmount_ = value;
  }

  private void setPaymentAmountBytes(ByteString value) {
    checkByteStringIsUtf8(value);
    paymentAmount_ = value.toStringUtf8();
  }

  private void setPaymentUsdAmount(String value) {
    java.util.Objects.requireNonNull(value);
paymentUsdAmount_ = value;
  }

  private void setPaymentUsdAmountBytes(ByteString value) {
    checkByteStringIsUtf8(value);
    paymentUsdAmount_ = value.toStringUtf8();
  }

  private void setRealAmount(String value) {
    java.util.Objects.requireNonNull(value);
realAmount_ = value;
  }

  private void setRealAmountBytes(ByteString value) {
    checkByteStringIsUtf8(value);
    realAmount_ = value.toStringUtf8();
  }

  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  public final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new OrderInfoDTO();
      }
      case NEW_BUILDER: {
        return new OrderInfoDTO.Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "orderId_",
            "orderNo_",
            "realAmount_",
            "currency_",
            "paymentAmount_",
            "paymentUsdAmount_",
          };
          String info =
              "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0000\u0000\u0001\u0002\u0002\u0208\u0003\u0208\u0004\t\u0005" +
              "\u0208\u0006\u0208";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<OrderInfoDTO> parser = PARSER;
        if (parser == null) {
          synchronized (OrderInfoDTO.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<OrderInfoDTO>(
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

  @Override
  public CurrencyDTO getCurrency() {
    return currency_ == null ? CurrencyDTO.getDefaultInstance() : currency_;
  }

  @Override
  public long getOrderId() {
    return orderId_;
  }

  @Override
  public String getOrderNo() {
    return orderNo_;
  }

  @Override
  public ByteString getOrderNoBytes() {
    return ByteString.copyFromUtf8(orderNo_);
  }

  @Override
  public String getPaymentAmount() {
    return paymentAmount_;
  }

  @Override
  public ByteString getPaymentAmountBytes() {
    return ByteString.copyFromUtf8(paymentAmount_);
  }

  @Override
  public String getPaymentUsdAmount() {
    return paymentUsdAmount_;
  }

  @Override
  public ByteString getPaymentUsdAmountBytes() {
    return ByteString.copyFromUtf8(paymentUsdAmount_);
  }

  @Override
  public String getRealAmount() {
    return realAmount_;
  }

  @Override
  public ByteString getRealAmountBytes() {
    return ByteString.copyFromUtf8(realAmount_);
  }

  @Override
  public boolean hasCurrency() {
    return currency_ != null;
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
        OrderInfoDTO, OrderInfoDTO.Builder> implements
      OrderInfoDTOOrBuilder {
    private Builder() {
      super(defaultInstance());
    }

    public OrderInfoDTO.Builder clearCurrency() {
      copyOnWrite();
      OrderInfoDTO.clearCurrencyOf(instance);
      return this;
    }

    public OrderInfoDTO.Builder clearOrderId() {
      copyOnWrite();
      OrderInfoDTO.clearOrderIdOf(instance);
      return this;
    }

    public OrderInfoDTO.Builder clearOrderNo() {
      copyOnWrite();
      OrderInfoDTO.clearOrderNoOf(instance);
      return this;
    }

    public OrderInfoDTO.Builder clearPaymentAmount() {
      copyOnWrite();
      OrderInfoDTO.clearPaymentAmountOf(instance);
      return this;
    }

    public OrderInfoDTO.Builder clearPaymentUsdAmount() {
      copyOnWrite();
      OrderInfoDTO.clearPaymentUsdAmountOf(instance);
      return this;
    }

    public OrderInfoDTO.Builder clearRealAmount() {
      copyOnWrite();
      OrderInfoDTO.clearRealAmountOf(instance);
      return this;
    }

    @Override
    public CurrencyDTO getCurrency() {
      return instance.getCurrency();
    }

    @Override
    public long getOrderId() {
      return instance.getOrderId();
    }

    @Override
    public String getOrderNo() {
      return instance.getOrderNo();
    }

    @Override
    public ByteString getOrderNoBytes() {
      return instance.getOrderNoBytes();
    }

    @Override
    public String getPaymentAmount() {
      return instance.getPaymentAmount();
    }

    @Override
    public ByteString getPaymentAmountBytes() {
      return instance.getPaymentAmountBytes();
    }

    @Override
    public String getPaymentUsdAmount() {
      return instance.getPaymentUsdAmount();
    }

    @Override
    public ByteString getPaymentUsdAmountBytes() {
      return instance.getPaymentUsdAmountBytes();
    }

    @Override
    public String getRealAmount() {
      return instance.getRealAmount();
    }

    @Override
    public ByteString getRealAmountBytes() {
      return instance.getRealAmountBytes();
    }

    @Override
    public boolean hasCurrency() {
      return instance.hasCurrency();
    }

    public OrderInfoDTO.Builder mergeCurrency(CurrencyDTO value) {
      copyOnWrite();
      OrderInfoDTO.mergeCurrencyInto(instance, value);
      return this;
    }

    public OrderInfoDTO.Builder setCurrency(CurrencyDTO value) {
      copyOnWrite();
      OrderInfoDTO.assignCurrency(instance, value);
      return this;
    }

    public OrderInfoDTO.Builder setCurrency(CurrencyDTO.Builder builderForValue) {
      copyOnWrite();
      OrderInfoDTO.assignCurrency(instance, builderForValue.build());
      return this;
    }

    public OrderInfoDTO.Builder setOrderId(long value) {
      copyOnWrite();
      OrderInfoDTO.assignOrderId(instance, value);
      return this;
    }

    public OrderInfoDTO.Builder setOrderNo(String value) {
      copyOnWrite();
      OrderInfoDTO.assignOrderNo(instance, value);
      return this;
    }

    public OrderInfoDTO.Builder setOrderNoBytes(ByteString value) {
      copyOnWrite();
      OrderInfoDTO.assignOrderNoBytes(instance, value);
      return this;
    }

    public OrderInfoDTO.Builder setPaymentAmount(String value) {
      copyOnWrite();
      OrderInfoDTO.assignPaymentAmount(instance, value);
      return this;
    }

    public OrderInfoDTO.Builder setPaymentAmountBytes(ByteString value) {
      copyOnWrite();
      OrderInfoDTO.assignPaymentAmountBytes(instance, value);
      return this;
    }

    public OrderInfoDTO.Builder setPaymentUsdAmount(String value) {
      copyOnWrite();
      OrderInfoDTO.assignPaymentUsdAmount(instance, value);
      return this;
    }

    public OrderInfoDTO.Builder setPaymentUsdAmountBytes(ByteString value) {
      copyOnWrite();
      OrderInfoDTO.assignPaymentUsdAmountBytes(instance, value);
      return this;
    }

    public OrderInfoDTO.Builder setRealAmount(String value) {
      copyOnWrite();
      OrderInfoDTO.assignRealAmount(instance, value);
      return this;
    }

    public OrderInfoDTO.Builder setRealAmountBytes(ByteString value) {
      copyOnWrite();
      OrderInfoDTO.assignRealAmountBytes(instance, value);
      return this;
    }
  }

  private static final OrderInfoDTO DEFAULT_INSTANCE;

  static {
    DEFAULT_INSTANCE = new OrderInfoDTO();
    GeneratedMessageLite.registerDefaultInstance(OrderInfoDTO.class, DEFAULT_INSTANCE);
  }

  private static volatile Parser<OrderInfoDTO> PARSER;

  public static OrderInfoDTO.Builder newBuilder(OrderInfoDTO prototype) {
    return (OrderInfoDTO.Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static OrderInfoDTO parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static OrderInfoDTO parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static OrderInfoDTO parseFrom(ByteString data) throws InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }

  public static OrderInfoDTO parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static OrderInfoDTO parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static OrderInfoDTO parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static OrderInfoDTO parseFrom(InputStream input) throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static OrderInfoDTO parseFrom(CodedInputStream input) throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static OrderInfoDTO parseDelimitedFrom(java.io.InputStream input, ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static OrderInfoDTO parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
}
