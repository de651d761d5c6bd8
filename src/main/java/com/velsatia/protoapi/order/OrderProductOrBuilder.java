package com.velsatia.protoapi.order;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read-only view of a product entry. String fields default to an empty string, and numeric fields
 * such as quantity and productId default to zero.
 */
public interface OrderProductOrBuilder extends
    MessageLiteOrBuilder {

  /**
   * @return The productName.
   */
  java.lang.String getProductName();
  /**
   * @return The bytes for productName.
   */
  com.google.protobuf.ByteString
      getProductNameBytes();

  /**
   * @return The imageUrl.
   */
  java.lang.String getImageUrl();
  /**
   * @return The bytes for imageUrl.
   */
  com.google.protobuf.ByteString
      getImageUrlBytes();

  /**
   * @return The productKey.
   */
  java.lang.String getProductKey();
  /**
   * @return The bytes for productKey.
   */
  com.google.protobuf.ByteString
      getProductKeyBytes();

  /**
   * @return The salePrice.
   */
  java.lang.String getSalePrice();
  /**
   * @return The bytes for salePrice.
   */
  com.google.protobuf.ByteString
      getSalePriceBytes();

  /**
   * @return A list containing the displaySkus.
   */
  java.util.List<java.lang.String>
      getDisplaySkusList();
  /**
   * @return The count of displaySkus.
   */
  int getDisplaySkusCount();
  /**
   * @param index The index of the element to return.
   * @return The displaySkus at the given index.
   */
  java.lang.String getDisplaySkus(int index);
  /**
   * @param index The index of the value to return.
   * @return The bytes of the displaySkus at the given index.
   */
  com.google.protobuf.ByteString
      getDisplaySkusBytes(int index);

  /**
   * @return A list containing the warnIds.
   */
  java.util.List<java.lang.String>
      getWarnIdsList();
  /**
   * @return The count of warnIds.
   */
  int getWarnIdsCount();
  /**
   * @param index The index of the element to return.
   * @return The warnIds at the given index.
   */
  java.lang.String getWarnIds(int index);
  /**
   * @param index The index of the value to return.
   * @return The bytes of the warnIds at the given index.
   */
  com.google.protobuf.ByteString
      getWarnIdsBytes(int index);

  /**
   * @return The adjustQuantity.
   */
  int getAdjustQuantity();

  /**
   * Tags keep the order of the message and are empty, never null, when there are none.
   */
  java.util.List<ProductTag> 
      getTagsList();
  /**
   * The index must lie in [0, getTagsCount()), and any other index throws an
   * IndexOutOfBoundsException.
   */
  com.velsatia.protoapi.order.ProductTag getTags(int index);
  int getTagsCount();

  /**
   * @return The quantity.
   */
  int getQuantity();

  /**
   * @return The productId.
   */
  long getProductId();
}
