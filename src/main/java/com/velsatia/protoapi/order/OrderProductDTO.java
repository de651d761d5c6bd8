package com.velsatia.protoapi.order;

import java.util.Objects;

public final class OrderProductDTO extends
    com.google.protobuf.GeneratedMessageLite<
        OrderProductDTO, OrderProductDTO.Builder> implements
    OrderProductDTOOrBuilder {
  private OrderProductDTO() {
    productName_ = "";
    productPrice_ = "";
    currencyPrice_ = "";
    currencyTotalPrice_ = "";
    imageUrl_ = "";
    productUrl_ = "";
  }
  public static final int PRODUCTNAME_FIELD_NUMBER = 1;
  private java.lang.String productName_;
  /**
   * <code>string productName = 1;</code>
   * @return The productName.
   */
  @java.lang.Override
  public java.lang.String getProductName() {
    return productName_;
  }
  /**
   * <code>string productName = 1;</code>
   * @return The bytes for productName.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getProductNameBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(productName_);
  }
  /**
   * <code>string productName = 1;</code>
   * @param value The productName to set.
   */
  private void setProductName(
      java.lang.String value) {
    Objects.requireNonNull(value);
  
    productName_ = value;
  }
  /**
   * <code>string productName = 1;</code>
   */
  private void clearProductName() {
    
    productName_ = getDefaultInstance().getProductName();
  }
  /**
   * <code>string productName = 1;</code>
   * @param value The bytes for productName to set.
   */
  private void setProductNameBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    productName_ = value.toStringUtf8();
    
  }

  public static final int PRODUCTQUANTITY_FIELD_NUMBER = 2;
  private int productQuantity_;
  /**
   * <code>int32 productQuantity = 2;</code>
   * @return The productQuantity.
   */
  @java.lang.Override
  public int getProductQuantity() {
    return productQuantity_;
  }
  /**
   * <code>int32 productQuantity = 2;</code>
   * @param value The productQuantity to set.
   */
  private void setProductQuantity(int value) {
    
    productQuantity_ = value;
  }
  /**
   * <code>int32 productQuantity = 2;</code>
   */
  private void clearProductQuantity() {
    
    productQuantity_ = 0;
  }

  public static final int PRODUCTPRICE_FIELD_NUMBER = 3;
  private java.lang.String productPrice_;
  /**
   * <code>string productPrice = 3;</code>
   * @return The productPrice.
   */
  @java.lang.Override
  public java.lang.String getProductPrice() {
    return productPrice_;
  }
  /**
   * <code>string productPrice = 3;</code>
   * @return The bytes for productPrice.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getProductPriceBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(productPrice_);
  }
  /**
   * <code>string productPrice = 3;</code>
   * @param value The productPrice to set.
   */
  private void setProductPrice(
      java.lang.String value) {
    Objects.requireNonNull(value);
  
    productPrice_ = value;
  }
  /**
   * <code>string productPrice = 3;</code>
   */
  private void clearProductPrice() {
    
    productPrice_ = getDefaultInstance().getProductPrice();
  }
  /**
   * <code>string productPrice = 3;</code>
   * @param value The bytes for productPrice to set.
   */
  private void setProductPriceBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    productPrice_ = value.toStringUtf8();
    
  }

  public static final int CURRENCYPRICE_FIELD_NUMBER = 4;
  private java.lang.String currencyPrice_;
  /**
   * <code>string currencyPrice = 4;</code>
   * @return The currencyPrice.
   */
  @java.lang.Override
  public java.lang.String getCurrencyPrice() {
    return currencyPrice_;
  }
  /**
   * <code>string currencyPrice = 4;</code>
   * @return The bytes for currencyPrice.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getCurrencyPriceBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(currencyPrice_);
  }
  /**
   * <code>string currencyPrice = 4;</code>
   * @param value The currencyPrice to set.
   */
  private void setCurrencyPrice(
      java.lang.String value) {
    Objects.requireNonNull(value);
  
    currencyPrice_ = value;
  }
  /**
   * <code>string currencyPrice = 4;</code>
   */
  private void clearCurrencyPrice() {
    
    currencyPrice_ = getDefaultInstance().getCurrencyPrice();
  }
  /**
   * <code>string currencyPrice = 4;</code>
   * @param value The bytes for currencyPrice to set.
   */
  private void setCurrencyPriceBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    currencyPrice_ = value.toStringUtf8();
    
  }

  public static final int CURRENCYTOTALPRICE_FIELD_NUMBER = 5;
  private java.lang.String currencyTotalPrice_;
  /**
   * <code>string currencyTotalPrice = 5;</code>
   * @return The currencyTotalPrice.
   */
  @java.lang.Override
  public java.lang.String getCurrencyTotalPrice() {
    return currencyTotalPrice_;
  }
  /**
   * <code>string currencyTotalPrice = 5;</code>
   * @return The bytes for currencyTotalPrice.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getCurrencyTotalPriceBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(currencyTotalPrice_);
  }
  /**
   * <code>string currencyTotalPrice = 5;</code>
   * @param value The currencyTotalPrice to set.
   */
  private void setCurrencyTotalPrice(
      java.lang.String value) {
    Objects.requireNonNull(value);
  
    currencyTotalPrice_ = value;
  }
  /**
   * <code>string currencyTotalPrice = 5;</code>
   */
  private void clearCurrencyTotalPrice() {
    
    currencyTotalPrice_ = getDefaultInstance().getCurrencyTotalPrice();
  }
  /**
   * <code>string currencyTotalPrice = 5;</code>
   * @param value The bytes for currencyTotalPrice to set.
   */
  private void setCurrencyTotalPriceBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    currencyTotalPrice_ = value.toStringUtf8();
    
  }

  public static final int IMAGEURL_FIELD_NUMBER = 6;
  private java.lang.String imageUrl_;
  /**
   * <code>string imageUrl = 6;</code>
   * @return The imageUrl.
   */
  @java.lang.Override
  public java.lang.String getImageUrl() {
    return imageUrl_;
  }
  /**
   * <code>string imageUrl = 6;</code>
   * @return The bytes for imageUrl.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getImageUrlBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(imageUrl_);
  }
  /**
   * <code>string imageUrl = 6;</code>
   * @param value The imageUrl to set.
   */
  private void setImageUrl(
      java.lang.String value) {
    Objects.requireNonNull(value);
  
    imageUrl_ = value;
  }
  /**
   * <code>string imageUrl = 6;</code>
   */
  private void clearImageUrl() {
    
    imageUrl_ = getDefaultInstance().getImageUrl();
  }
  /**
   * <code>string imageUrl = 6;</code>
   * @param value The bytes for imageUrl to set.
   */
  private void setImageUrlBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    imageUrl_ = value.toStringUtf8();
    
  }

  public static final int PRODUCTURL_FIELD_NUMBER = 7;
  private java.lang.String productUrl_;
  /**
   * <code>string productUrl = 7;</code>
   * @return The productUrl.
   */
  @java.lang.Override
  public java.lang.String getProductUrl() {
    return productUrl_;
  }
  /**
   * <code>string productUrl = 7;</code>
   * @return The bytes for productUrl.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getProductUrlBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(productUrl_);
  }
  /**
   * <code>string productUrl = 7;</code>
   * @param value The productUrl to set.
   */
  private void setProductUrl(
      java.lang.String value) {
    Objects.requireNonNull(value);
  
    productUrl_ = value;
  }
  /**
   * <code>string productUrl = 7;</code>
   */
  private void clearProductUrl() {
    
    productUrl_ = getDefaultInstance().getProductUrl();
  }
  /**
   * <code>string productUrl = 7;</code>
   * @param value The bytes for productUrl to set.
   */
  private void setProductUrlBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    productUrl_ = value.toStringUtf8();
    
  }

  // Static entry points through which the Builder mutates its wrapped instance.
  private static void applyProductName(OrderProductDTO dto, java.lang.String value) {
    dto.setProductName(value);
  }
  private static void resetProductName(OrderProductDTO dto) {
    dto.clearProductName();
  }
  private static void applyProductNameBytes(OrderProductDTO dto, com.google.protobuf.ByteString value) {
    dto.setProductNameBytes(value);
  }
  private static void applyProductQuantity(OrderProductDTO dto, int value) {
    dto.setProductQuantity(value);
  }
  private static void resetProductQuantity(OrderProductDTO dto) {
    dto.clearProductQuantity();
  }
  private static void applyProductPrice(OrderProductDTO dto, java.lang.String value) {
    dto.setProductPrice(value);
  }
  private static void resetProductPrice(OrderProductDTO dto) {
    dto.clearProductPrice();
  }
  private static void applyProductPriceBytes(OrderProductDTO dto, com.google.protobuf.ByteString value) {
    dto.setProductPriceBytes(value);
  }
  private static void applyCurrencyPrice(OrderProductDTO dto, java.lang.String value) {
    dto.setCurrencyPrice(value);
  }
  private static void resetCurrencyPrice(OrderProductDTO dto) {
    dto.clearCurrencyPrice();
  }
  private static void applyCurrencyPriceBytes(OrderProductDTO dto, com.google.protobuf.ByteString value) {
    dto.setCurrencyPriceBytes(value);
  }
  private static void applyCurrencyTotalPrice(OrderProductDTO dto, java.lang.String value) {
    dto.setCurrencyTotalPrice(value);
  }
  private static void resetCurrencyTotalPrice(OrderProductDTO dto) {
    dto.clearCurrencyTotalPrice();
  }
  private static void applyCurrencyTotalPriceBytes(OrderProductDTO dto, com.google.protobuf.ByteString value) {
    dto.setCurrencyTotalPriceBytes(value);
  }
  private static void applyImageUrl(OrderProductDTO dto, java.lang.String value) {
    dto.setImageUrl(value);
  }
  private static void resetImageUrl(OrderProductDTO dto) {
    dto.clearImageUrl();
  }
  private static void applyImageUrlBytes(OrderProductDTO dto, com.google.protobuf.ByteString value) {
    dto.setImageUrlBytes(value);
  }
  private static void applyProductUrl(OrderProductDTO dto, java.lang.String value) {
    dto.setProductUrl(value);
  }
  private static void resetProductUrl(OrderProductDTO dto) {
    dto.clearProductUrl();
  }
  private static void applyProductUrlBytes(OrderProductDTO dto, com.google.protobuf.ByteString value) {
    dto.setProductUrlBytes(value);
  }

  public static OrderProductDTO parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static OrderProductDTO parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static OrderProductDTO parseFrom(com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static OrderProductDTO parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static OrderProductDTO parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static OrderProductDTO parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static OrderProductDTO parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static OrderProductDTO parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static OrderProductDTO parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static OrderProductDTO parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseDelimitedFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static OrderProductDTO parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static OrderProductDTO parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(OrderProductDTO prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        OrderProductDTO, Builder> implements
      OrderProductDTOOrBuilder {
    // Construct using com.velsatia.protoapi.order.OrderProductDTO.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>string productName = 1;</code>
     * @return The productName.
     */
    @java.lang.Override
    public java.lang.String getProductName() {
      return instance.getProductName();
    }
    /**
     * <code>string productName = 1;</code>
     * @return The bytes for productName.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getProductNameBytes() {
      return instance.getProductNameBytes();
    }
    /**
     * <code>string productName = 1;</code>
     * @param value The productName to set.
     * @return This builder for chaining.
     */
    public Builder setProductName(
        java.lang.String value) {
      copyOnWrite();
      OrderProductDTO.applyProductName(instance, value);
      return this;
    }
    /**
     * <code>string productName = 1;</code>
     * @return This builder for chaining.
     */
    public Builder clearProductName() {
      copyOnWrite();
      OrderProductDTO.resetProductName(instance);
      return this;
    }
    /**
     * <code>string productName = 1;</code>
     * @param value The bytes for productName to set.
     * @return This builder for chaining.
     */
    public Builder setProductNameBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      OrderProductDTO.applyProductNameBytes(instance, value);
      return this;
    }

    /**
     * <code>int32 productQuantity = 2;</code>
     * @return The productQuantity.
     */
    @java.lang.Override
    public int getProductQuantity() {
      return instance.getProductQuantity();
    }
    /**
     * <code>int32 productQuantity = 2;</code>
     * @param value The productQuantity to set.
     * @return This builder for chaining.
     */
    public Builder setProductQuantity(int value) {
      copyOnWrite();
      OrderProductDTO.applyProductQuantity(instance, value);
      return this;
    }
    /**
     * <code>int32 productQuantity = 2;</code>
     * @return This builder for chaining.
     */
    public Builder clearProductQuantity() {
      copyOnWrite();
      OrderProductDTO.resetProductQuantity(instance);
      return this;
    }

    /**
     * <code>string productPrice = 3;</code>
     * @return The productPrice.
     */
    @java.lang.Override
    public java.lang.String getProductPrice() {
      return instance.getProductPrice();
    }
    /**
     * <code>string productPrice = 3;</code>
     * @return The bytes for productPrice.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getProductPriceBytes() {
      return instance.getProductPriceBytes();
    }
    /**
     * <code>string productPrice = 3;</code>
     * @param value The productPrice to set.
     * @return This builder for chaining.
     */
    public Builder setProductPrice(
        java.lang.String value) {
      copyOnWrite();
      OrderProductDTO.applyProductPrice(instance, value);
      return this;
    }
    /**
     * <code>string productPrice = 3;</code>
     * @return This builder for chaining.
     */
    public Builder clearProductPrice() {
      copyOnWrite();
      OrderProductDTO.resetProductPrice(instance);
      return this;
    }
    /**
     * <code>string productPrice = 3;</code>
     * @param value The bytes for productPrice to set.
     * @return This builder for chaining.
     */
    public Builder setProductPriceBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      OrderProductDTO.applyProductPriceBytes(instance, value);
      return this;
    }

    /**
     * <code>string currencyPrice = 4;</code>
     * @return The currencyPrice.
     */
    @java.lang.Override
    public java.lang.String getCurrencyPrice() {
      return instance.getCurrencyPrice();
    }
    /**
     * <code>string currencyPrice = 4;</code>
     * @return The bytes for currencyPrice.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getCurrencyPriceBytes() {
      return instance.getCurrencyPriceBytes();
    }
    /**
     * <code>string currencyPrice = 4;</code>
     * @param value The currencyPrice to set.
     * @return This builder for chaining.
     */
    public Builder setCurrencyPrice(
        java.lang.String value) {
      copyOnWrite();
      OrderProductDTO.applyCurrencyPrice(instance, value);
      return this;
    }
    /**
     * <code>string currencyPrice = 4;</code>
     * @return This builder for chaining.
     */
    public Builder clearCurrencyPrice() {
      copyOnWrite();
      OrderProductDTO.resetCurrencyPrice(instance);
      return this;
    }
    /**
     * <code>string currencyPrice = 4;</code>
     * @param value The bytes for currencyPrice to set.
     * @return This builder for chaining.
     */
    public Builder setCurrencyPriceBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      OrderProductDTO.applyCurrencyPriceBytes(instance, value);
      return this;
    }

    /**
     * <code>string currencyTotalPrice = 5;</code>
     * @return The currencyTotalPrice.
     */
    @java.lang.Override
    public java.lang.String getCurrencyTotalPrice() {
      return instance.getCurrencyTotalPrice();
    }
    /**
     * <code>string currencyTotalPrice = 5;</code>
     * @return The bytes for currencyTotalPrice.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getCurrencyTotalPriceBytes() {
      return instance.getCurrencyTotalPriceBytes();
    }
    /**
     * <code>string currencyTotalPrice = 5;</code>
     * @param value The currencyTotalPrice to set.
     * @return This builder for chaining.
     */
    public Builder setCurrencyTotalPrice(
        java.lang.String value) {
      copyOnWrite();
      OrderProductDTO.applyCurrencyTotalPrice(instance, value);
      return this;
    }
    /**
     * <code>string currencyTotalPrice = 5;</code>
     * @return This builder for chaining.
     */
    public Builder clearCurrencyTotalPrice() {
      copyOnWrite();
      OrderProductDTO.resetCurrencyTotalPrice(instance);
      return this;
    }
    /**
     * <code>string currencyTotalPrice = 5;</code>
     * @param value The bytes for currencyTotalPrice to set.
     * @return This builder for chaining.
     */
    public Builder setCurrencyTotalPriceBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      OrderProductDTO.applyCurrencyTotalPriceBytes(instance, value);
      return this;
    }

    /**
     * <code>string imageUrl = 6;</code>
     * @return The imageUrl.
     */
    @java.lang.Override
    public java.lang.String getImageUrl() {
      return instance.getImageUrl();
    }
    /**
     * <code>string imageUrl = 6;</code>
     * @return The bytes for imageUrl.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getImageUrlBytes() {
      return instance.getImageUrlBytes();
    }
    /**
     * <code>string imageUrl = 6;</code>
     * @param value The imageUrl to set.
     * @return This builder for chaining.
     */
    public Builder setImageUrl(
        java.lang.String value) {
      copyOnWrite();
      OrderProductDTO.applyImageUrl(instance, value);
      return this;
    }
    /**
     * <code>string imageUrl = 6;</code>
     * @return This builder for chaining.
     */
    public Builder clearImageUrl() {
      copyOnWrite();
      OrderProductDTO.resetImageUrl(instance);
      return this;
    }
    /**
     * <code>string imageUrl = 6;</code>
     * @param value The bytes for imageUrl to set.
     * @return This builder for chaining.
     */
    public Builder setImageUrlBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      OrderProductDTO.applyImageUrlBytes(instance, value);
      return this;
    }

    /**
     * <code>string productUrl = 7;</code>
     * @return The productUrl.
     */
    @java.lang.Override
    public java.lang.String getProductUrl() {
      return instance.getProductUrl();
    }
    /**
     * <code>string productUrl = 7;</code>
     * @return The bytes for productUrl.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getProductUrlBytes() {
      return instance.getProductUrlBytes();
    }
    /**
     * <code>string productUrl = 7;</code>
     * @param value The productUrl to set.
     * @return This builder for chaining.
     */
    public Builder setProductUrl(
        java.lang.String value) {
      copyOnWrite();
      OrderProductDTO.applyProductUrl(instance, value);
      return this;
    }
    /**
     * <code>string productUrl = 7;</code>
     * @return This builder for chaining.
     */
    public Builder clearProductUrl() {
      copyOnWrite();
      OrderProductDTO.resetProductUrl(instance);
      return this;
    }
    /**
     * <code>string productUrl = 7;</code>
     * @param value The bytes for productUrl to set.
     * @return This builder for chaining.
     */
    public Builder setProductUrlBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      OrderProductDTO.applyProductUrlBytes(instance, value);
      return this;
    }
  }
  @java.lang.Override
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  public final java.lang.Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      java.lang.Object arg0, java.lang.Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new OrderProductDTO();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          java.lang.Object[] objects = new java.lang.Object[] {
            "productName_",
            "productQuantity_",
            "productPrice_",
            "currencyPrice_",
            "currencyTotalPrice_",
            "imageUrl_",
            "productUrl_",
          };
          java.lang.String info =
              "\u0000\u0007\u0000\u0000\u0001\u0007\u0007\u0000\u0000\u0000\u0001\u0208\u0002\u0004" +
              "\u0003\u0208\u0004\u0208\u0005\u0208\u0006\u0208\u0007\u0208";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<OrderProductDTO> parser = PARSER;
        if (parser == null) {
          synchronized (OrderProductDTO.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<OrderProductDTO>(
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


  private static final OrderProductDTO DEFAULT_INSTANCE;
  static {
    OrderProductDTO defaultInstance = new OrderProductDTO();
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      OrderProductDTO.class, defaultInstance);
  }

  public static OrderProductDTO getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<OrderProductDTO> PARSER;

  public static com.google.protobuf.Parser<OrderProductDTO> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
