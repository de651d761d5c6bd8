package com.velsatia.protoapi.order;

import com.google.protobuf.MessageLiteOrBuilder;

public interface GetOrderTotalReqOrBuilder extends MessageLiteOrBuilder {

  /**
   * @return The orderId.
   */
  long getOrderId();

  /**
   * @return The needPersist.
   */
  boolean getNeedPersist();

  /**
   * @return The needDetail.
   */
  boolean getNeedDetail();
}
