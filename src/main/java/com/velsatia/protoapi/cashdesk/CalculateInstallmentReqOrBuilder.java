package com.velsatia.protoapi.cashdesk;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;
import com.velsatia.protoapi.common.PayNameEnum;

public interface CalculateInstallmentReqOrBuilder extends MessageLiteOrBuilder {

  /**
   * @return The payNameCodeValue.
   */
  int getPayNameCodeValue();

  /**
   * @return The payNameCode.
   */
  PayNameEnum getPayNameCode();

  /**
   * @return The orderId.
   */
  long getOrderId();

  /**
   * @return The cardTypeId.
   */
  long getCardTypeId();

  /**
   * @return The cardTypeCode.
   */
  String getCardTypeCode();

  /**
   * @return The bytes for cardTypeCode.
   */
  com.google.protobuf.ByteString getCardTypeCodeBytes();

  /**
   * @return The cardNo.
   */
  String getCardNo();

  /**
   * @return The bytes for cardNo.
   */
  com.google.protobuf.ByteString getCardNoBytes();

  /**
   * @return The payNameCodeStr.
   */
  String getPayNameCodeStr();

  /**
   * @return The bytes for payNameCodeStr.
   */
  com.google.protobuf.ByteString getPayNameCodeStrBytes();
}
