/*
 * Read-only view, shared by a message and its builder, of a string with its byte form, two
 * repeated message fields, an int, and a map from string keys to int values.
 */
package com.velsatia.protoapi.order;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;
import java.util.Map;

public interface PackagePreReviewVoOrBuilder extends MessageLiteOrBuilder {

  /**
   * @return The maxRewards.
   */
  java.lang.String getMaxRewards();

  /**
   * @return The bytes for maxRewards.
   */
  com.google.protobuf.ByteString getMaxRewardsBytes();

  /**
   * @return The deliveryReviewTagList.
   */
  java.util.List<ReviewTag> getDeliveryReviewTagList();

  int getDeliveryReviewTagCount();

  ReviewTag getDeliveryReviewTag(int index);

  /**
   * @return The productPreReviewList.
   */
  java.util.List<ProductPreReviewInfo> getProductPreReviewList();

  int getProductPreReviewCount();

  ProductPreReviewInfo getProductPreReview(int index);

  /**
   * @return The maxPoints.
   */
  int getMaxPoints();

  int getPointsRuleMapCount();

  /**
   * Checks only whether the key is present; use it before the OrThrow getter to avoid a failure on
   * a missing key.
   */
  boolean containsPointsRuleMap(java.lang.String key);

  /**
   * @return The pointsRuleMap.
   */
  java.util.Map<java.lang.String, java.lang.Integer> getPointsRuleMap();

  /**
   * @return The pointsRuleMapMap.
   */
  java.util.Map<java.lang.String, java.lang.Integer> getPointsRuleMapMap();

  /**
   * Returns defaultValue when the key is absent, so a zero stored under a key can be told apart
   * from a missing key by choosing another default.
   */
  int getPointsRuleMapOrDefault(java.lang.String key, int defaultValue);

  int getPointsRuleMapOrThrow(java.lang.String key);
}
