package com.velsatia.protoapi.common;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface ProductDTOOrBuilder extends MessageLiteOrBuilder {

  /**
   * @return The lsin.
   */
  String getLsin();

  /**
   * @return The bytes for lsin.
   */
  ByteString getLsinBytes();

  /**
   * @return The productId.
   */
  String getProductId();

  /**
   * @return The bytes for productId.
   */
  ByteString getProductIdBytes();

  /**
   * @return The productsKey.
   */
  String getProductsKey();

  /**
   * @return The bytes for productsKey.
   */
  ByteString getProductsKeyBytes();

  /**
   * @return The skuCode.
   */
  String getSkuCode();

  /**
   * @return The bytes for skuCode.
   */
  ByteString getSkuCodeBytes();

  /**
   * @return The sequence.
   */
  String getSequence();

  /**
   * @return The bytes for sequence.
   */
  ByteString getSequenceBytes();

  /**
   * @return The qty.
   */
  String getQty();

  /**
   * @return The bytes for qty.
   */
  ByteString getQtyBytes();
}
