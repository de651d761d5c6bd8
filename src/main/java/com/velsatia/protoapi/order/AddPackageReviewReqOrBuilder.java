package com.velsatia.protoapi.order;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

public interface AddPackageReviewReqOrBuilder extends MessageLiteOrBuilder {

  /**
   * @return The orderId.
   */
  long getOrderId();

  /**
   * @return The packageNo.
   */
  java.lang.String getPackageNo();

  /**
   * @return The bytes for packageNo.
   */
  com.google.protobuf.ByteString getPackageNoBytes();

  /**
   * @return The deliveryRating.
   */
  int getDeliveryRating();

  /**
   * @return The deliveryReviewTagList.
   */
  java.util.List<ReviewTag> getDeliveryReviewTagList();

  int getDeliveryReviewTagCount();

  ReviewTag getDeliveryReviewTag(int index);

  /**
   * @return The productsReviewList.
   */
  java.util.List<ProductReview> getProductsReviewList();

  int getProductsReviewCount();

  ProductReview getProductsReview(int index);

  /**
   * @return The customerName.
   */
  java.lang.String getCustomerName();

  /**
   * @return The bytes for customerName.
   */
  com.google.protobuf.ByteString getCustomerNameBytes();

  /**
   * @return The orderLocationValue.
   */
  int getOrderLocationValue();

  /**
   * @return The orderLocation.
   */
  OrderLocationEnum getOrderLocation();
}
