package com.velsatia.protoapi.cashdesk;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;
import com.velsatia.protoapi.common.PaymentStatusEnum;

public interface PayConfirmRespOrBuilder extends MessageLiteOrBuilder {

  /**
   * @return The payChannel.
   */
  String getPayChannel();

  /**
   * @return The bytes for payChannel.
   */
  ByteString getPayChannelBytes();

  /**
   * @return The payNameResult.
   */
  PayNameResult getPayNameResult();

  /**
   * @return The paymentSerialNo.
   */
  String getPaymentSerialNo();

  /**
   * @return The bytes for paymentSerialNo.
   */
  ByteString getPaymentSerialNoBytes();

  /**
   * @return The paymentStatus.
   */
  PaymentStatusEnum getPaymentStatus();

  /**
   * @return The paymentStatusValue.
   */
  int getPaymentStatusValue();

  /**
   * @return Whether the payNameResult field is set.
   */
  boolean hasPayNameResult();
}
