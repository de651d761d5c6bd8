package com.velsatia.protoapi.cashdesk;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface CalculateInstallmentDTOOrBuilder extends MessageLiteOrBuilder {

  /**
   * @return The eachPaymentAmount.
   */
  String getEachPaymentAmount();

  /**
   * @return The bytes for eachPaymentAmount.
   */
  ByteString getEachPaymentAmountBytes();

  /**
   * @return The id.
   */
  String getId();

  /**
   * @return The bytes for id.
   */
  ByteString getIdBytes();

  /**
   * @return The installmentText.
   */
  String getInstallmentText();

  /**
   * @return The bytes for installmentText.
   */
  ByteString getInstallmentTextBytes();

  /**
   * @return The quantity.
   */
  int getQuantity();

  /**
   * @return The totalAmount.
   */
  String getTotalAmount();

  /**
   * @return The bytes for totalAmount.
   */
  ByteString getTotalAmountBytes();

  /**
   * @return The totalPaymentAmount.
   */
  String getTotalPaymentAmount();

  /**
   * @return The bytes for totalPaymentAmount.
   */
  ByteString getTotalPaymentAmountBytes();
}
