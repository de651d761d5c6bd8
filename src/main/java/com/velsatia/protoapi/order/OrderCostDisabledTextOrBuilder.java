package com.velsatia.protoapi.order;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface OrderCostDisabledTextOrBuilder extends MessageLiteOrBuilder {

  /**
   * @return The disabledType.
   */
  int getDisabledType();

  /**
   * @return The exceedAmount.
   */
  String getExceedAmount();

  /**
   * @return The bytes for exceedAmount.
   */
  com.google.protobuf.ByteString getExceedAmountBytes();
}
