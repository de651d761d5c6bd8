package com.velsatia.protoapi.order;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

public interface ProductReviewOrBuilder extends MessageLiteOrBuilder {

  /**
   * @return The productId.
   */
  String getProductId();

  /**
   * @return The bytes for productId.
   */
  ByteString getProductIdBytes();

  /**
   * @return The skuCode.
   */
  String getSkuCode();

  /**
   * @return The bytes for skuCode.
   */
  ByteString getSkuCodeBytes();

  /**
   * @return The reviewTagList.
   */
  List<ReviewTag> getReviewTagList();

  int getReviewTagCount();

  ReviewTag getReviewTag(int index);

  /**
   * @return The text.
   */
  String getText();

  /**
   * @return The bytes for text.
   */
  ByteString getTextBytes();

  /**
   * @return The rating.
   */
  int getRating();

  /**
   * @return The reviewImagesList.
   */
  List<ImageInfo> getReviewImagesList();

  int getReviewImagesCount();

  ImageInfo getReviewImages(int index);
}
