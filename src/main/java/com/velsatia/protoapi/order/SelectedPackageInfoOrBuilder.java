package com.velsatia.protoapi.order;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface SelectedPackageInfoOrBuilder extends MessageLiteOrBuilder {

  /**
   * @return The shippingMethodCode.
   */
  String getShippingMethodCode();

  /**
   * @return The bytes for shippingMethodCode.
   */
  ByteString getShippingMethodCodeBytes();

  /**
   * @return The dutyInsuranceSelected.
   */
  boolean getDutyInsuranceSelected();
}
