package com.velsatia.protoapi.order;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

public interface DisplayTextOrBuilder extends MessageLiteOrBuilder {

  /**
   * @return The name.
   */
  String getName();

  /**
   * @return The bytes for name.
   */
  ByteString getNameBytes();

  /**
   * @return The value.
   */
  String getValue();

  /**
   * @return The bytes for value.
   */
  ByteString getValueBytes();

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
   * @return The feeTypeValue.
   */
  int getFeeTypeValue();

  /**
   * @return The feeType.
   */
  DisplayFeeTypeEnum getFeeType();

  /**
   * @return The childrenList.
   */
  List<DisplayText> getChildrenList();

  int getChildrenCount();

  DisplayText getChildren(int index);

  /**
   * @return The amount.
   */
  double getAmount();

  /**
   * @return The originValue.
   */
  String getOriginValue();

  /**
   * @return The bytes for originValue.
   */
  ByteString getOriginValueBytes();

  /**
   * @return The tag.
   */
  long getTag();
}
