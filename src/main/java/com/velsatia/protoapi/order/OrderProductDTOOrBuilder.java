package com.velsatia.protoapi.order;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read-only view shared by OrderProductDTO and its builder, with fields numbered 1 to 7. A builder
 * answers with the values of the message it is currently building, so a read taken before a later
 * set does not see that change.
 */
public interface OrderProductDTOOrBuilder extends
    MessageLiteOrBuilder {

  /**
   * <code>string productName = 1;</code>
   * @return The productName.
   */
  java.lang.String getProductName();
  /**
   * <code>string productName = 1;</code>
   * @return The bytes for productName.
   */
  com.google.protobuf.ByteString
      getProductNameBytes();

  /**
   * <code>int32 productQuantity = 2;</code>
   * @return The productQuantity.
   */
  int getProductQuantity();

  /**
   * <code>string productPrice = 3;</code>
   * @return The productPrice.
   */
  java.lang.String getProductPrice();
  /**
   * <code>string productPrice = 3;</code>
   * @return The bytes for productPrice.
   */
  com.google.protobuf.ByteString
      getProductPriceBytes();

  /**
   * <code>string currencyPrice = 4;</code>
   * @return The currencyPrice.
   */
  java.lang.String getCurrencyPrice();
  /**
   * <code>string currencyPrice = 4;</code>
   * @return The bytes for currencyPrice.
   */
  com.google.protobuf.ByteString
      getCurrencyPriceBytes();

  /**
   * <code>string currencyTotalPrice = 5;</code>
   * @return The currencyTotalPrice.
   */
  java.lang.String getCurrencyTotalPrice();
  /**
   * <code>string currencyTotalPrice = 5;</code>
   * @return The bytes for currencyTotalPrice.
   */
  com.google.protobuf.ByteString
      getCurrencyTotalPriceBytes();

  /**
   * <code>string imageUrl = 6;</code>
   * @return The imageUrl.
   */
  java.lang.String getImageUrl();
  /**
   * <code>string imageUrl = 6;</code>
   * @return The bytes for imageUrl.
   */
  com.google.protobuf.ByteString
      getImageUrlBytes();

  /**
   * <code>string productUrl = 7;</code>
   * @return The productUrl.
   */
  java.lang.String getProductUrl();
  /**
   * <code>string productUrl = 7;</code>
   * @return The bytes for productUrl.
   */
  com.google.protobuf.ByteString
      getProductUrlBytes();
}
