package com.velsatia.protoapi.cashdesk;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.velsatia.protoapi.common.CurrencyDTO;

import java.util.Objects;

/**
 * Protobuf type {@code GetPayAmountResp}
 */
public final class GetPayAmountResp extends
    GeneratedMessageLite<
        GetPayAmountResp, GetPayAmountResp.Builder> implements
    // @@protoc_insertion_point(message_implements:GetPayAmountResp)
    GetPayAmountRespOrBuilder {
  private GetPayAmountResp() {
    orderNo_ = "";
    paymentAmount_ = "";
    displayAmount_ = "";
  }
  public static final int ORDERID_FIELD_NUMBER = 1;
  private long orderId_;
  /**
   * <code>int64 orderId = 1;</code>
   * @return The orderId.
   */
  @java.lang.Override
  public long getOrderId() {
    return orderId_;
  }
  /**
   * <code>int64 orderId = 1;</code>
   * @param value The orderId to set.
   */
  private void setOrderId(long value) {
    
    orderId_ = value;
  }
  /**
   * <code>int64 orderId = 1;</code>
   */
  private void clearOrderId() {
    
    orderId_ = 0L;
  }

  public static final int ORDERNO_FIELD_NUMBER = 2;
  private String orderNo_;
  /**
   * <code>string orderNo = 2;</code>
   * @return The orderNo.
   */
  @java.lang.Override
  public String getOrderNo() {
    return orderNo_;
  }
  /**
   * <code>string orderNo = 2;</code>
   * @return The bytes for orderNo.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getOrderNoBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(orderNo_);
  }
  /**
   * <code>string orderNo = 2;</code>
   * @param value The orderNo to set.
   */
  private void setOrderNo(
      String value) {
    Objects.requireNonNull(value);
    
    orderNo_ = value;
  }
  /**
   * <code>string orderNo = 2;</code>
   */
  private void clearOrderNo() {
    
    orderNo_ = getDefaultInstance().getOrderNo();
  }
  /**
   * <code>string orderNo = 2;</code>
   * @param value The bytes for orderNo to set.
   */
  private void setOrderNoBytes(
      com.google.protobuf.ByteString value) {
    AbstractMessageLite.checkByteStringIsUtf8(value);
    orderNo_ = value.toStringUtf8();
  }

  public static final int PAYMENTAMOUNT_FIELD_NUMBER = 3;
  private String paymentAmount_;
  /**
   * <pre>
   * 支付金额
   * </pre>
   *
   * <code>string paymentAmount = 3;</code>
   * @return The paymentAmount.
   */
  @java.lang.Override
  public String getPaymentAmount() {
    return paymentAmount_;
  }
  /**
   * <pre>
   * 支付金额
   * </pre>
   *
   * <code>string paymentAmount = 3;</code>
   * @return The bytes for paymentAmount.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getPaymentAmountBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(paymentAmount_);
  }
  /**
   * <pre>
   * 支付金额
   * </pre>
   *
   * <code>string paymentAmount = 3;</code>
   * @param value The paymentAmount to set.
   */
  private void setPaymentAmount(
      String value) {
    Objects.requireNonNull(value);
    
    paymentAmount_ = value;
  }
  /**
   * <pre>
   * 支付金额
   * </pre>
   *
   * <code>string paymentAmount = 3;</code>
   */
  private void clearPaymentAmount() {
    
    paymentAmount_ = getDefaultInstance().getPaymentAmount();
  }
  /**
   * <pre>
   * 支付金额
   * </pre>
   *
   * <code>string paymentAmount = 3;</code>
   * @param value The bytes for paymentAmount to set.
   */
  private void setPaymentAmountBytes(
      com.google.protobuf.ByteString value) {
    AbstractMessageLite.checkByteStringIsUtf8(value);
    paymentAmount_ = value.toStringUtf8();
  }

  public static final int DISPLAYAMOUNT_FIELD_NUMBER = 4;
  private String displayAmount_;
  /**
   * <pre>
   * 显示金额
   * </pre>
   *
   * <code>string displayAmount = 4;</code>
   * @return The displayAmount.
   */
  @java.lang.Override
  public String getDisplayAmount() {
    return displayAmount_;
  }
  /**
   * <pre>
   * 显示金额
   * </pre>
   *
   * <code>string displayAmount = 4;</code>
   * @return The bytes for displayAmount.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getDisplayAmountBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(displayAmount_);
  }
  /**
   * <pre>
   * 显示金额
   * </pre>
   *
   * <code>string displayAmount = 4;</code>
   * @param value The displayAmount to set.
   */
  private void setDisplayAmount(
      String value) {
    Objects.requireNonNull(value);
    
    displayAmount_ = value;
  }
  /**
   * <pre>
   * 显示金额
   * </pre>
   *
   * <code>string displayAmount = 4;</code>
   */
  private void clearDisplayAmount() {
    
    displayAmount_ = getDefaultInstance().getDisplayAmount();
  }
  /**
   * <pre>
   * 显示金额
   * </pre>
   *
   * <code>string displayAmount = 4;</code>
   * @param value The bytes for displayAmount to set.
   */
  private void setDisplayAmountBytes(
      com.google.protobuf.ByteString value) {
    AbstractMessageLite.checkByteStringIsUtf8(value);
    displayAmount_ = value.toStringUtf8();
  }

  public static final int CURRENCY_FIELD_NUMBER = 5;
  private CurrencyDTO currency_;
  /**
   * <pre>
   * 货币信息
   * </pre>
   *
   * <code>.CurrencyDTO currency = 5;</code>
   */
  @java.lang.Override
  public boolean hasCurrency() {
    return currency_ != null;
  }
  /**
   * <pre>
   * 货币信息
   * </pre>
   *
   * <code>.CurrencyDTO currency = 5;</code>
   * @return The currency.
   */
  @java.lang.Override
  public CurrencyDTO getCurrency() {
    return currency_ == null ? CurrencyDTO.getDefaultInstance() : currency_;
  }
  /**
   * <pre>
   * 货币信息
   * </pre>
   *
   * <code>.CurrencyDTO currency = 5;</code>
   */
  private void setCurrency(CurrencyDTO value) {
    Objects.requireNonNull(value);
    currency_ = value;
    
  }
  /**
   * <pre>
   * 货币信息
   * </pre>
   *
   * <code>.CurrencyDTO currency = 5;</code>
   */
  @SuppressWarnings("ReferenceEquality")
  private void mergeCurrency(CurrencyDTO value) {
    Objects.requireNonNull(value);
    if (currency_ != null &&
        currency_ != CurrencyDTO.getDefaultInstance()) {
      currency_ =
        CurrencyDTO.newBuilder(currency_).mergeFrom(value).buildPartial();
    } else {
      currency_ = value;
    }
    
  }
  /**
   * <pre>
   * 货币信息
   * </pre>
   *
   * <code>.CurrencyDTO currency = 5;</code>
   */
  private void clearCurrency() {  currency_ = null;
    
  }

  public static final int CHARGES_FIELD_NUMBER = 6;
  private ChargeDTO charges_;
  /**
   * <pre>
   * 服务费\手续费等
   * </pre>
   *
   * <code>.ChargeDTO charges = 6;</code>
   */
  @java.lang.Override
  public boolean hasCharges() {
    return charges_ != null;
  }
  /**
   * <pre>
   * 服务费\手续费等
   * </pre>
   *
   * <code>.ChargeDTO charges = 6;</code>
   * @return The charges.
   */
  @java.lang.Override
  public ChargeDTO getCharges() {
    return charges_ == null ? ChargeDTO.getDefaultInstance() : charges_;
  }
  /**
   * <pre>
   * 服务费\手续费等
   * </pre>
   *
   * <code>.ChargeDTO charges = 6;</code>
   */
  private void setCharges(ChargeDTO value) {
    Objects.requireNonNull(value);
    charges_ = value;
    
  }
  /**
   * <pre>
   * 服务费\手续费等
   * </pre>
   *
   * <code>.ChargeDTO charges = 6;</code>
   */
  @SuppressWarnings("ReferenceEquality")
  private void mergeCharges(ChargeDTO value) {
    Objects.requireNonNull(value);
    if (charges_ != null &&
        charges_ != ChargeDTO.getDefaultInstance()) {
      charges_ =
        ChargeDTO.newBuilder(charges_).mergeFrom(value).buildPartial();
    } else {
      charges_ = value;
    }
    
  }
  /**
   * <pre>
   * 服务费\手续费等
   * </pre>
   *
   * <code>.ChargeDTO charges = 6;</code>
   */
  private void clearCharges() {  charges_ = null;
    
  }

  public static GetPayAmountResp parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static GetPayAmountResp parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static GetPayAmountResp parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static GetPayAmountResp parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static GetPayAmountResp parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static GetPayAmountResp parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static GetPayAmountResp parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static GetPayAmountResp parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static GetPayAmountResp parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static GetPayAmountResp parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseDelimitedFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static GetPayAmountResp parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static GetPayAmountResp parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(GetPayAmountResp prototype) {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * Protobuf type {@code GetPayAmountResp}
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        GetPayAmountResp, Builder> implements
      // @@protoc_insertion_point(builder_implements:GetPayAmountResp)
      GetPayAmountRespOrBuilder {
    // Construct using GetPayAmountResp.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <pre>
     * 订单号
     * </pre>
     *
     * <code>int64 orderId = 1;</code>
     * @return The orderId.
     */
    @java.lang.Override
    public long getOrderId() {
      return instance.getOrderId();
    }
    /**
     * <pre>
     * 订单号
     * </pre>
     *
     * <code>int64 orderId = 1;</code>
     * @param value The orderId to set.
     * @return This builder for chaining.
     */
    public Builder setOrderId(long value) {
      copyOnWrite();
      instance.setOrderId(value);
      return this;
    }
    /**
     * <pre>
     * 订单号
     * </pre>
     *
     * <code>int64 orderId = 1;</code>
     * @return This builder for chaining.
     */
    public Builder clearOrderId() {
      copyOnWrite();
      instance.clearOrderId();
      return this;
    }

    /**
     * <pre>
     * 订单号
     * </pre>
     *
     * <code>string orderNo = 2;</code>
     * @return The orderNo.
     */
    @java.lang.Override
    public String getOrderNo() {
      return instance.getOrderNo();
    }
    /**
     * <pre>
     * 订单号
     * </pre>
     *
     * <code>string orderNo = 2;</code>
     * @return The bytes for orderNo.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getOrderNoBytes() {
      return instance.getOrderNoBytes();
    }
    /**
     * <pre>
     * 订单号
     * </pre>
     *
     * <code>string orderNo = 2;</code>
     * @param value The orderNo to set.
     * @return This builder for chaining.
     */
    public Builder setOrderNo(
        String value) {
      copyOnWrite();
      instance.setOrderNo(value);
      return this;
    }
    /**
     * <pre>
     * 订单号
     * </pre>
     *
     * <code>string orderNo = 2;</code>
     * @return This builder for chaining.
     */
    public Builder clearOrderNo() {
      copyOnWrite();
      instance.clearOrderNo();
      return this;
    }
    /**
     * <pre>
     * 订单号
     * </pre>
     *
     * <code>string orderNo = 2;</code>
     * @param value The bytes for orderNo to set.
     * @return This builder for chaining.
     */
    public Builder setOrderNoBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setOrderNoBytes(value);
      return this;
    }

    /**
     * <pre>
     * 支付金额
     * </pre>
     *
     * <code>string paymentAmount = 3;</code>
     * @return The paymentAmount.
     */
    @java.lang.Override
    public String getPaymentAmount() {
      return instance.getPaymentAmount();
    }
    /**
     * <pre>
     * 支付金额
     * </pre>
     *
     * <code>string paymentAmount = 3;</code>
     * @return The bytes for paymentAmount.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getPaymentAmountBytes() {
      return instance.getPaymentAmountBytes();
    }
    /**
     * <pre>
     * 支付金额
     * </pre>
     *
     * <code>string paymentAmount = 3;</code>
     * @param value The paymentAmount to set.
     * @return This builder for chaining.
     */
    public Builder setPaymentAmount(
        String value) {
      copyOnWrite();
      instance.setPaymentAmount(value);
      return this;
    }
    /**
     * <pre>
     * 支付金额
     * </pre>
     *
     * <code>string paymentAmount = 3;</code>
     * @return This builder for chaining.
     */
    public Builder clearPaymentAmount() {
      copyOnWrite();
      instance.clearPaymentAmount();
      return this;
    }
    /**
     * <pre>
     * 支付金额
     * </pre>
     *
     * <code>string paymentAmount = 3;</code>
     * @param value The bytes for paymentAmount to set.
     * @return This builder for chaining.
     */
    public Builder setPaymentAmountBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setPaymentAmountBytes(value);
      return this;
    }

    /**
     * <pre>
     * 显示金额
     * </pre>
     *
     * <code>string displayAmount = 4;</code>
     * @return The displayAmount.
     */
    @java.lang.Override
    public String getDisplayAmount() {
      return instance.getDisplayAmount();
    }
    /**
     * <pre>
     * 显示金额
     * </pre>
     *
     * <code>string displayAmount = 4;</code>
     * @return The bytes for displayAmount.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getDisplayAmountBytes() {
      return instance.getDisplayAmountBytes();
    }
    /**
     * <pre>
     * 显示金额
     * </pre>
     *
     * <code>string displayAmount = 4;</code>
     * @param value The displayAmount to set.
     * @return This builder for chaining.
     */
    public Builder setDisplayAmount(
        String value) {
      copyOnWrite();
      instance.setDisplayAmount(value);
      return this;
    }
    /**
     * <pre>
     * 显示金额
     * </pre>
     *
     * <code>string displayAmount = 4;</code>
     * @return This builder for chaining.
     */
    public Builder clearDisplayAmount() {
      copyOnWrite();
      instance.clearDisplayAmount();
      return this;
    }
    /**
     * <pre>
     * 显示金额
     * </pre>
     *
     * <code>string displayAmount = 4;</code>
     * @param value The bytes for displayAmount to set.
     * @return This builder for chaining.
     */
    public Builder setDisplayAmountBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setDisplayAmountBytes(value);
      return this;
    }

    /**
     * <pre>
     * 货币信息
     * </pre>
     *
     * <code>.CurrencyDTO currency = 5;</code>
     */
    @java.lang.Override
    public boolean hasCurrency() {
      return instance.hasCurrency();
    }
    /**
     * <pre>
     * 货币信息
     * </pre>
     *
     * <code>.CurrencyDTO currency = 5;</code>
     * @return The currency.
     */
    @java.lang.Override
    public CurrencyDTO getCurrency() {
      return instance.getCurrency();
    }
    /**
     * <pre>
     * 货币信息
     * </pre>
     *
     * <code>.CurrencyDTO currency = 5;</code>
     */
    public Builder setCurrency(CurrencyDTO value) {
      copyOnWrite();
      instance.setCurrency(value);
      return this;
      }
    /**
     * <pre>
     * 货币信息
     * </pre>
     *
     * <code>.CurrencyDTO currency = 5;</code>
     */
    public Builder setCurrency(
        CurrencyDTO.Builder builderForValue) {
      copyOnWrite();
      instance.setCurrency(builderForValue.build());
      return this;
    }
    /**
     * <pre>
     * 货币信息
     * </pre>
     *
     * <code>.CurrencyDTO currency = 5;</code>
     */
    public Builder mergeCurrency(CurrencyDTO value) {
      copyOnWrite();
      instance.mergeCurrency(value);
      return this;
    }
    /**
     * <pre>
     * 货币信息
     * </pre>
     *
     * <code>.CurrencyDTO currency = 5;</code>
     */
    public Builder clearCurrency() {  copyOnWrite();
      instance.clearCurrency();
      return this;
    }

    /**
     * <pre>
     * 服务费\手续费等
     * </pre>
     *
     * <code>.ChargeDTO charges = 6;</code>
     */
    @java.lang.Override
    public boolean hasCharges() {
      return instance.hasCharges();
    }
    /**
     * <pre>
     * 服务费\手续费等
     * </pre>
     *
     * <code>.ChargeDTO charges = 6;</code>
     * @return The charges.
     */
    @java.lang.Override
    public ChargeDTO getCharges() {
      return instance.getCharges();
    }
    /**
     * <pre>
     * 服务费\手续费等
     * </pre>
     *
     * <code>.ChargeDTO charges = 6;</code>
     */
    public Builder setCharges(ChargeDTO value) {
      copyOnWrite();
      instance.setCharges(value);
      return this;
      }
    /**
     * <pre>
     * 服务费\手续费等
     * </pre>
     *
     * <code>.ChargeDTO charges = 6;</code>
     */
    public Builder setCharges(
        ChargeDTO.Builder builderForValue) {
      copyOnWrite();
      instance.setCharges(builderForValue.build());
      return this;
    }
    /**
     * <pre>
     * 服务费\手续费等
     * </pre>
     *
     * <code>.ChargeDTO charges = 6;</code>
     */
    public Builder mergeCharges(ChargeDTO value) {
      copyOnWrite();
      instance.mergeCharges(value);
      return this;
    }
    /**
     * <pre>
     * 服务费\手续费等
     * </pre>
     *
     * <code>.ChargeDTO charges = 6;</code>
     */
    public Builder clearCharges() {  copyOnWrite();
      instance.clearCharges();
      return this;
    }

    // @@protoc_insertion_point(builder_scope:GetPayAmountResp)
  }
  @java.lang.Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  public final Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new GetPayAmountResp();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "orderId_",
            "orderNo_",
            "paymentAmount_",
            "displayAmount_",
            "currency_",
            "charges_",
          };
          String info =
              "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0000\u0000\u0001\u0002\u0002\u0208" +
              "\u0003\u0208\u0004\u0208\u0005\t\u0006\t";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<GetPayAmountResp> parser = PARSER;
        if (parser == null) {
          synchronized (GetPayAmountResp.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<GetPayAmountResp>(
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


  // @@protoc_insertion_point(class_scope:GetPayAmountResp)
  private static final GetPayAmountResp DEFAULT_INSTANCE;
  static {
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = new GetPayAmountResp();
    GeneratedMessageLite.registerDefaultInstance(
      GetPayAmountResp.class, DEFAULT_INSTANCE);
  }

  public static GetPayAmountResp getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<GetPayAmountResp> PARSER;

  public static com.google.protobuf.Parser<GetPayAmountResp> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
