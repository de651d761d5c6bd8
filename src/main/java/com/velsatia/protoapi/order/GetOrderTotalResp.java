package com.velsatia.protoapi.order;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.velsatia.protoapi.common.CurrencyDTO;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public  final class GetOrderTotalResp extends
    GeneratedMessageLite<
        GetOrderTotalResp, GetOrderTotalResp.Builder> implements
    GetOrderTotalRespOrBuilder {
  private GetOrderTotalResp() {
    orderNo_ = "";
    paymentAmount_ = "";
    displayAmount_ = "";
    orderProductList_ = emptyProtobufList();
    orderFeeList_ = emptyProtobufList();
  }
  public static final int ORDERID_FIELD_NUMBER = 1;
  private long orderId_;
  /**
   * <pre>
   * 订单Id
   * </pre>
   *
   * <code>int64 orderId = 1;</code>
   * @return The orderId.
   */
  @java.lang.Override
  public long getOrderId() {
    return orderId_;
  }
  /**
   * <pre>
   * 订单Id
   * </pre>
   *
   * <code>int64 orderId = 1;</code>
   * @param value The orderId to set.
   */
  private void setOrderId(long value) {
    
    orderId_ = value;
  }
  /**
   * <pre>
   * 订单Id
   * </pre>
   *
   * <code>int64 orderId = 1;</code>
   */
  private void clearOrderId() {
    
    orderId_ = 0L;
  }

  public static final int ORDERNO_FIELD_NUMBER = 2;
  private String orderNo_;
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
    return orderNo_;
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
  public ByteString
      getOrderNoBytes() {
    return ByteString.copyFromUtf8(orderNo_);
  }
  /**
   * <pre>
   * 订单号
   * </pre>
   *
   * <code>string orderNo = 2;</code>
   * @param value The orderNo to set.
   */
  private void setOrderNo(
      String value) {
    Objects.requireNonNull(value);
    
    orderNo_ = value;
  }
  /**
   * <pre>
   * 订单号
   * </pre>
   *
   * <code>string orderNo = 2;</code>
   */
  private void clearOrderNo() {
    
    orderNo_ = getDefaultInstance().getOrderNo();
  }
  /**
   * <pre>
   * 订单号
   * </pre>
   *
   * <code>string orderNo = 2;</code>
   * @param value The bytes for orderNo to set.
   */
  private void setOrderNoBytes(
      ByteString value) {
    checkByteStringIsUtf8(value);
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
  public ByteString
      getPaymentAmountBytes() {
    return ByteString.copyFromUtf8(paymentAmount_);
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
      ByteString value) {
    checkByteStringIsUtf8(value);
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
  public ByteString
      getDisplayAmountBytes() {
    return ByteString.copyFromUtf8(displayAmount_);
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
      ByteString value) {
    checkByteStringIsUtf8(value);
    displayAmount_ = value.toStringUtf8();
    
  }

  public static final int CURRENCY_FIELD_NUMBER = 5;
  private CurrencyDTO currency_;
  /**
   * <pre>
   * 币种信息
   * </pre>
   *
   * <code>CurrencyDTO currency = 5;</code>
   */
  @java.lang.Override
  public boolean hasCurrency() {
    return currency_ != null;
  }
  /**
   * <pre>
   * 币种信息
   * </pre>
   *
   * <code>CurrencyDTO currency = 5;</code>
   * @return The currency.
   */
  @java.lang.Override
  public CurrencyDTO getCurrency() {
    return currency_ == null ? CurrencyDTO.getDefaultInstance() : currency_;
  }
  /**
   * <pre>
   * 币种信息
   * </pre>
   *
   * <code>CurrencyDTO currency = 5;</code>
   */
  private void setCurrency(CurrencyDTO value) {
    Objects.requireNonNull(value);
    currency_ = value;
    
  }
  /**
   * <pre>
   * 币种信息
   * </pre>
   *
   * <code>CurrencyDTO currency = 5;</code>
   */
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
   * 币种信息
   * </pre>
   *
   * <code>CurrencyDTO currency = 5;</code>
   */
  private void clearCurrency() {  currency_ = null;
    
  }

  public static final int ORDERPRODUCTLIST_FIELD_NUMBER = 6;
  private Internal.ProtobufList<OrderProductDTO> orderProductList_;
  /**
   * <pre>
   * 订单商品列表
   * </pre>
   *
   * <code>repeated OrderProductDTO orderProductList = 6;</code>
   */
  @java.lang.Override
  public List<OrderProductDTO> getOrderProductListList() {
    return orderProductList_;
  }
  /**
   * <pre>
   * 订单商品列表
   * </pre>
   *
   * <code>repeated OrderProductDTO orderProductList = 6;</code>
   */
  public List<? extends OrderProductDTOOrBuilder>
      getOrderProductListOrBuilderList() {
    return orderProductList_;
  }
  /**
   * <pre>
   * 订单商品列表
   * </pre>
   *
   * <code>repeated OrderProductDTO orderProductList = 6;</code>
   */
  @java.lang.Override
  public int getOrderProductListCount() {
    return orderProductList_.size();
  }
  /**
   * <pre>
   * 订单商品列表
   * </pre>
   *
   * <code>repeated OrderProductDTO orderProductList = 6;</code>
   */
  @java.lang.Override
  public OrderProductDTO getOrderProductList(int index) {
    return orderProductList_.get(index);
  }
  /**
   * <pre>
   * 订单商品列表
   * </pre>
   *
   * <code>repeated OrderProductDTO orderProductList = 6;</code>
   */
  public OrderProductDTOOrBuilder getOrderProductListOrBuilder(
      int index) {
    return orderProductList_.get(index);
  }
  private void ensureOrderProductListIsMutable() {
    Internal.ProtobufList<OrderProductDTO> tmp = orderProductList_;
    if (!tmp.isModifiable()) {
      orderProductList_ =
          GeneratedMessageLite.mutableCopy(tmp);
     }
  }
  /**
   * <pre>
   * 订单商品列表
   * </pre>
   *
   * <code>repeated OrderProductDTO orderProductList = 6;</code>
   */
  private void setOrderProductList(
      int index, OrderProductDTO value) {
    Objects.requireNonNull(value);
    ensureOrderProductListIsMutable();
    orderProductList_.set(index, value);
  }
  /**
   * <pre>
   * 订单商品列表
   * </pre>
   *
   * <code>repeated OrderProductDTO orderProductList = 6;</code>
   */
  private void addOrderProductList(OrderProductDTO value) {
    Objects.requireNonNull(value);
    ensureOrderProductListIsMutable();
    orderProductList_.add(value);
  }
  /**
   * <pre>
   * 订单商品列表
   * </pre>
   *
   * <code>repeated OrderProductDTO orderProductList = 6;</code>
   */
  private void addOrderProductList(
      int index, OrderProductDTO value) {
    Objects.requireNonNull(value);
    ensureOrderProductListIsMutable();
    orderProductList_.add(index, value);
  }
  /**
   * <pre>
   * 订单商品列表
   * </pre>
   *
   * <code>repeated OrderProductDTO orderProductList = 6;</code>
   */
  private void addAllOrderProductList(
      Iterable<? extends OrderProductDTO> values) {
    ensureOrderProductListIsMutable();
    AbstractMessageLite.addAll(
        values, orderProductList_);
  }
  /**
   * <pre>
   * 订单商品列表
   * </pre>
   *
   * <code>repeated OrderProductDTO orderProductList = 6;</code>
   */
  private void clearOrderProductList() {
    orderProductList_ = emptyProtobufList();
  }
  /**
   * <pre>
   * 订单商品列表
   * </pre>
   *
   * <code>repeated OrderProductDTO orderProductList = 6;</code>
   */
  private void removeOrderProductList(int index) {
    ensureOrderProductListIsMutable();
    orderProductList_.remove(index);
  }

  public static final int ORDERFEELIST_FIELD_NUMBER = 7;
  private Internal.ProtobufList<OrderFeeBaseDTO> orderFeeList_;
  /**
   * <pre>
   * 订单费用明细列表
   * </pre>
   *
   * <code>repeated OrderFeeBaseDTO orderFeeList = 7;</code>
   */
  @java.lang.Override
  public List<OrderFeeBaseDTO> getOrderFeeListList() {
    return orderFeeList_;
  }
  /**
   * <pre>
   * 订单费用明细列表
   * </pre>
   *
   * <code>repeated OrderFeeBaseDTO orderFeeList = 7;</code>
   */
  public List<? extends OrderFeeBaseDTOOrBuilder>
      getOrderFeeListOrBuilderList() {
    return orderFeeList_;
  }
  /**
   * <pre>
   * 订单费用明细列表
   * </pre>
   *
   * <code>repeated OrderFeeBaseDTO orderFeeList = 7;</code>
   */
  @java.lang.Override
  public int getOrderFeeListCount() {
    return orderFeeList_.size();
  }
  /**
   * <pre>
   * 订单费用明细列表
   * </pre>
   *
   * <code>repeated OrderFeeBaseDTO orderFeeList = 7;</code>
   */
  @java.lang.Override
  public OrderFeeBaseDTO getOrderFeeList(int index) {
    return orderFeeList_.get(index);
  }
  /**
   * <pre>
   * 订单费用明细列表
   * </pre>
   *
   * <code>repeated OrderFeeBaseDTO orderFeeList = 7;</code>
   */
  public OrderFeeBaseDTOOrBuilder getOrderFeeListOrBuilder(
      int index) {
    return orderFeeList_.get(index);
  }
  private void ensureOrderFeeListIsMutable() {
    Internal.ProtobufList<OrderFeeBaseDTO> tmp = orderFeeList_;
    if (!tmp.isModifiable()) {
      orderFeeList_ =
          GeneratedMessageLite.mutableCopy(tmp);
     }
  }
  /**
   * <pre>
   * 订单费用明细列表
   * </pre>
   *
   * <code>repeated OrderFeeBaseDTO orderFeeList = 7;</code>
   */
  private void setOrderFeeList(
      int index, OrderFeeBaseDTO value) {
    Objects.requireNonNull(value);
    ensureOrderFeeListIsMutable();
    orderFeeList_.set(index, value);
  }
  /**
   * <pre>
   * 订单费用明细列表
   * </pre>
   *
   * <code>repeated OrderFeeBaseDTO orderFeeList = 7;</code>
   */
  private void addOrderFeeList(OrderFeeBaseDTO value) {
    Objects.requireNonNull(value);
    ensureOrderFeeListIsMutable();
    orderFeeList_.add(value);
  }
  /**
   * <pre>
   * 订单费用明细列表
   * </pre>
   *
   * <code>repeated OrderFeeBaseDTO orderFeeList = 7;</code>
   */
  private void addOrderFeeList(
      int index, OrderFeeBaseDTO value) {
    Objects.requireNonNull(value);
    ensureOrderFeeListIsMutable();
    orderFeeList_.add(index, value);
  }
  /**
   * <pre>
   * 订单费用明细列表
   * </pre>
   *
   * <code>repeated OrderFeeBaseDTO orderFeeList = 7;</code>
   */
  private void addAllOrderFeeList(
      Iterable<? extends OrderFeeBaseDTO> values) {
    ensureOrderFeeListIsMutable();
    AbstractMessageLite.addAll(
        values, orderFeeList_);
  }
  /**
   * <pre>
   * 订单费用明细列表
   * </pre>
   *
   * <code>repeated OrderFeeBaseDTO orderFeeList = 7;</code>
   */
  private void clearOrderFeeList() {
    orderFeeList_ = emptyProtobufList();
  }
  /**
   * <pre>
   * 订单费用明细列表
   * </pre>
   *
   * <code>repeated OrderFeeBaseDTO orderFeeList = 7;</code>
   */
  private void removeOrderFeeList(int index) {
    ensureOrderFeeListIsMutable();
    orderFeeList_.remove(index);
  }

  public static GetOrderTotalResp parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static GetOrderTotalResp parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static GetOrderTotalResp parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static GetOrderTotalResp parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static GetOrderTotalResp parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static GetOrderTotalResp parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static GetOrderTotalResp parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static GetOrderTotalResp parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static GetOrderTotalResp parseDelimitedFrom(InputStream input)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static GetOrderTotalResp parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static GetOrderTotalResp parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static GetOrderTotalResp parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(GetOrderTotalResp prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
        GetOrderTotalResp, Builder> implements
      GetOrderTotalRespOrBuilder {
    // Construct using com.velsatia.protoapi.order.GetOrderTotalResp.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <pre>
     * 订单Id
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
     * 订单Id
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
     * 订单Id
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
    public ByteString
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
        ByteString value) {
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
    public ByteString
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
        ByteString value) {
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
    public ByteString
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
        ByteString value) {
      copyOnWrite();
      instance.setDisplayAmountBytes(value);
      return this;
    }

    /**
     * <pre>
     * 币种信息
     * </pre>
     *
     * <code>CurrencyDTO currency = 5;</code>
     */
    @java.lang.Override
    public boolean hasCurrency() {
      return instance.hasCurrency();
    }
    /**
     * <pre>
     * 币种信息
     * </pre>
     *
     * <code>CurrencyDTO currency = 5;</code>
     * @return The currency.
     */
    @java.lang.Override
    public CurrencyDTO getCurrency() {
      return instance.getCurrency();
    }
    /**
     * <pre>
     * 币种信息
     * </pre>
     *
     * <code>CurrencyDTO currency = 5;</code>
     */
    public Builder setCurrency(CurrencyDTO value) {
      copyOnWrite();
      instance.setCurrency(value);
      return this;
      }
    /**
     * <pre>
     * 币种信息
     * </pre>
     *
     * <code>CurrencyDTO currency = 5;</code>
     */
    public Builder setCurrency(
        CurrencyDTO.Builder builderForValue) {
      copyOnWrite();
      instance.setCurrency(builderForValue.build());
      return this;
    }
    /**
     * <pre>
     * 币种信息
     * </pre>
     *
     * <code>CurrencyDTO currency = 5;</code>
     */
    public Builder mergeCurrency(CurrencyDTO value) {
      copyOnWrite();
      instance.mergeCurrency(value);
      return this;
    }
    /**
     * <pre>
     * 币种信息
     * </pre>
     *
     * <code>CurrencyDTO currency = 5;</code>
     */
    public Builder clearCurrency() {  copyOnWrite();
      instance.clearCurrency();
      return this;
    }

    /**
     * <pre>
     * 订单商品列表
     * </pre>
     *
     * <code>repeated OrderProductDTO orderProductList = 6;</code>
     */
    @java.lang.Override
    public List<OrderProductDTO> getOrderProductListList() {
      return Collections.unmodifiableList(
          instance.getOrderProductListList());
    }
    /**
     * <pre>
     * 订单商品列表
     * </pre>
     *
     * <code>repeated OrderProductDTO orderProductList = 6;</code>
     */
    @java.lang.Override
    public int getOrderProductListCount() {
      return instance.getOrderProductListCount();
    }/**
     * <pre>
     * 订单商品列表
     * </pre>
     *
     * <code>repeated OrderProductDTO orderProductList = 6;</code>
     */
    @java.lang.Override
    public OrderProductDTO getOrderProductList(int index) {
      return instance.getOrderProductList(index);
    }
    /**
     * <pre>
     * 订单商品列表
     * </pre>
     *
     * <code>repeated OrderProductDTO orderProductList = 6;</code>
     */
    public Builder setOrderProductList(
        int index, OrderProductDTO value) {
      copyOnWrite();
      instance.setOrderProductList(index, value);
      return this;
    }
    /**
     * <pre>
     * 订单商品列表
     * </pre>
     *
     * <code>repeated OrderProductDTO orderProductList = 6;</code>
     */
    public Builder setOrderProductList(
        int index, OrderProductDTO.Builder builderForValue) {
      copyOnWrite();
      instance.setOrderProductList(index,
          builderForValue.build());
      return this;
    }
    /**
     * <pre>
     * 订单商品列表
     * </pre>
     *
     * <code>repeated OrderProductDTO orderProductList = 6;</code>
     */
    public Builder addOrderProductList(OrderProductDTO value) {
      copyOnWrite();
      instance.addOrderProductList(value);
      return this;
    }
    /**
     * <pre>
     * 订单商品列表
     * </pre>
     *
     * <code>repeated OrderProductDTO orderProductList = 6;</code>
     */
    public Builder addOrderProductList(
        int index, OrderProductDTO value) {
      copyOnWrite();
      instance.addOrderProductList(index, value);
      return this;
    }
    /**
     * <pre>
     * 订单商品列表
     * </pre>
     *
     * <code>repeated OrderProductDTO orderProductList = 6;</code>
     */
    public Builder addOrderProductList(
        OrderProductDTO.Builder builderForValue) {
      copyOnWrite();
      instance.addOrderProductList(builderForValue.build());
      return this;
    }
    /**
     * <pre>
     * 订单商品列表
     * </pre>
     *
     * <code>repeated OrderProductDTO orderProductList = 6;</code>
     */
    public Builder addOrderProductList(
        int index, OrderProductDTO.Builder builderForValue) {
      copyOnWrite();
      instance.addOrderProductList(index,
          builderForValue.build());
      return this;
    }
    /**
     * <pre>
     * 订单商品列表
     * </pre>
     *
     * <code>repeated OrderProductDTO orderProductList = 6;</code>
     */
    public Builder addAllOrderProductList(
        Iterable<? extends OrderProductDTO> values) {
      copyOnWrite();
      instance.addAllOrderProductList(values);
      return this;
    }
    /**
     * <pre>
     * 订单商品列表
     * </pre>
     *
     * <code>repeated OrderProductDTO orderProductList = 6;</code>
     */
    public Builder clearOrderProductList() {
      copyOnWrite();
      instance.clearOrderProductList();
      return this;
    }
    /**
     * <pre>
     * 订单商品列表
     * </pre>
     *
     * <code>repeated OrderProductDTO orderProductList = 6;</code>
     */
    public Builder removeOrderProductList(int index) {
      copyOnWrite();
      instance.removeOrderProductList(index);
      return this;
    }

    /**
     * <pre>
     * 订单费用明细列表
     * </pre>
     *
     * <code>repeated OrderFeeBaseDTO orderFeeList = 7;</code>
     */
    @java.lang.Override
    public List<OrderFeeBaseDTO> getOrderFeeListList() {
      return Collections.unmodifiableList(
          instance.getOrderFeeListList());
    }
    /**
     * <pre>
     * 订单费用明细列表
     * </pre>
     *
     * <code>repeated OrderFeeBaseDTO orderFeeList = 7;</code>
     */
    @java.lang.Override
    public int getOrderFeeListCount() {
      return instance.getOrderFeeListCount();
    }/**
     * <pre>
     * 订单费用明细列表
     * </pre>
     *
     * <code>repeated OrderFeeBaseDTO orderFeeList = 7;</code>
     */
    @java.lang.Override
    public OrderFeeBaseDTO getOrderFeeList(int index) {
      return instance.getOrderFeeList(index);
    }
    /**
     * <pre>
     * 订单费用明细列表
     * </pre>
     *
     * <code>repeated OrderFeeBaseDTO orderFeeList = 7;</code>
     */
    public Builder setOrderFeeList(
        int index, OrderFeeBaseDTO value) {
      copyOnWrite();
      instance.setOrderFeeList(index, value);
      return this;
    }
    /**
     * <pre>
     * 订单费用明细列表
     * </pre>
     *
     * <code>repeated OrderFeeBaseDTO orderFeeList = 7;</code>
     */
    public Builder setOrderFeeList(
        int index, OrderFeeBaseDTO.Builder builderForValue) {
      copyOnWrite();
      instance.setOrderFeeList(index,
          builderForValue.build());
      return this;
    }
    /**
     * <pre>
     * 订单费用明细列表
     * </pre>
     *
     * <code>repeated OrderFeeBaseDTO orderFeeList = 7;</code>
     */
    public Builder addOrderFeeList(OrderFeeBaseDTO value) {
      copyOnWrite();
      instance.addOrderFeeList(value);
      return this;
    }
    /**
     * <pre>
     * 订单费用明细列表
     * </pre>
     *
     * <code>repeated OrderFeeBaseDTO orderFeeList = 7;</code>
     */
    public Builder addOrderFeeList(
        int index, OrderFeeBaseDTO value) {
      copyOnWrite();
      instance.addOrderFeeList(index, value);
      return this;
    }
    /**
     * <pre>
     * 订单费用明细列表
     * </pre>
     *
     * <code>repeated OrderFeeBaseDTO orderFeeList = 7;</code>
     */
    public Builder addOrderFeeList(
        OrderFeeBaseDTO.Builder builderForValue) {
      copyOnWrite();
      instance.addOrderFeeList(builderForValue.build());
      return this;
    }
    /**
     * <pre>
     * 订单费用明细列表
     * </pre>
     *
     * <code>repeated OrderFeeBaseDTO orderFeeList = 7;</code>
     */
    public Builder addOrderFeeList(
        int index, OrderFeeBaseDTO.Builder builderForValue) {
      copyOnWrite();
      instance.addOrderFeeList(index,
          builderForValue.build());
      return this;
    }
    /**
     * <pre>
     * 订单费用明细列表
     * </pre>
     *
     * <code>repeated OrderFeeBaseDTO orderFeeList = 7;</code>
     */
    public Builder addAllOrderFeeList(
        Iterable<? extends OrderFeeBaseDTO> values) {
      copyOnWrite();
      instance.addAllOrderFeeList(values);
      return this;
    }
    /**
     * <pre>
     * 订单费用明细列表
     * </pre>
     *
     * <code>repeated OrderFeeBaseDTO orderFeeList = 7;</code>
     */
    public Builder clearOrderFeeList() {
      copyOnWrite();
      instance.clearOrderFeeList();
      return this;
    }
    /**
     * <pre>
     * 订单费用明细列表
     * </pre>
     *
     * <code>repeated OrderFeeBaseDTO orderFeeList = 7;</code>
     */
    public Builder removeOrderFeeList(int index) {
      copyOnWrite();
      instance.removeOrderFeeList(index);
      return this;
    }
  }
  @java.lang.Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  public final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new GetOrderTotalResp();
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
            "orderProductList_",
            OrderProductDTO.class,
            "orderFeeList_",
            OrderFeeBaseDTO.class,
          };
          String info =
              "\u0000\u0007\u0000\u0000\u0001\u0007\u0007\u0000\u0002\u0000\u0001\u0002\u0002" +
              "\u0208\u0003\u0208\u0004\u0208\u0005\t\u0006\u001b\u0007\u001b";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<GetOrderTotalResp> parser = PARSER;
        if (parser == null) {
          synchronized (GetOrderTotalResp.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<GetOrderTotalResp>(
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


  private static final GetOrderTotalResp DEFAULT_INSTANCE;
  static {
    GetOrderTotalResp defaultInstance = new GetOrderTotalResp();
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      GetOrderTotalResp.class, defaultInstance);
  }

  public static GetOrderTotalResp getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<GetOrderTotalResp> PARSER;

  public static Parser<GetOrderTotalResp> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
