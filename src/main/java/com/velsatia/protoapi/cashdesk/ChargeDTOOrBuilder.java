package com.velsatia.protoapi.cashdesk;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;
import com.velsatia.protoapi.common.ChargeTypeEnum;

public interface ChargeDTOOrBuilder extends MessageLiteOrBuilder {

  /**
   * @return The chargeTypeValue.
   */
  int getChargeTypeValue();

  /**
   * @return The chargeType.
   */
  ChargeTypeEnum getChargeType();

  /**
   * @return The chargeAmount.
   */
  String getChargeAmount();

  /**
   * @return The bytes for chargeAmount.
   */
  ByteString getChargeAmountBytes();

  /**
   * @return The chargeDisplayAmount.
   */
  String getChargeDisplayAmount();

  /**
   * @return The bytes for chargeDisplayAmount.
   */
  ByteString getChargeDisplayAmountBytes();
}
