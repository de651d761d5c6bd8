package com.velsatia.protoapi.order;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface ScInfoOrBuilder extends MessageLiteOrBuilder {

  /**
   * @return The amount.
   */
  String getAmount();

  /**
   * @return The bytes for amount.
   */
  ByteString getAmountBytes();

  /**
   * @return The tip.
   */
  String getTip();

  /**
   * @return The bytes for tip.
   */
  ByteString getTipBytes();

  /**
   * @return The selected.
   */
  boolean getSelected();

  /**
   * @return The available.
   */
  boolean getAvailable();
}
