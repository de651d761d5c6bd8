package com.velsatia.protoapi.order;

import com.google.protobuf.GeneratedMessageLite;

public  final class AddPackageReviewReq extends
    com.google.protobuf.GeneratedMessageLite<
        AddPackageReviewReq, AddPackageReviewReq.Builder> implements
    AddPackageReviewReqOrBuilder {
  private AddPackageReviewReq() {
    packageNo_ = "";
    deliveryReviewTag_ = emptyProtobufList();
    productsReview_ = emptyProtobufList();
    customerName_ = "";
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
  private void setOrderId(long value) {
    
    orderId_ = value;
  }
  private void clearOrderId() {
    
    orderId_ = 0L;
  }

  public static final int PACKAGENO_FIELD_NUMBER = 2;
  private java.lang.String packageNo_;
  /**
   * <code>string packageNo = 2;</code>
   * @return The packageNo.
   */
  @java.lang.Override
  public java.lang.String getPackageNo() {
    return packageNo_;
  }
  /**
   * <code>string packageNo = 2;</code>
   * @return The bytes for packageNo.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getPackageNoBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(packageNo_);
  }
  /**
   * <code>string packageNo = 2;</code>
   * @param value The packageNo to set.
   */
  private void setPackageNo(
      java.lang.String value) {
    java.lang.Class<?> valueClass = value.getClass();
  
    packageNo_ = value;
  }
  private void clearPackageNo() {
    
    packageNo_ = getDefaultInstance().getPackageNo();
  }
  /**
   * <code>string packageNo = 2;</code>
   * @param value The bytes for packageNo to set.
   */
  private void setPackageNoBytes(
      com.google.protobuf.ByteString value) {
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    packageNo_ = value.toStringUtf8();
    
  }

  public static final int DELIVERYRATING_FIELD_NUMBER = 3;
  private int deliveryRating_;
  /**
   * <pre>
   * 配送评分
   * </pre>
   *
   * <code>int32 deliveryRating = 3;</code>
   * @return The deliveryRating.
   */
  @java.lang.Override
  public int getDeliveryRating() {
    return deliveryRating_;
  }
  /**
   * <pre>
   * 配送评分
   * </pre>
   *
   * <code>int32 deliveryRating = 3;</code>
   * @param value The deliveryRating to set.
   */
  private void setDeliveryRating(int value) {
    
    deliveryRating_ = value;
  }
  /**
   * <pre>
   * 配送评分
   * </pre>
   *
   * <code>int32 deliveryRating = 3;</code>
   */
  private void clearDeliveryRating() {
    
    deliveryRating_ = 0;
  }

  public static final int DELIVERYREVIEWTAG_FIELD_NUMBER = 4;
  private com.google.protobuf.Internal.ProtobufList<ReviewTag> deliveryReviewTag_;
  /**
   * <code>repeated ReviewTag deliveryReviewTag = 4;</code>
   */
  @java.lang.Override
  public java.util.List<ReviewTag> getDeliveryReviewTagList() {
    return deliveryReviewTag_;
  }
  /**
   * <code>repeated ReviewTag deliveryReviewTag = 4;</code>
   */
  public java.util.List<? extends ReviewTagOrBuilder>
      getDeliveryReviewTagOrBuilderList() {
    return deliveryReviewTag_;
  }
  /**
   * <code>repeated ReviewTag deliveryReviewTag = 4;</code>
   */
  @java.lang.Override
  public int getDeliveryReviewTagCount() {
    return deliveryReviewTag_.size();
  }
  /**
   * <code>repeated ReviewTag deliveryReviewTag = 4;</code>
   */
  @java.lang.Override
  public ReviewTag getDeliveryReviewTag(int index) {
    return deliveryReviewTag_.get(index);
  }
  /**
   * <code>repeated ReviewTag deliveryReviewTag = 4;</code>
   */
  public ReviewTagOrBuilder getDeliveryReviewTagOrBuilder(
      int index) {
    return deliveryReviewTag_.get(index);
  }
  private void ensureDeliveryReviewTagIsMutable() {
    com.google.protobuf.Internal.ProtobufList<ReviewTag> tmp = deliveryReviewTag_;
    if (!tmp.isModifiable()) {
      deliveryReviewTag_ =
          com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
     }
  }
  /**
   * <code>repeated ReviewTag deliveryReviewTag = 4;</code>
   */
  private void setDeliveryReviewTag(
      int index, ReviewTag value) {
    value.getClass();
  ensureDeliveryReviewTagIsMutable();
    deliveryReviewTag_.set(index, value);
  }
  /**
   * <code>repeated ReviewTag deliveryReviewTag = 4;</code>
   */
  private void addDeliveryReviewTag(ReviewTag value) {
    value.getClass();
  ensureDeliveryReviewTagIsMutable();
    deliveryReviewTag_.add(value);
  }
  /**
   * <code>repeated ReviewTag deliveryReviewTag = 4;</code>
   */
  private void addDeliveryReviewTag(
      int index, ReviewTag value) {
    value.getClass();
  ensureDeliveryReviewTagIsMutable();
    deliveryReviewTag_.add(index, value);
  }
  /**
   * <code>repeated ReviewTag deliveryReviewTag = 4;</code>
   */
  private void addAllDeliveryReviewTag(
      java.lang.Iterable<? extends ReviewTag> values) {
    ensureDeliveryReviewTagIsMutable();
    com.google.protobuf.AbstractMessageLite.addAll(
        values, deliveryReviewTag_);
  }
  /**
   * <code>repeated ReviewTag deliveryReviewTag = 4;</code>
   */
  private void clearDeliveryReviewTag() {
    deliveryReviewTag_ = emptyProtobufList();
  }
  /**
   * <code>repeated ReviewTag deliveryReviewTag = 4;</code>
   */
  private void removeDeliveryReviewTag(int index) {
    ensureDeliveryReviewTagIsMutable();
    deliveryReviewTag_.remove(index);
  }

  public static final int PRODUCTSREVIEW_FIELD_NUMBER = 5;
  private com.google.protobuf.Internal.ProtobufList<ProductReview> productsReview_;
  /**
   * <code>repeated ProductReview productsReview = 5;</code>
   */
  @java.lang.Override
  public java.util.List<ProductReview> getProductsReviewList() {
    return productsReview_;
  }
  /**
   * <code>repeated ProductReview productsReview = 5;</code>
   */
  public java.util.List<? extends ProductReviewOrBuilder>
      getProductsReviewOrBuilderList() {
    return productsReview_;
  }
  /**
   * <code>repeated ProductReview productsReview = 5;</code>
   */
  @java.lang.Override
  public int getProductsReviewCount() {
    return productsReview_.size();
  }
  /**
   * <code>repeated ProductReview productsReview = 5;</code>
   */
  @java.lang.Override
  public ProductReview getProductsReview(int index) {
    return productsReview_.get(index);
  }
  /**
   * <code>repeated ProductReview productsReview = 5;</code>
   */
  public ProductReviewOrBuilder getProductsReviewOrBuilder(
      int index) {
    return productsReview_.get(index);
  }
  private void ensureProductsReviewIsMutable() {
    com.google.protobuf.Internal.ProtobufList<ProductReview> tmp = productsReview_;
    if (!tmp.isModifiable()) {
      productsReview_ =
          com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
     }
  }
  /**
   * <code>repeated ProductReview productsReview = 5;</code>
   */
  private void setProductsReview(
      int index, ProductReview value) {
    value.getClass();
  ensureProductsReviewIsMutable();
    productsReview_.set(index, value);
  }
  /**
   * <code>repeated ProductReview productsReview = 5;</code>
   */
  private void addProductsReview(ProductReview value) {
    value.getClass();
  ensureProductsReviewIsMutable();
    productsReview_.add(value);
  }
  /**
   * <code>repeated ProductReview productsReview = 5;</code>
   */
  private void addProductsReview(
      int index, ProductReview value) {
    value.getClass();
  ensureProductsReviewIsMutable();
    productsReview_.add(index, value);
  }
  /**
   * <code>repeated ProductReview productsReview = 5;</code>
   */
  private void addAllProductsReview(
      java.lang.Iterable<? extends ProductReview> values) {
    ensureProductsReviewIsMutable();
    com.google.protobuf.AbstractMessageLite.addAll(
        values, productsReview_);
  }
  /**
   * <code>repeated ProductReview productsReview = 5;</code>
   */
  private void clearProductsReview() {
    productsReview_ = emptyProtobufList();
  }
  /**
   * <code>repeated ProductReview productsReview = 5;</code>
   */
  private void removeProductsReview(int index) {
    ensureProductsReviewIsMutable();
    productsReview_.remove(index);
  }

  public static final int CUSTOMERNAME_FIELD_NUMBER = 6;
  private java.lang.String customerName_;
  /**
   * <pre>
   * 用户姓名
   * </pre>
   *
   * <code>string customerName = 6;</code>
   * @return The customerName.
   */
  @java.lang.Override
  public java.lang.String getCustomerName() {
    return customerName_;
  }
  /**
   * <pre>
   * 用户姓名
   * </pre>
   *
   * <code>string customerName = 6;</code>
   * @return The bytes for customerName.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getCustomerNameBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(customerName_);
  }
  /**
   * <pre>
   * 用户姓名
   * </pre>
   *
   * <code>string customerName = 6;</code>
   * @param value The customerName to set.
   */
  private void setCustomerName(
      java.lang.String value) {
    java.lang.Class<?> valueClass = value.getClass();
  
    customerName_ = value;
  }
  private void clearCustomerName() {
    
    customerName_ = getDefaultInstance().getCustomerName();
  }
  /**
   * <pre>
   * 用户姓名
   * </pre>
   *
   * <code>string customerName = 6;</code>
   * @param value The bytes for customerName to set.
   */
  private void setCustomerNameBytes(
      com.google.protobuf.ByteString value) {
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    customerName_ = value.toStringUtf8();
    
  }

  public static final int ORDERLOCATION_FIELD_NUMBER = 7;
  private int orderLocation_;
  /**
   * <code>OrderLocationEnum orderLocation = 7;</code>
   * @return The enum numeric value on the wire for orderLocation.
   */
  @java.lang.Override
  public int getOrderLocationValue() {
    return orderLocation_;
  }
  /**
   * <code>OrderLocationEnum orderLocation = 7;</code>
   * @return The orderLocation.
   */
  @java.lang.Override
  public OrderLocationEnum getOrderLocation() {
      OrderLocationEnum result = OrderLocationEnum.forNumber(orderLocation_);
      return result == null ? OrderLocationEnum.UNRECOGNIZED : result;
  }
  /**
   * <code>OrderLocationEnum orderLocation = 7;</code>
   * @param value The enum numeric value on the wire for orderLocation to set.
   */
  private void setOrderLocationValue(int value) {
      orderLocation_ = value;
  }
  /**
   * <code>OrderLocationEnum orderLocation = 7;</code>
   * @param value The orderLocation to set.
   */
  private void setOrderLocation(OrderLocationEnum value) {
    orderLocation_ = value.getNumber();
    
  }
  /**
   * <code>OrderLocationEnum orderLocation = 7;</code>
   */
  private void clearOrderLocation() {
    
    orderLocation_ = 0;
  }


  public static AddPackageReviewReq parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static AddPackageReviewReq parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static AddPackageReviewReq parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static AddPackageReviewReq parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static AddPackageReviewReq parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static AddPackageReviewReq parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static AddPackageReviewReq parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static AddPackageReviewReq parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static AddPackageReviewReq parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static AddPackageReviewReq parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static AddPackageReviewReq parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static AddPackageReviewReq parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(AddPackageReviewReq prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        AddPackageReviewReq, Builder> implements
      AddPackageReviewReqOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>int64 orderId = 1;</code>
     * @return The orderId.
     */
    @java.lang.Override
    public long getOrderId() {
      return instance.getOrderId();
    }

    public Builder setOrderId(long value)  {
      copyOnWrite();
      instance.setOrderId(value);
      return this;
    }

    /**
     * <code>int64 orderId = 1;</code>
     */
    public Builder clearOrderId()  {
      copyOnWrite();
      instance.clearOrderId();
      return this;
    }

    /**
     * <pre>
     * 用户姓名
     * </pre>
     *
     * <code>string customerName = 6;</code>
     * @return The customerName.
     */
    @java.lang.Override
    public java.lang.String getCustomerName() {
      return instance.getCustomerName();
    }
    /**
     * <pre>
     * 用户姓名
     * </pre>
     *
     * <code>string customerName = 6;</code>
     * @return The bytes for customerName.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getCustomerNameBytes() {
      return instance.getCustomerNameBytes();
    }
    /**
     * <pre>
     * 用户姓名
     * </pre>
     *
     * <code>string customerName = 6;</code>
     * @param value The customerName to set.
     */
    public Builder setCustomerName(
        java.lang.String value) {
      copyOnWrite();
      instance.setCustomerName(value);
      return this;
    }
    /**
     * <pre>
     * 用户姓名
     * </pre>
     *
     * <code>string customerName = 6;</code>
     */
    public Builder clearCustomerName() {
      copyOnWrite();
      instance.clearCustomerName();
      return this;
    }
    /**
     * <pre>
     * 用户姓名
     * </pre>
     *
     * <code>string customerName = 6;</code>
     * @param value The bytes for customerName to set.
     */
    public Builder setCustomerNameBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setCustomerNameBytes(value);
      return this;
    }

    /**
     * <code>string packageNo = 2;</code>
     * @return The packageNo.
     */
    @java.lang.Override
    public java.lang.String getPackageNo() {
      return instance.getPackageNo();
    }
    /**
     * <code>string packageNo = 2;</code>
     * @return The bytes for packageNo.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getPackageNoBytes() {
      return instance.getPackageNoBytes();
    }
    /**
     * <code>string packageNo = 2;</code>
     * @param value The packageNo to set.
     */
    public Builder setPackageNo(
        java.lang.String value) {
      copyOnWrite();
      instance.setPackageNo(value);
      return this;
    }
    /**
     * <code>string packageNo = 2;</code>
     */
    public Builder clearPackageNo() {
      copyOnWrite();
      instance.clearPackageNo();
      return this;
    }
    /**
     * <code>string packageNo = 2;</code>
     * @param value The bytes for packageNo to set.
     */
    public Builder setPackageNoBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setPackageNoBytes(value);
      return this;
    }

    /**
     * <pre>
     * 配送评分
     * </pre>
     *
     * <code>int32 deliveryRating = 3;</code>
     * @return The deliveryRating.
     */
    @java.lang.Override
    public int getDeliveryRating() {
      return instance.getDeliveryRating();
    }
    /**
     * <pre>
     * 配送评分
     * </pre>
     *
     * <code>int32 deliveryRating = 3;</code>
     * @param value The deliveryRating to set.
     */
    public Builder setDeliveryRating(int value) {
      copyOnWrite();
      instance.setDeliveryRating(value);
      return this;
    }
    /**
     * <pre>
     * 配送评分
     * </pre>
     *
     * <code>int32 deliveryRating = 3;</code>
     */
    public Builder clearDeliveryRating() {
      copyOnWrite();
      instance.clearDeliveryRating();
      return this;
    }

    /**
     * <code>repeated ReviewTag deliveryReviewTag = 4;</code>
     */
    @java.lang.Override
    public java.util.List<ReviewTag> getDeliveryReviewTagList() {
      return java.util.Collections.unmodifiableList(
          instance.getDeliveryReviewTagList());
    }
    /**
     * <code>repeated ReviewTag deliveryReviewTag = 4;</code>
     */
    @java.lang.Override
    public int getDeliveryReviewTagCount() {
      return instance.getDeliveryReviewTagCount();
    }
    /**
     * <code>repeated ReviewTag deliveryReviewTag = 4;</code>
     */
    @java.lang.Override
    public ReviewTag getDeliveryReviewTag(int index) {
      return instance.getDeliveryReviewTag(index);
    }
    /**
     * <code>repeated ReviewTag deliveryReviewTag = 4;</code>
     */
    public Builder setDeliveryReviewTag(
        int index, ReviewTag value) {
      copyOnWrite();
      instance.setDeliveryReviewTag(index, value);
      return this;
    }
    /**
     * <code>repeated ReviewTag deliveryReviewTag = 4;</code>
     */
    public Builder setDeliveryReviewTag(
        int index, ReviewTag.Builder builderForValue) {
      copyOnWrite();
      instance.setDeliveryReviewTag(index, builderForValue.build());
      return this;
    }
    /**
     * <code>repeated ReviewTag deliveryReviewTag = 4;</code>
     */
    public Builder addDeliveryReviewTag(ReviewTag value) {
      copyOnWrite();
      instance.addDeliveryReviewTag(value);
      return this;
    }
    /**
     * <code>repeated ReviewTag deliveryReviewTag = 4;</code>
     */
    public Builder addDeliveryReviewTag(
        int index, ReviewTag value) {
      copyOnWrite();
      instance.addDeliveryReviewTag(index, value);
      return this;
    }
    /**
     * <code>repeated ReviewTag deliveryReviewTag = 4;</code>
     */
    public Builder addDeliveryReviewTag(
        ReviewTag.Builder builderForValue) {
      copyOnWrite();
      instance.addDeliveryReviewTag(builderForValue.build());
      return this;
    }
    /**
     * <code>repeated ReviewTag deliveryReviewTag = 4;</code>
     */
    public Builder addDeliveryReviewTag(
        int index, ReviewTag.Builder builderForValue) {
      copyOnWrite();
      instance.addDeliveryReviewTag(index, builderForValue.build());
      return this;
    }
    /**
     * <code>repeated ReviewTag deliveryReviewTag = 4;</code>
     */
    public Builder addAllDeliveryReviewTag(
        java.lang.Iterable<? extends ReviewTag> values) {
      copyOnWrite();
      instance.addAllDeliveryReviewTag(values);
      return this;
    }
    /**
     * <code>repeated ReviewTag deliveryReviewTag = 4;</code>
     */
    public Builder clearDeliveryReviewTag() {
      copyOnWrite();
      instance.clearDeliveryReviewTag();
      return this;
    }
    /**
     * <code>repeated ReviewTag deliveryReviewTag = 4;</code>
     */
    public Builder removeDeliveryReviewTag(int index) {
      copyOnWrite();
      instance.removeDeliveryReviewTag(index);
      return this;
    }

    /**
     * <code>repeated ProductReview productsReview = 5;</code>
     */
    @java.lang.Override
    public java.util.List<ProductReview> getProductsReviewList() {
      return java.util.Collections.unmodifiableList(
          instance.getProductsReviewList());
    }
    /**
     * <code>repeated ProductReview productsReview = 5;</code>
     */
    @java.lang.Override
    public int getProductsReviewCount() {
      return instance.getProductsReviewCount();
    }
    /**
     * <code>repeated ProductReview productsReview = 5;</code>
     */
    @java.lang.Override
    public ProductReview getProductsReview(int index) {
      return instance.getProductsReview(index);
    }
    /**
     * <code>repeated ProductReview productsReview = 5;</code>
     */
    public Builder setProductsReview(
        int index, ProductReview value) {
      copyOnWrite();
      instance.setProductsReview(index, value);
      return this;
    }
    /**
     * <code>repeated ProductReview productsReview = 5;</code>
     */
    public Builder setProductsReview(
        int index, ProductReview.Builder builderForValue) {
      copyOnWrite();
      instance.setProductsReview(index, builderForValue.build());
      return this;
    }
    /**
     * <code>repeated ProductReview productsReview = 5;</code>
     */
    public Builder addProductsReview(ProductReview value) {
      copyOnWrite();
      instance.addProductsReview(value);
      return this;
    }
    /**
     * <code>repeated ProductReview productsReview = 5;</code>
     */
    public Builder addProductsReview(
        int index, ProductReview value) {
      copyOnWrite();
      instance.addProductsReview(index, value);
      return this;
    }
    /**
     * <code>repeated ProductReview productsReview = 5;</code>
     */
    public Builder addProductsReview(
        ProductReview.Builder builderForValue) {
      copyOnWrite();
      instance.addProductsReview(builderForValue.build());
      return this;
    }
    /**
     * <code>repeated ProductReview productsReview = 5;</code>
     */
    public Builder addProductsReview(
        int index, ProductReview.Builder builderForValue) {
      copyOnWrite();
      instance.addProductsReview(index, builderForValue.build());
      return this;
    }
    /**
     * <code>repeated ProductReview productsReview = 5;</code>
     */
    public Builder addAllProductsReview(
        java.lang.Iterable<? extends ProductReview> values) {
      copyOnWrite();
      instance.addAllProductsReview(values);
      return this;
    }
    /**
     * <code>repeated ProductReview productsReview = 5;</code>
     */
    public Builder clearProductsReview() {
      copyOnWrite();
      instance.clearProductsReview();
      return this;
    }
    /**
     * <code>repeated ProductReview productsReview = 5;</code>
     */
    public Builder removeProductsReview(int index) {
      copyOnWrite();
      instance.removeProductsReview(index);
      return this;
    }

    /**
     * <code>OrderLocationEnum orderLocation = 7;</code>
     * @return The enum numeric value on the wire for orderLocation.
     */
    @java.lang.Override
    public int getOrderLocationValue() {
      return instance.getOrderLocationValue();
    }
    /**
     * <code>OrderLocationEnum orderLocation = 7;</code>
     * @param value The enum numeric value on the wire for orderLocation to set.
     */
    public Builder setOrderLocationValue(int value) {
      copyOnWrite();
      instance.setOrderLocationValue(value);
      return this;
    }
    /**
     * <code>OrderLocationEnum orderLocation = 7;</code>
     * @return The orderLocation.
     */
    @java.lang.Override
    public OrderLocationEnum getOrderLocation() {
      return instance.getOrderLocation();
    }
    /**
     * <code>OrderLocationEnum orderLocation = 7;</code>
     * @param value The orderLocation to set.
     */
    public Builder setOrderLocation(OrderLocationEnum value) {
      copyOnWrite();
      instance.setOrderLocation(value);
      return this;
    }
    /**
     * <code>OrderLocationEnum orderLocation = 7;</code>
     */
    public Builder clearOrderLocation() {
      copyOnWrite();
      instance.clearOrderLocation();
      return this;
    }
  }
  @java.lang.Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  public final java.lang.Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      java.lang.Object arg0, java.lang.Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new AddPackageReviewReq();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "orderId_",
            "packageNo_",
            "deliveryRating_",
            "deliveryReviewTag_",
            ReviewTag.class,
            "productsReview_",
            ProductReview.class,
            "customerName_",
            "orderLocation_",
          };
          String info =
              "\u0000\u0007\u0000\u0000\u0001\u0007\u0007\u0000\u0002\u0000\u0001\u0002\u0002\u0208" +
                  "\u0003\u0004\u0004\u001B\u0005\u001B\u0006\u0208\u0007\f";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<AddPackageReviewReq> parser = PARSER;
        if (parser == null) {
          synchronized (AddPackageReviewReq.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<AddPackageReviewReq>(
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


  private static final AddPackageReviewReq DEFAULT_INSTANCE;
  static {
    AddPackageReviewReq defaultInstance = new AddPackageReviewReq();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      AddPackageReviewReq.class, defaultInstance);
  }

  public static AddPackageReviewReq getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<AddPackageReviewReq> PARSER;

  public static com.google.protobuf.Parser<AddPackageReviewReq> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
