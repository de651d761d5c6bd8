package com.velsatia.protoapi.order;

import com.google.protobuf.MessageLiteOrBuilder;

public interface OrderFeatureABFormOrBuilder extends MessageLiteOrBuilder {

  /**
   * @return The zeusCod202012.
   */
  boolean getZeusCod202012();

  /**
   * @return The shippingSubSidy.
   */
  boolean getShippingSubSidy();
}
