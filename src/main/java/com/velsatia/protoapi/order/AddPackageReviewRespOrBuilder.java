package com.velsatia.protoapi.order;

import com.google.protobuf.MessageLiteOrBuilder;

public interface AddPackageReviewRespOrBuilder extends MessageLiteOrBuilder {

  /**
   * @return The getPoints.
   */
  long getGetPoints();

  /**
   * @return The hasUnReviewedOrder.
   */
  boolean getHasUnReviewedOrder();
}
