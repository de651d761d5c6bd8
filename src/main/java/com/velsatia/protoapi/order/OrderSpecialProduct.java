package com.velsatia.protoapi.order;

import com.google.protobuf.GeneratedMessageLite;

import java.util.Collections;
import java.util.List;

/**
 * Protobuf type {@code com.velsatia.protoapi.order.OrderSpecialProduct}
 */
public  final class OrderSpecialProduct extends
    com.google.protobuf.GeneratedMessageLite<
        OrderSpecialProduct, OrderSpecialProduct.Builder> implements
    // @@protoc_insertion_point(message_implements:com.velsatia.protoapi.order.OrderSpecialProduct)
    OrderSpecialProductOrBuilder {
  private OrderSpecialProduct() {
    unShippingProducts_ = emptyProtobufList();
    oosProducts_ = emptyProtobufList();
    adjustQuantityProducts_ = emptyProtobufList();
  }
  public static final int UNSHIPPINGPRODUCTS_FIELD_NUMBER = 1;
  private com.google.protobuf.Internal.ProtobufList<OrderProduct> unShippingProducts_;
  /**
   * <pre>
   *物流没有信息的商品
   * </pre>
   *
   * <code>repeated .com.velsatia.protoapi.order.OrderProduct unShippingProducts = 1;</code>
   */
  public List<OrderProduct> getUnShippingProductsList() {
    return unShippingProducts_;
  }

  /**
   * <pre>
   *物流没有信息的商品
   * </pre>
   *
   * <code>repeated .com.velsatia.protoapi.order.OrderProduct unShippingProducts = 1;</code>
   */
  public List<? extends OrderProductOrBuilder>
      getUnShippingProductsOrBuilderList() {
    return unShippingProducts_;
  }
  /**
   * <pre>
   *物流没有信息的商品
   * </pre>
   *
   * <code>repeated .com.velsatia.protoapi.order.OrderProduct unShippingProducts = 1;</code>
   */
  @Override
  public int getUnShippingProductsCount() {
    return unShippingProducts_.size();
  }
  /**
   * <pre>
   *物流没有信息的商品
   * </pre>
   *
   * <code>repeated .com.velsatia.protoapi.order.OrderProduct unShippingProducts = 1;</code>
   */
  @Override
  public OrderProduct getUnShippingProducts(int index) {
    return unShippingProducts_.get(index);
  }
  /**
   * <pre>
   *物流没有信息的商品
   * </pre>
   *
   * <code>repeated .com.velsatia.protoapi.order.OrderProduct unShippingProducts = 1;</code>
   */
  public OrderProductOrBuilder getUnShippingProductsOrBuilder(
      int index) {
    return unShippingProducts_.get(index);
  }
  private void ensureUnShippingProductsIsMutable() {
    if (!unShippingProducts_.isModifiable()) {
      unShippingProducts_ =
          com.google.protobuf.GeneratedMessageLite.mutableCopy(unShippingProducts_);
     }
  }

  private void setUnShippingProducts(
      int index, OrderProduct value) {
    if (value == null) {
      throw new NullPointerException();
    }

    ensureUnShippingProductsIsMutable();
    unShippingProducts_.set(index, value);
  }
  /**
   * <pre>
   *物流没有信息的商品
   * </pre>
   *
   * <code>repeated .com.velsatia.protoapi.order.OrderProduct unShippingProducts = 1;</code>
   */
  private void addUnShippingProducts(OrderProduct value) {
    if (value == null) {
      throw new NullPointerException();
    }
    ensureUnShippingProductsIsMutable();
    unShippingProducts_.add(value);
  }

  private void addUnShippingProducts(
      int index, OrderProduct value) {
    if (value == null) {
      throw new NullPointerException();
    }
    ensureUnShippingProductsIsMutable();
    unShippingProducts_.add(index, value);
  }

  private void addAllUnShippingProducts(
      Iterable<? extends OrderProduct> values) {
    ensureUnShippingProductsIsMutable();
    com.google.protobuf.AbstractMessageLite.addAll(
        values, unShippingProducts_);
  }

  private void clearUnShippingProducts() {
    unShippingProducts_ = emptyProtobufList();
  }

  private void removeUnShippingProducts(int index) {
    ensureUnShippingProductsIsMutable();
    unShippingProducts_.remove(index);
  }

  public static final int OOSPRODUCTS_FIELD_NUMBER = 2;
  private com.google.protobuf.Internal.ProtobufList<OrderProduct> oosProducts_;
  /**
   * <pre>
   *缺货商品
   * </pre>
   *
   * <code>repeated .com.velsatia.protoapi.order.OrderProduct oosProducts = 2;</code>
   */
  public List<OrderProduct> getOosProductsList() {
    return oosProducts_;
  }

  /**
   * <pre>
   *缺货商品
   * </pre>
   *
   * <code>repeated .com.velsatia.protoapi.order.OrderProduct oosProducts = 2;</code>
   */
  public List<? extends OrderProductOrBuilder>
      getOosProductsOrBuilderList() {
    return oosProducts_;
  }
  /**
   * <pre>
   *缺货商品
   * </pre>
   *
   * <code>repeated .com.velsatia.protoapi.order.OrderProduct oosProducts = 2;</code>
   */
  @Override
  public int getOosProductsCount() {
    return oosProducts_.size();
  }
  /**
   * <pre>
   *缺货商品
   * </pre>
   *
   * <code>repeated .com.velsatia.protoapi.order.OrderProduct oosProducts = 2;</code>
   */
  @Override
  public OrderProduct getOosProducts(int index) {
    return oosProducts_.get(index);
  }
  /**
   * <pre>
   *缺货商品
   * </pre>
   *
   * <code>repeated .com.velsatia.protoapi.order.OrderProduct oosProducts = 2;</code>
   */
  public OrderProductOrBuilder getOosProductsOrBuilder(
      int index) {
    return oosProducts_.get(index);
  }
  private void ensureOosProductsIsMutable() {
    if (!oosProducts_.isModifiable()) {
      oosProducts_ =
          com.google.protobuf.GeneratedMessageLite.mutableCopy(oosProducts_);
     }
  }

  private void setOosProducts(
      int index, OrderProduct value) {
    if (value == null) {
      throw new NullPointerException();
    }

    ensureOosProductsIsMutable();
    oosProducts_.set(index, value);
  }
  /**
   * <pre>
   *缺货商品
   * </pre>
   *
   * <code>repeated .com.velsatia.protoapi.order.OrderProduct oosProducts = 2;</code>
   */
  private void addOosProducts(OrderProduct value) {
    if (value == null) {
      throw new NullPointerException();
    }
    ensureOosProductsIsMutable();
    oosProducts_.add(value);
  }

  private void addOosProducts(
      int index, OrderProduct value) {
    if (value == null) {
      throw new NullPointerException();
    }
    ensureOosProductsIsMutable();
    oosProducts_.add(index, value);
  }

  private void addAllOosProducts(
      Iterable<? extends OrderProduct> values) {
    ensureOosProductsIsMutable();
    com.google.protobuf.AbstractMessageLite.addAll(
        values, oosProducts_);
  }

  private void clearOosProducts() {
    oosProducts_ = emptyProtobufList();
  }

  private void removeOosProducts(int index) {
    ensureOosProductsIsMutable();
    oosProducts_.remove(index);
  }

  public static final int ADJUSTQUANTITYPRODUCTS_FIELD_NUMBER = 3;
  private com.google.protobuf.Internal.ProtobufList<OrderProduct> adjustQuantityProducts_;
  /**
   * <pre>
   *需调整数量的商品列表
   * </pre>
   *
   * <code>repeated .com.velsatia.protoapi.order.OrderProduct adjustQuantityProducts = 3;</code>
   */
  public List<OrderProduct> getAdjustQuantityProductsList() {
    return adjustQuantityProducts_;
  }

  /**
   * <pre>
   *需调整数量的商品列表
   * </pre>
   *
   * <code>repeated .com.velsatia.protoapi.order.OrderProduct adjustQuantityProducts = 3;</code>
   */
  public List<? extends OrderProductOrBuilder>
      getAdjustQuantityProductsOrBuilderList() {
    return adjustQuantityProducts_;
  }
  /**
   * <pre>
   *需调整数量的商品列表
   * </pre>
   *
   * <code>repeated .com.velsatia.protoapi.order.OrderProduct adjustQuantityProducts = 3;</code>
   */
  @Override
  public int getAdjustQuantityProductsCount() {
    return adjustQuantityProducts_.size();
  }
  /**
   * <pre>
   *需调整数量的商品列表
   * </pre>
   *
   * <code>repeated .com.velsatia.protoapi.order.OrderProduct adjustQuantityProducts = 3;</code>
   */
  @Override
  public OrderProduct getAdjustQuantityProducts(int index) {
    return adjustQuantityProducts_.get(index);
  }
  /**
   * <pre>
   *需调整数量的商品列表
   * </pre>
   *
   * <code>repeated .com.velsatia.protoapi.order.OrderProduct adjustQuantityProducts = 3;</code>
   */
  public OrderProductOrBuilder getAdjustQuantityProductsOrBuilder(
      int index) {
    return adjustQuantityProducts_.get(index);
  }
  private void ensureAdjustQuantityProductsIsMutable() {
    if (!adjustQuantityProducts_.isModifiable()) {
      adjustQuantityProducts_ =
          com.google.protobuf.GeneratedMessageLite.mutableCopy(adjustQuantityProducts_);
     }
  }

  private void setAdjustQuantityProducts(
      int index, OrderProduct value) {
    if (value == null) {
      throw new NullPointerException();
    }

    ensureAdjustQuantityProductsIsMutable();
    adjustQuantityProducts_.set(index, value);
  }
  /**
   * <pre>
   *需调整数量的商品列表
   * </pre>
   *
   * <code>repeated .com.velsatia.protoapi.order.OrderProduct adjustQuantityProducts = 3;</code>
   */
  private void addAdjustQuantityProducts(OrderProduct value) {
    if (value == null) {
      throw new NullPointerException();
    }
    ensureAdjustQuantityProductsIsMutable();
    adjustQuantityProducts_.add(value);
  }

  private void addAdjustQuantityProducts(
      int index, OrderProduct value) {
    if (value == null) {
      throw new NullPointerException();
    }
    ensureAdjustQuantityProductsIsMutable();
    adjustQuantityProducts_.add(index, value);
  }

  private void addAllAdjustQuantityProducts(
      Iterable<? extends OrderProduct> values) {
    ensureAdjustQuantityProductsIsMutable();
    com.google.protobuf.AbstractMessageLite.addAll(
        values, adjustQuantityProducts_);
  }

  private void clearAdjustQuantityProducts() {
    adjustQuantityProducts_ = emptyProtobufList();
  }

  private void removeAdjustQuantityProducts(int index) {
    ensureAdjustQuantityProductsIsMutable();
    adjustQuantityProducts_.remove(index);
  }

  public static OrderSpecialProduct parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static OrderSpecialProduct parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static OrderSpecialProduct parseFrom(com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static OrderSpecialProduct parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static OrderSpecialProduct parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static OrderSpecialProduct parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static OrderSpecialProduct parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static OrderSpecialProduct parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  @SuppressWarnings("unchecked")
  public static OrderSpecialProduct parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  @SuppressWarnings("unchecked")
  public static OrderSpecialProduct parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static OrderSpecialProduct parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static OrderSpecialProduct parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(OrderSpecialProduct prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * Protobuf type {@code com.velsatia.protoapi.order.OrderSpecialProduct}
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        OrderSpecialProduct, Builder> implements
      // @@protoc_insertion_point(builder_implements:com.velsatia.protoapi.order.OrderSpecialProduct)
      OrderSpecialProductOrBuilder {
    // Construct using com.velsatia.protoapi.order.OrderSpecialProduct.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <pre>
     *物流没有信息的商品
     * </pre>
     *
     * <code>repeated .com.velsatia.protoapi.order.OrderProduct unShippingProducts = 1;</code>
     */
    @Override
    public List<OrderProduct> getUnShippingProductsList() {
      return Collections.unmodifiableList(
          instance.getUnShippingProductsList());
    }
    /**
     * <pre>
     *物流没有信息的商品
     * </pre>
     *
     * <code>repeated .com.velsatia.protoapi.order.OrderProduct unShippingProducts = 1;</code>
     */
    @Override
    public int getUnShippingProductsCount() {
      return instance.getUnShippingProductsCount();
    }/**
     * <pre>
     *物流没有信息的商品
     * </pre>
     *
     * <code>repeated .com.velsatia.protoapi.order.OrderProduct unShippingProducts = 1;</code>
     */
    @Override
    public OrderProduct getUnShippingProducts(int index) {
      return instance.getUnShippingProducts(index);
    }
    /**
     * <pre>
     *物流没有信息的商品
     * </pre>
     *
     * <code>repeated .com.velsatia.protoapi.order.OrderProduct unShippingProducts = 1;</code>
     */
    public Builder setUnShippingProducts(
        int index, OrderProduct value) {
      copyOnWrite();
      instance.setUnShippingProducts(index, value);
      return this;
    }
    /**
     * <pre>
     *物流没有信息的商品
     * </pre>
     *
     * <code>repeated .com.velsatia.protoapi.order.OrderProduct unShippingProducts = 1;</code>
     */
    public Builder setUnShippingProducts(
        int index, OrderProduct.Builder builderForValue) {
      copyOnWrite();
      instance.setUnShippingProducts(index,
          builderForValue.build());
      return this;
    }
    /**
     * <pre>
     *物流没有信息的商品
     * </pre>
     *
     * <code>repeated .com.velsatia.protoapi.order.OrderProduct unShippingProducts = 1;</code>
     */
    public Builder addUnShippingProducts(OrderProduct value) {
      copyOnWrite();
      instance.addUnShippingProducts(value);
      return this;
    }
    /**
     * <pre>
     *物流没有信息的商品
     * </pre>
     *
     * <code>repeated .com.velsatia.protoapi.order.OrderProduct unShippingProducts = 1;</code>
     */
    public Builder addUnShippingProducts(
        int index, OrderProduct value) {
      copyOnWrite();
      instance.addUnShippingProducts(index, value);
      return this;
    }
    /**
     * <pre>
     *物流没有信息的商品
     * </pre>
     *
     * <code>repeated .com.velsatia.protoapi.order.OrderProduct unShippingProducts = 1;</code>
     */
    public Builder addUnShippingProducts(
        OrderProduct.Builder builderForValue) {
      copyOnWrite();
      instance.addUnShippingProducts(builderForValue.build());
      return this;
    }
    /**
     * <pre>
     *物流没有信息的商品
     * </pre>
     *
     * <code>repeated .com.velsatia.protoapi.order.OrderProduct unShippingProducts = 1;</code>
     */
    public Builder addUnShippingProducts(
        int index, OrderProduct.Builder builderForValue) {
      copyOnWrite();
      instance.addUnShippingProducts(index, builderForValue.build());
      return this;
    }
    /**
     * <pre>
     *物流没有信息的商品
     * </pre>
     *
     * <code>repeated .com.velsatia.protoapi.order.OrderProduct unShippingProducts = 1;</code>
     */
    public Builder addAllUnShippingProducts(
        Iterable<? extends OrderProduct> values) {
      copyOnWrite();
      instance.addAllUnShippingProducts(values);
      return this;
    }
    /**
     * <pre>
     *物流没有信息的商品
     * </pre>
     *
     * <code>repeated .com.velsatia.protoapi.order.OrderProduct unShippingProducts = 1;</code>
     */
    public Builder clearUnShippingProducts() {
      copyOnWrite();
      instance.clearUnShippingProducts();
      return this;
    }
    /**
     * <pre>
     *物流没有信息的商品
     * </pre>
     *
     * <code>repeated .com.velsatia.protoapi.order.OrderProduct unShippingProducts = 1;</code>
     */
    public Builder removeUnShippingProducts(int index) {
      copyOnWrite();
      instance.removeUnShippingProducts(index);
      return this;
    }

    /**
     * <pre>
     *缺货商品
     * </pre>
     *
     * <code>repeated .com.velsatia.protoapi.order.OrderProduct oosProducts = 2;</code>
     */
    @Override
    public List<OrderProduct> getOosProductsList() {
      return Collections.unmodifiableList(
          instance.getOosProductsList());
    }
    /**
     * <pre>
     *缺货商品
     * </pre>
     *
     * <code>repeated .com.velsatia.protoapi.order.OrderProduct oosProducts = 2;</code>
     */
    @Override
    public int getOosProductsCount() {
      return instance.getOosProductsCount();
    }/**
     * <pre>
     *缺货商品
     * </pre>
     *
     * <code>repeated .com.velsatia.protoapi.order.OrderProduct oosProducts = 2;</code>
     */
    @Override
    public OrderProduct getOosProducts(int index) {
      return instance.getOosProducts(index);
    }
    /**
     * <pre>
     *缺货商品
     * </pre>
     *
     * <code>repeated .com.velsatia.protoapi.order.OrderProduct oosProducts = 2;</code>
     */
    public Builder setOosProducts(
        int index, OrderProduct value) {
      copyOnWrite();
      instance.setOosProducts(index, value);
      return this;
    }
    /**
     * <pre>
     *缺货商品
     * </pre>
     *
     * <code>repeated .com.velsatia.protoapi.order.OrderProduct oosProducts = 2;</code>
     */
    public Builder setOosProducts(
        int index, OrderProduct.Builder builderForValue) {
      copyOnWrite();
      instance.setOosProducts(index,
          builderForValue.build());
      return this;
    }
    /**
     * <pre>
     *缺货商品
     * </pre>
     *
     * <code>repeated .com.velsatia.protoapi.order.OrderProduct oosProducts = 2;</code>
     */
    public Builder addOosProducts(OrderProduct value) {
      copyOnWrite();
      instance.addOosProducts(value);
      return this;
    }
    /**
     * <pre>
     *缺货商品
     * </pre>
     *
     * <code>repeated .com.velsatia.protoapi.order.OrderProduct oosProducts = 2;</code>
     */
    public Builder addOosProducts(
        int index, OrderProduct value) {
      copyOnWrite();
      instance.addOosProducts(index, value);
      return this;
    }
    /**
     * <pre>
     *缺货商品
     * </pre>
     *
     * <code>repeated .com.velsatia.protoapi.order.OrderProduct oosProducts = 2;</code>
     */
    public Builder addOosProducts(
        OrderProduct.Builder builderForValue) {
      copyOnWrite();
      instance.addOosProducts(builderForValue.build());
      return this;
    }
    /**
     * <pre>
     *缺货商品
     * </pre>
     *
     * <code>repeated .com.velsatia.protoapi.order.OrderProduct oosProducts = 2;</code>
     */
    public Builder addOosProducts(
        int index, OrderProduct.Builder builderForValue) {
      copyOnWrite();
      instance.addOosProducts(index, builderForValue.build());
      return this;
    }
    /**
     * <pre>
     *缺货商品
     * </pre>
     *
     * <code>repeated .com.velsatia.protoapi.order.OrderProduct oosProducts = 2;</code>
     */
    public Builder addAllOosProducts(
        Iterable<? extends OrderProduct> values) {
      copyOnWrite();
      instance.addAllOosProducts(values);
      return this;
    }
    /**
     * <pre>
     *缺货商品
     * </pre>
     *
     * <code>repeated .com.velsatia.protoapi.order.OrderProduct oosProducts = 2;</code>
     */
    public Builder clearOosProducts() {
      copyOnWrite();
      instance.clearOosProducts();
      return this;
    }
    /**
     * <pre>
     *缺货商品
     * </pre>
     *
     * <code>repeated .com.velsatia.protoapi.order.OrderProduct oosProducts = 2;</code>
     */
    public Builder removeOosProducts(int index) {
      copyOnWrite();
      instance.removeOosProducts(index);
      return this;
    }

    /**
     * <pre>
     *需调整数量的商品列表
     * </pre>
     *
     * <code>repeated .com.velsatia.protoapi.order.OrderProduct adjustQuantityProducts = 3;</code>
     */
    @Override
    public List<OrderProduct> getAdjustQuantityProductsList() {
      return Collections.unmodifiableList(
          instance.getAdjustQuantityProductsList());
    }
    /**
     * <pre>
     *需调整数量的商品列表
     * </pre>
     *
     * <code>repeated .com.velsatia.protoapi.order.OrderProduct adjustQuantityProducts = 3;</code>
     */
    @Override
    public int getAdjustQuantityProductsCount() {
      return instance.getAdjustQuantityProductsCount();
    }/**
     * <pre>
     *需调整数量的商品列表
     * </pre>
     *
     * <code>repeated .com.velsatia.protoapi.order.OrderProduct adjustQuantityProducts = 3;</code>
     */
    @Override
    public OrderProduct getAdjustQuantityProducts(int index) {
      return instance.getAdjustQuantityProducts(index);
    }
    /**
     * <pre>
     *需调整数量的商品列表
     * </pre>
     *
     * <code>repeated .com.velsatia.protoapi.order.OrderProduct adjustQuantityProducts = 3;</code>
     */
    public Builder setAdjustQuantityProducts(
        int index, OrderProduct value) {
      copyOnWrite();
      instance.setAdjustQuantityProducts(index, value);
      return this;
    }
    /**
     * <pre>
     *需调整数量的商品列表
     * </pre>
     *
     * <code>repeated .com.velsatia.protoapi.order.OrderProduct adjustQuantityProducts = 3;</code>
     */
    public Builder setAdjustQuantityProducts(
        int index, OrderProduct.Builder builderForValue) {
      copyOnWrite();
      instance.setAdjustQuantityProducts(index,
          builderForValue.build());
      return this;
    }
    /**
     * <pre>
     *需调整数量的商品列表
     * </pre>
     *
     * <code>repeated .com.velsatia.protoapi.order.OrderProduct adjustQuantityProducts = 3;</code>
     */
    public Builder addAdjustQuantityProducts(OrderProduct value) {
      copyOnWrite();
      instance.addAdjustQuantityProducts(value);
      return this;
    }
    /**
     * <pre>
     *需调整数量的商品列表
     * </pre>
     *
     * <code>repeated .com.velsatia.protoapi.order.OrderProduct adjustQuantityProducts = 3;</code>
     */
    public Builder addAdjustQuantityProducts(
        int index, OrderProduct value) {
      copyOnWrite();
      instance.addAdjustQuantityProducts(index, value);
      return this;
    }
    /**
     * <pre>
     *需调整数量的商品列表
     * </pre>
     *
     * <code>repeated .com.velsatia.protoapi.order.OrderProduct adjustQuantityProducts = 3;</code>
     */
    public Builder addAdjustQuantityProducts(
        OrderProduct.Builder builderForValue) {
      copyOnWrite();
      instance.addAdjustQuantityProducts(builderForValue.build());
      return this;
    }
    /**
     * <pre>
     *需调整数量的商品列表
     * </pre>
     *
     * <code>repeated .com.velsatia.protoapi.order.OrderProduct adjustQuantityProducts = 3;</code>
     */
    public Builder addAdjustQuantityProducts(
        int index, OrderProduct.Builder builderForValue) {
      copyOnWrite();
      instance.addAdjustQuantityProducts(index, builderForValue.build());
      return this;
    }
    /**
     * <pre>
     *需调整数量的商品列表
     * </pre>
     *
     * <code>repeated .com.velsatia.protoapi.order.OrderProduct adjustQuantityProducts = 3;</code>
     */
    public Builder addAllAdjustQuantityProducts(
        Iterable<? extends OrderProduct> values) {
      copyOnWrite();
      instance.addAllAdjustQuantityProducts(values);
      return this;
    }
    /**
     * <pre>
     *需调整数量的商品列表
     * </pre>
     *
     * <code>repeated .com.velsatia.protoapi.order.OrderProduct adjustQuantityProducts = 3;</code>
     */
    public Builder clearAdjustQuantityProducts() {
      copyOnWrite();
      instance.clearAdjustQuantityProducts();
      return this;
    }
    /**
     * <pre>
     *需调整数量的商品列表
     * </pre>
     *
     * <code>repeated .com.velsatia.protoapi.order.OrderProduct adjustQuantityProducts = 3;</code>
     */
    public Builder removeAdjustQuantityProducts(int index) {
      copyOnWrite();
      instance.removeAdjustQuantityProducts(index);
      return this;
    }

    // @@protoc_insertion_point(builder_scope:com.velsatia.protoapi.order.OrderSpecialProduct)
  }
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  public final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new OrderSpecialProduct();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "unShippingProducts_",
            OrderProduct.class,
            "oosProducts_",
            OrderProduct.class,
            "adjustQuantityProducts_",
            OrderProduct.class,
          };
          String info =
              "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0003\u0000\u0001\u001b\u0002" +
              "\u001b\u0003\u001b";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<OrderSpecialProduct> parser = PARSER;
        if (parser == null) {
          synchronized (OrderSpecialProduct.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<OrderSpecialProduct>(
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


  // @@protoc_insertion_point(class_scope:com.velsatia.protoapi.order.OrderSpecialProduct)
  private static final OrderSpecialProduct DEFAULT_INSTANCE;
  static {
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = new OrderSpecialProduct();
    GeneratedMessageLite.registerDefaultInstance(
      OrderSpecialProduct.class, DEFAULT_INSTANCE);
  }

  public static OrderSpecialProduct getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<OrderSpecialProduct> PARSER;

  public static com.google.protobuf.Parser<OrderSpecialProduct> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
