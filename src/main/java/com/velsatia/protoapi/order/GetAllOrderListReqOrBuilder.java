package com.velsatia.protoapi.order;

import com.google.protobuf.MessageLiteOrBuilder;

public interface GetAllOrderListReqOrBuilder extends MessageLiteOrBuilder {

  /**
   * @return The offset.
   */
  int getOffset();

  /**
   * @return The limit.
   */
  int getLimit();

  /**
   * @return The orderStatus.
   */
  int getOrderStatus();

  /**
   * @return The orderLocationValue.
   */
  int getOrderLocationValue();

  /**
   * @return The orderLocation.
   */
  OrderLocationEnum getOrderLocation();
}
