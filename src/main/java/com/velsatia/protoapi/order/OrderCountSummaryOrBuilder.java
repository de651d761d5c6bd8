package com.velsatia.protoapi.order;

import com.google.protobuf.MessageLiteOrBuilder;

public interface OrderCountSummaryOrBuilder extends MessageLiteOrBuilder {

  /**
   * @return The orderStatus.
   */
  int getOrderStatus();

  /**
   * @return The totalCount.
   */
  long getTotalCount();

  /**
   * @return The maxPoints.
   */
  int getMaxPoints();
}
